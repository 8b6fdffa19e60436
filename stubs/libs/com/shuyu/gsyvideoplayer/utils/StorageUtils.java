/*
 * Stand-in for the GSYVideoPlayer library (video engine, not rebuilt): keeps the last play
 * position of each URL in the app's preferences.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

public class StorageUtils {
    private static final String PREFS = "gsy_play_position";

    public static void savePlayPosition(Context context, String url, int position) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(url, position).apply();
    }
}
