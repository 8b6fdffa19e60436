/*
 * Stand-in for the music-player library: its small screen helpers.
 */
package com.music.player.lib.util;

import android.content.Context;

/**
 * Screen width in pixels and dp-to-pixel rounding from display metrics.
 */
public class MusicUtils {
    private static final MusicUtils INSTANCE = new MusicUtils();

    public static MusicUtils getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int dpToPxInt(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
