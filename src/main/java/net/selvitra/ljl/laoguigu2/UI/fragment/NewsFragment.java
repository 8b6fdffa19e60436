/*
 * Shows one fixed news page inside a WebView. initView inflates the layout, installs a
 * WebViewClient that sends non-web links to other apps through shouldOverrideUrlLoadingByApp, then
 * calls loadWebView. loadWebView sets up the settings, the back-key handler and the chrome client,
 * and only then loads the page. setZoomControlGoneX uses reflection to hide the on-screen zoom
 * buttons while pinch zoom stays on. Any exception during setup is logged, and initView returns
 * whatever layout holds at that point.
 */
package net.selvitra.ljl.laoguigu2.UI.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Method;
import java.net.URISyntaxException;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseFragment;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

/**
 * 功能描述：加载新闻公告
 *
 */
public class NewsFragment extends BaseFragment {
    /**
     * Assigned in initView before loadWebView runs; loadWebView and the back-key listener both
     * depend on it being set.
     */
    private WebView webView;
    View layout;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try{
            layout = View.inflate(getContext() , R.layout.newfragment, null);
            webView = layout.findViewById(R.id.webviewstr);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Links the app handed off, or could not hand off, stop here. Web links fall
                    // through to the default behaviour, which lets the WebView load them itself.
                    if (shouldOverrideUrlLoadingByApp(view, request.getUrl().toString())){
                        return true;
                    }
                            Log.e("sss====","dddd");
                      return   super.shouldOverrideUrlLoading(view, request);
                }
            });
            loadWebView("https://www.campus-news.example/news.html");

        }catch (Exception e){
            Log.e("exception",e.getMessage());
        }
        return layout;
    }
    /**
     * Opens url in any activity that accepts a browsable VIEW intent. startActivity throws
     * ActivityNotFoundException when no such activity exists, and this method does not catch it.
     */
    private void  downloadByBrowser(String url)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
    /**
     * 非 http/https/ftp 的链接尝试交给系统中对应的应用打开
     *
     * @return true 表示该链接已交给应用或无法处理, WebView不再加载
     */
    private boolean shouldOverrideUrlLoadingByApp(WebView view, String url) {

            // The "http" prefix already covers "https" and any other scheme that starts with those
            // letters; all of them are left for the WebView.
            if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                return false;
            }
            Intent intent;
            try {
                // URI_INTENT_SCHEME accepts intent: URIs as well as plain ones, so "tel:123"
                // becomes a VIEW intent with that data. A URI that cannot be parsed returns false,
                // and the WebView then tries it itself.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                return false;
            }
            // Clearing the component and selector leaves only action, data and categories. The
            // system then picks the target from those instead of from a target the page named.
            intent.setComponent(null);
            intent.setSelector(null);
            try {
              // Returns true either way: the app that takes the intent shows the link, and with
              // none the WebView does not try to load a scheme it cannot.
              startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                Log.e("url",url );
                return true;
            }
    }

    /**
     * 利用反射隐藏缩放控件
     *
     * @param view   WebSettings
     * @param params false
     */
    @SuppressWarnings("rawtypes")
    public void setZoomControlGoneX(WebSettings view, Object[] params) {
        // Scans every public method of the settings object's class and calls the first one named
        // setDisplayZoomControls with false. It returns right after that call, whether or not the
        // call throws.
        Class classType = view.getClass();
        try {
            Class[] argsClass = new Class[params.length];
            for (int i = 0, j = params.length; i < j; i++) {
                argsClass[i] = params[i].getClass();
            }
            Method[] ms = classType.getMethods();
            for (int i = 0; i < ms.length; i++) {
                if (ms[i].getName().equals("setDisplayZoomControls")) {
                    try {
                        ms[i].invoke(view, false);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

    }

    /**
     * Set on the WebView in loadWebView. Showing and hiding a full-screen view just defer to the
     * default behaviour.
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public View getVideoLoadingProgressView() {//视频加载时的进度条
            // An empty placeholder sized to its parent by COVER_SCREEN_PARAMS, built with the
            // activity AppApplication reports as current.
            FrameLayout frameLayout = new FrameLayout(AppApplication.currentActivity());
            frameLayout.setLayoutParams(COVER_SCREEN_PARAMS);
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            }

            @Override
        public void onHideCustomView() {     super.onHideCustomView();
        }

    };

    View customView;
    /**
     * Static, so it exists from class load, before the instance field mWebChromeClient above reads
     * it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    WebChromeClient.CustomViewCallback mCustomViewCallback;
    private void loadWebView(String bannerurl ){
        LinearLayout.LayoutParams mWebViewLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(mWebViewLP);
        // The argument is a percentage, so 25 starts the page at a quarter of its size.
        webView.setInitialScale(25);
        webView.setOnKeyListener(new View.OnKeyListener() {
            AlertDialog.Builder builder = new AlertDialog.Builder(AppApplication.currentActivity());
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                Log.e("onKey",keyEvent.toString());
                // Only the first DOWN event of a back press steps back in history, so holding the
                // key does not skip several pages. Returning false leaves the event unconsumed, so
                // the host still receives the back key.
                if (KeyEvent.KEYCODE_BACK == i) {
                    if ((keyEvent.getRepeatCount() == 0) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack();
                        }
                    }
                }
                return false;
            }
        });

        WebSettings localWebSeting = webView.getSettings();
        // Hides the zoom buttons, while setBuiltInZoomControls below keeps pinch zoom working.
        setZoomControlGoneX(localWebSeting, new Object[]{false});
        int densityDpi = getResources().getDisplayMetrics().densityDpi;

        localWebSeting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        localWebSeting.setJavaScriptEnabled(true);
        localWebSeting.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        // File access is off, but scripts, content-provider access and DOM storage are on, so
        // pages can run scripts and keep storage while file URLs are refused.
        localWebSeting.setAllowFileAccess(false);    // 是否可访问本地文件，默认值 true
        //开启 DOM storage API 功能
        localWebSeting.setDomStorageEnabled(true);
        localWebSeting.setSupportMultipleWindows(false);
        //支持缩放
        localWebSeting.setSupportZoom(true);
        //调整图片至适合webview的大小
        localWebSeting.setUseWideViewPort(true);
        // 允许从网络加载图片
        localWebSeting.setBlockNetworkImage(false);
        // 启用内置缩放
        localWebSeting.setBuiltInZoomControls(true);
        // 网页兼容https与http的混合使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources. The setter exists
            // only from API 21, which is why the version check is needed.
            localWebSeting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

           webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //全屏显示响应
            localWebSeting.setUseWideViewPort(true);
            localWebSeting.setLoadWithOverviewMode(true);
        // The chrome client is attached before loadUrl so it is already in place for the first
        // page.
        webView.setWebChromeClient(mWebChromeClient);
        webView.loadUrl(bannerurl);
    }

    private void setStatusBarVisibility(boolean isVisible) {
    }
}
