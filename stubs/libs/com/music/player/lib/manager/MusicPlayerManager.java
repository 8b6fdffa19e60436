/*
 * Stand-in for the music-player library (audio engine with notification and floating window, not
 * rebuilt; nothing is decoded): takes its settings, is ready at once, and keeps the current track
 * and whether it plays. Starting a track tells the play-info listener.
 */
package com.music.player.lib.manager;

import android.content.Context;

import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicInitializeCallBack;
import com.music.player.lib.listener.MusicPlayerInfoListener;
import com.music.player.lib.model.MusicPlayerConfig;

import java.util.List;

public class MusicPlayerManager {
    private static final MusicPlayerManager INSTANCE = new MusicPlayerManager();
    private MusicPlayerInfoListener playInfoListener;
    private BaseAudioInfo currentMusic;
    private boolean playing;

    public static MusicPlayerManager getInstance() {
        return INSTANCE;
    }

    public MusicPlayerManager init(Context context) {
        return this;
    }

    public MusicPlayerManager setMusicPlayerConfig(MusicPlayerConfig config) {
        return this;
    }

    public MusicPlayerManager setNotificationEnable(boolean enable) {
        return this;
    }

    public MusicPlayerManager setLockForeground(boolean lockForeground) {
        return this;
    }

    public MusicPlayerManager setPlayerActivityName(String className) {
        return this;
    }

    public MusicPlayerManager setPlayInfoListener(MusicPlayerInfoListener listener) {
        playInfoListener = listener;
        return this;
    }

    /** There is no player service to bind, so the player is ready at once. */
    public void initialize(Context context, MusicInitializeCallBack callBack) {
        callBack.onSuccess();
    }

    /** Makes the track at index the current one and plays it. */
    public void startPlayMusic(List<? extends BaseAudioInfo> audios, int index) {
        currentMusic = audios.get(index);
        playing = true;
        if (playInfoListener != null) {
            playInfoListener.onPlayMusiconInfo(currentMusic, index);
        }
    }

    /** Pauses the current track, or plays it again. */
    public void playOrPause() {
        playing = currentMusic != null && !playing;
    }

    public BaseAudioInfo getCurrentPlayerMusic() {
        return currentMusic;
    }

    /** No floating player window here. */
    public void createWindowJukebox() {
    }

    public void setPlayingChannel(int channel) {
    }

    public boolean isPlaying() {
        return playing;
    }

    public void onStop() {
        playing = false;
    }
}
