package net.selvitra.ljl.laoguigu2.Util;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.selvitra.ljl.laoguigu2.app.AppApplication;

/**
 * 文件缓存工具
 */
public class FileCacheUtils {

    /**
     * 把assets里的文件(或文件夹及其内容)复制到destPath下, 保持同样的名字
     */
    public static void copyAssets(String assetName, String destPath) {
        AssetManager assets = AppApplication.getInstance().getAssets();
        try {
            String[] children = assets.list(assetName);
            File dest = new File(destPath, new File(assetName).getName());
            if (children != null && children.length > 0) {
                dest.mkdirs();
                for (String child : children) {
                    copyAssets(assetName + "/" + child, dest.getAbsolutePath());
                }
                return;
            }
            InputStream in = assets.open(assetName);
            OutputStream out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            Logger.e("FileCacheUtils", "copyAssets " + assetName + ": " + e);
        }
    }
}
