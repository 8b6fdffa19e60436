/*
 * Stand-in for the AndroidVideoCache library (a local caching proxy, not rebuilt): hands back the
 * URL it is given, so players load the source directly. Nothing is cached, so registered
 * listeners are never told of cache progress.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
    }
}
