/*
 * Stand-in for the music-player library (audio engine, not rebuilt): told which track plays.
 */
package com.music.player.lib.listener;

import com.music.player.lib.bean.BaseAudioInfo;

public interface MusicPlayerInfoListener {
    void onPlayMusiconInfo(BaseAudioInfo musicInfo, int position);
}
