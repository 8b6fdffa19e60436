/*
 * Stand-in for the music-player library (audio engine, not rebuilt): told when the player is ready.
 */
package com.music.player.lib.listener;

public interface MusicInitializeCallBack {
    void onSuccess();
}
