/*
 * Stand-in for the GSYVideoPlayer library (video engine, not rebuilt): the play-progress callback.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
