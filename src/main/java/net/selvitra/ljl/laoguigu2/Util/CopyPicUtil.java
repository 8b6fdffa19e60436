package net.selvitra.ljl.laoguigu2.Util;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class CopyPicUtil {


    /**
     * Passes assetName and the external storage root path to FileCacheUtils.copyAssets.
     */
    public static void copyPic(String assetName){
        File adSDCardDir = Environment.getExternalStorageDirectory();
        String path = adSDCardDir.getAbsolutePath();
        Log.e("path",path);
        FileCacheUtils.copyAssets(assetName, path);
    }
}
