package net.selvitra.ljl.laoguigu2.Util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 服务工具
 */
public class ServiceTool {

    /**
     * serviceName是服务的类名(可不带包名)
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            String className = info.service.getClassName();
            if (className.equals(serviceName) || className.endsWith("." + serviceName)) {
                return true;
            }
        }
        return false;
    }
}
