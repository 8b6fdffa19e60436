/*
 * Stand-in for the JPush client (push service, not rebuilt): the device is never registered with
 * a push server, so its registration id is empty.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
