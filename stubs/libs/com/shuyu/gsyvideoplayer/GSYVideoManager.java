/*
 * Stand-in for the GSYVideoPlayer library (video engine, not rebuilt): tracks the one player that
 * plays and the one that is in full screen (with its activity), and pauses or releases them.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> playing = new WeakReference<>(null);
    private static WeakReference<StandardGSYVideoPlayer> full = new WeakReference<>(null);
    private static WeakReference<Context> fullContext = new WeakReference<>(null);

    /** Makes the player the playing one, pausing the one before it. */
    public static void setPlaying(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer before = playing.get();
        if (before != null && before != player) {
            before.onVideoPause();
        }
        playing = new WeakReference<>(player);
    }

    /** Records the full-screen player and its activity (null, null: none). */
    public static void setFull(StandardGSYVideoPlayer player, Context context) {
        full = new WeakReference<>(player);
        fullContext = new WeakReference<>(context);
    }

    public static boolean isFull(StandardGSYVideoPlayer player) {
        return player != null && full.get() == player;
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = playing.get();
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = playing.get();
        if (player != null) {
            player.release();
        }
        player = full.get();
        if (player != null) {
            player.release();
        }
        playing = new WeakReference<>(null);
    }

    public static boolean isFullState(Activity activity) {
        return full.get() != null && fullContext.get() == activity;
    }
}
