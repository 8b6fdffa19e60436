/*
 * Builds Retrofit clients for the app server, configured by the factory method used. The shared
 * instance from getInstance() intercepts each call and replaces its body with a JSON object built
 * through addNewJSONObject() and addJson(), whose token field getBaseJson() refreshes from login
 * state. getUrlServiceInterface() copies that JSON into each request's String tag, where
 * setupRequestBody() reads it back. getInstance(String) returns a fresh instance: with
 * "updownFile" its interceptor turns each call into a multipart POST of the addFileData() fields
 * and setFileNames() paths, and with "downLoadFile" requests pass through unchanged.
 */
package net.selvitra.ljl.laoguigu2.Nets;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.selvitra.ljl.laoguigu2.Util.LogUtils;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MaRetrofit {

    private static MaRetrofit mMaRetrofit;
    LogUtils log = LogUtils.hLog();
    /**
     * Built once by create() or on the first getUrlServiceInterface(). Later
     * getUrlServiceInterface() calls reuse it, so interceptors added to client afterwards are not
     * in its built OkHttpClient.
     */
    Retrofit retrofit;
    /**
     * Builder that the interceptor methods add to; each constructor adds at most one interceptor.
     */
    OkHttpClient.Builder client;
    /**
     * Extra multipart form fields. They are sent with every upload from this instance until
     * removeFileData() clears them.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * A mode string other than the two checked leaves the client with no interceptor.
     */
    private MaRetrofit(String file) {
        if (client == null) {
            client = new OkHttpClient.Builder();
        }
        if ("updownFile".equals(file)) {
            addInterceptorFile();
        }
        if ("downLoadFile".equals(file)) {
            addInterceptorFileDown();
        }
    }
    private MaRetrofit(int file) {
        if (client == null) {
            client = new OkHttpClient.Builder();
        }
    }
    private MaRetrofit() {
        if (client == null) {
            client = new OkHttpClient.Builder();
        }
        addInterceptorJson();
    }

    /**
     * This shared instance's client replaces every request body with the JSON object that was
     * built when the service interface was asked for.
     */
    public static MaRetrofit getInstance() {
        if (mMaRetrofit == null) {
            synchronized (MaRetrofit.class) {
                if (mMaRetrofit == null) {
                    mMaRetrofit = new MaRetrofit();
                }
            }
        }
        return mMaRetrofit;
    }

    /**
     * Unlike getInstance(), nothing is cached here, so each caller gets its own client, form
     * fields, file list and JSON.
     */
    public static MaRetrofit getInstance(String file) {
        return new MaRetrofit(file);
    }

    public Retrofit create() {
        // The cache lives in a lggCache folder under the current activity's external cache
        // directory.
        File cacheFile = new File(AppApplication.currentActivity().getExternalCacheDir().toString(), "lggCache");
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(cacheFile, cacheSize);

        // client.cache() changes the builder itself, so clients built from it later also carry
        // this cache.
        retrofit = new Retrofit.Builder()
                .client(client.cache(cache).build())
                .baseUrl(System.getProperty("app.server.url", "https://www.app-server.example/schemeApp/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * Returns a service proxy whose requests all carry the JSON built so far, so call addJson()
     * before this and the service method after.
     */
    public UrlServiceInterface getUrlServiceInterface() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().client(
                    client.build()).baseUrl(System.getProperty("app.server.url", "https://www.app-server.example/schemeApp/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        // Each request carries the JSON as it stands now, so a later addJson() leaves it alone.
        final String sent = getBaseJson().toString();
        // Wrapping the built client's call factory tags each outgoing request with the snapshot,
        // which the JSON interceptor reads back through tag(String.class).
        final okhttp3.Call.Factory calls = retrofit.callFactory();
        return retrofit.newBuilder()
                .callFactory(request -> calls.newCall(request.newBuilder().tag(String.class, sent).build()))
                .build().create(UrlServiceInterface.class);
    }

    /**
     * Body under construction. Its fields persist across requests until addNewJSONObject()
     * replaces it.
     */
    JSONObject postJson;

    /**
     * A JSONException from put is printed and swallowed, so the chain continues without that
     * field. Putting an existing key replaces its value.
     */
    public <T> MaRetrofit addJson(String key, T value) {
        try {
            getBaseJson().put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Call this before adding fields for a new request, or fields from earlier requests on the
     * same instance are sent again.
     */
    public MaRetrofit addNewJSONObject() {
        postJson = new JSONObject();
        return this;
    }

    private JSONObject getBaseJson() {
        if (postJson == null) {
            postJson = new JSONObject();
        }
        try {
            // The token is rewritten on every call, overriding any token set through addJson().
            // When logged out it is an empty string.
            if (SharedPreferencesUtil.LoginUtil.getLoginState()) {
                postJson.put("token", SharedPreferencesUtil.LoginUtil.getToken());
            } else {
                postJson.put("token", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postJson;
    }

    /**
     * Paths are read at request time by the upload interceptor, not when setFileNames() is called.
     */
    List<String> fileNames;

    public List<String> getFileNames() {
        return fileNames;
    }

    public MaRetrofit setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
        return this;
    }

    public Retrofit addInterceptorFile() {
        if (client == null) {
            return null;
        }
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // Only the URL of the original request survives; its method, headers and body are
                // replaced by a multipart POST.
                Request requests = getRequest(originalRequest.url(), getFileNames());
                log.i(requests.url());
                try {
                    return chain.proceed(requests);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        });
        return retrofit;
    }

    public Retrofit addInterceptorFileDown() {
        if (client == null) {
            return null;
        }
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                try {
                    return chain.proceed(originalRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        });
        return retrofit;
    }

    public Retrofit addInterceptorJson() {
        if (client == null) {
            return null;
        }
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // Whatever body the service declared is ignored. The postJson copied by
                // getUrlServiceInterface() is sent instead.
                Request requests = setupRequestBody(originalRequest);
                log.i(requests.url());
                System.nanoTime();
                try {
                    return chain.proceed(requests);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        });
        return retrofit;
    }

    private Request setupRequestBody(Request oldRequests) {
        CacheControl.Builder builder = new CacheControl.Builder();
        // maxAge is kept in whole seconds, and 100 ms converts to 0, so the header sent is
        // max-age=0.
        builder.maxAge(100, TimeUnit.MILLISECONDS);
        CacheControl cache = builder.build();
        // The snapshot that getUrlServiceInterface() tagged onto this request.
        String json = oldRequests.tag(String.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // the token is left out of the logged copy
        try {
            // A parse failure only skips the log line; the body is still sent.
            JSONObject logJson = new JSONObject(json);
            logJson.remove("token");
            log.e("requestBody-json", logJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Method and URL are kept; only the body and the cache header change.
        return oldRequests.newBuilder()
                .cacheControl(cache)
                .url(oldRequests.url())
                .method(oldRequests.method(), body)
                .build();
    }

    private Request getRequest(HttpUrl url, List<String> fileNames) {
        Request.Builder builder = new Request.Builder();
        builder.url(url)
                .post(getRequestBody(fileNames));
        return builder.build();
    }

    public MaRetrofit addFileData(String k, String v) {
        map.put(k, v);
        return this;
    }

    public MaRetrofit removeFileData() {
        map.clear();
        return this;
    }

    private RequestBody getRequestBody(List<String> fileNames) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Unlike getBaseJson(), this reads the token without checking login state.
        builder.addFormDataPart("token", SharedPreferencesUtil.LoginUtil.getToken());
        // Fields follow the token in HashMap order, which is unspecified.
        for (String key : map.keySet()) {
            builder.addFormDataPart(key, map.get(key));
        }
        // Adds one part per path, in list order, each named file. An empty list sends only the
        // form fields.
        for (int i = 0; i < fileNames.size(); i++) {
            File file = new File(fileNames.get(i));
            String fileType = getMimeType(file.getName());
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(fileType), file));
        }
        return builder.build();
    }

    /**
     * Asks the JDK's FileNameMap for a type based on the file name. Names it does not recognise
     * fall back to application/octet-stream.
     */
    private String getMimeType(String filename) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = filenameMap.getContentTypeFor(filename);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }
}
