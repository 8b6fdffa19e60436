package net.selvitra.ljl.laoguigu2.Util;

import android.util.Log;

/**
 * 网络请求的日志
 */
public class LogUtils {

    private static final String TAG = "hLog";
    private static LogUtils mLogUtils;

    public static LogUtils hLog() {
        if (mLogUtils == null) {
            mLogUtils = new LogUtils();
        }
        return mLogUtils;
    }

    public void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
