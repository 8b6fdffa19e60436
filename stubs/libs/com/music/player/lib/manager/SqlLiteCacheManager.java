/*
 * Stand-in for the music-player library (audio engine, not rebuilt): its play-history store;
 * nothing reads the history here, so nothing is kept.
 */
package com.music.player.lib.manager;

import com.music.player.lib.bean.BaseAudioInfo;

public class SqlLiteCacheManager {
    private static final SqlLiteCacheManager INSTANCE = new SqlLiteCacheManager();

    public static SqlLiteCacheManager getInstance() {
        return INSTANCE;
    }

    public void insertHistroyAudio(BaseAudioInfo audioInfo) {
    }
}
