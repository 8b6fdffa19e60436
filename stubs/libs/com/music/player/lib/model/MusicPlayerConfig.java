/*
 * Stand-in for the music-player library (audio engine, not rebuilt): the player's default alarm
 * and play models, which nothing here drives.
 */
package com.music.player.lib.model;

public class MusicPlayerConfig {
    public static MusicPlayerConfig Build() {
        return new MusicPlayerConfig();
    }

    public MusicPlayerConfig setDefaultAlarmModel(int defaultAlarmModel) {
        return this;
    }

    public MusicPlayerConfig setDefaultPlayModel(int defaultPlayModel) {
        return this;
    }
}
