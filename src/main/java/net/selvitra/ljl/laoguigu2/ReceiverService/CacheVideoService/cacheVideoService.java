/*
 * Hands out local proxy URLs for video streams so playback goes through an HttpProxyCacheServer
 * cache, with this service registered as a cache listener for each URL. The proxy is fetched
 * lazily on first use and the listener is unregistered from it in onDestroy.
 */
package net.selvitra.ljl.laoguigu2.ReceiverService.CacheVideoService;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class cacheVideoService extends Service implements CacheListener {

    HttpProxyCacheServer proxyCacheServer;

    public cacheVideoService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (proxyCacheServer != null) {
            proxyCacheServer.unregisterCacheListener(this);
        }
    }

    public static class MyCacheVideoBinder extends Binder {

        public void playVideoIntance(String url){

        }

    }


    /**
     * Returns the proxy URL to play in place of url. The proxy is taken from AppApplication for
     * the current activity only when none is held yet, so later calls reuse it.
     */
    public String playVideoIntance(String url) {
        if(proxyCacheServer == null){
            proxyCacheServer = AppApplication.getProxy(AppApplication.currentActivity());
        }
        proxyCacheServer.registerCacheListener(this, url);
        return proxyCacheServer.getProxyUrl(url);
    }


}
