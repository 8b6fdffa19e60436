/*
 * Stand-in for the badge-number library (launcher icon badge, a device feature): does nothing.
 */
package com.ibeiliao.badgenumberlibrary;

import android.content.Context;

public class BadgeNumberManager {
    private BadgeNumberManager() {
    }

    public static BadgeNumberManager from(Context context) {
        return new BadgeNumberManager();
    }

    public void setBadgeNumber(int number) {
    }
}
