/*
 * Formats a Date as a yyyy-MM-dd string using the default locale and time zone.
 */
package net.selvitra.ljl.laoguigu2.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtil {

    /**
     * 将Data时间转为String
     */
    public static String CanverToString(Date currentTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(currentTime);
    }
}
