/*
 * Shows the page whose URL arrives in the launching intent under ConstantUtil.bannerUrl, inside a
 * full-screen WebView. initView binds the view and keeps navigation inside it with a plain
 * WebViewClient. initData reads the URL and passes it to loadWebView, which sets layout, scaling,
 * text zoom, JavaScript and storage options before loading. The screen finishes itself in onPause,
 * so leaving it for any reason closes it.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.lang.reflect.Method;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

public class BannerWebViewActivity extends BaseActivity {
    private WebView webView;


    @Override
    protected void initView() {
        webView = findViewById(R.id.webviewstr);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // A default WebViewClient makes link clicks load inside this WebView rather than being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());

    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            String bannerurl = getIntent().getStringExtra(ConstantUtil.bannerUrl);
            Log.e("tag", bannerurl);
            loadWebView(bannerurl);

        }
    }

    /**
     * Looks up setDisplayZoomControls by name through reflection and calls it with false, hiding
     * the on-screen zoom buttons while pinch zoom stays enabled. Any reflection failure is printed
     * and then ignored.
     */
    public void setZoomControlGoneX(WebSettings view, Object[] args) {
        Class classType = view.getClass();
        try {
            Class[] argsClass = new Class[args.length];
            for (int i = 0, j = args.length; i < j; i++) {
                argsClass[i] = args[i].getClass();
            }
            Method[] ms = classType.getMethods();
            for (int i = 0; i < ms.length; i++) {
                if (ms[i].getName().equals("setDisplayZoomControls")) {
                    try {
                        ms[i].invoke(view, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Stops after the first method with that name, even if invoking it threw.
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadWebView(String bannerurl) {
        LinearLayout.LayoutParams mWebViewLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(mWebViewLP);
        webView.setInitialScale(25);//初始缩放为25%

        //设置WebView属性
        WebSettings localWebSeting = webView.getSettings();
        setZoomControlGoneX(localWebSeting, new Object[]{false});//设置就可让缩放控件不显示

        //设置WebView控件的文字缩放
        int screenDensity = getResources().getDisplayMetrics().densityDpi;
        // Text zoom is a percentage derived from screen density: a 480 dpi screen gives 240 and a
        // 320 dpi screen gives 160, so denser screens get larger text.
        localWebSeting.setTextZoom(screenDensity / 2);
        localWebSeting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        localWebSeting.setJavaScriptEnabled(true);
        //是否开启本地DOM存储
        localWebSeting.setDomStorageEnabled(true);
        // 是否需支持多窗口
        localWebSeting.setSupportMultipleWindows(false);
        //是否支持缩放
        localWebSeting.setSupportZoom(true);
        //使用宽视口
        localWebSeting.setUseWideViewPort(true);
        //是否阻塞加载网络图片  协议http or https
        localWebSeting.setBlockNetworkImage(false);
        //启用内置缩放控件
        localWebSeting.setBuiltInZoomControls(true);
        // setMixedContentMode exists only from API 21. NEVER_ALLOW keeps an https page from loading
        // http resources.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localWebSeting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        /*
         * 无论手机的分辨率是240*320还是480*800，此设置可以让WebView能够像PC浏览器一样显示完整的页面
         * setUseWideViewPort方法设置webview推荐使用的窗口。使用html的viewport标签或者使用wideviewport属性的页面
         * setLoadWithOverviewMode方法是设置webview加载的页面的模式，是否适应手机屏幕大小
         */
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //自适应屏幕
        localWebSeting.setUseWideViewPort(true);
        // Combined with the wide viewport, this zooms out so that the whole page width fits the
        // screen.
        localWebSeting.setLoadWithOverviewMode(true);
        webView.loadUrl(bannerurl);
    }

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_web_view;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means the page does not survive the user switching apps or opening
        // another screen on top.
        finish();
    }
}
