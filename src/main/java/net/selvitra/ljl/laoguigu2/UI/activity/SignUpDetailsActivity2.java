/*
 * Shows a status page in a WebView and chooses one of three server pages from the "signupdata"
 * string extra. The login token is appended to the URL as a query parameter. The screen closes
 * itself whenever it is paused, so it never resumes with an old page.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;

public class SignUpDetailsActivity2 extends BaseActivity {
    WebView webView;

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignUpDetailsActivity2.this.finish();
            }
        });
        webView = findViewById(R.id.webviewstr);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_details2;
    }

    @Override
    protected void initData() {
        super.initData();
        // This is the default page; it is used for any extra other than the two values checked
        // below.
        String bannerurl = "https://www.app-portal.example/app/student/statusFile.html?token=" + SharedPreferencesUtil.LoginUtil.getToken();
        String string = getIntent().getStringExtra("signupdata");
        // Callers must pass a signupdata string, because equals is called on it directly.
        if (string.equals("marketingStudent_indent")) {
            bannerurl = "https://www.app-portal.example/app/student/markingstatusFile.html?token=" + SharedPreferencesUtil.LoginUtil.getToken();
        } else if (string.equals("controlStudent_indent")) {
            bannerurl = "https://www.app-portal.example/app/student/controlstatusFile.html?token=" + SharedPreferencesUtil.LoginUtil.getToken();
        }

        loadWebView(bannerurl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means that leaving the screen, even briefly, discards it; returning
        // needs a fresh launch, which loads the page again.
        finish();
    }

    private void loadWebView(String bannerurl) {
        LinearLayout.LayoutParams mWebViewLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        webView.setLayoutParams(mWebViewLP);
        // Starts at 25% scale; with wide viewport and overview mode the page then fits itself to
        // the screen width.
        webView.setInitialScale(25);// 为25%，最小缩放等级
        WebSettings localWebSeting = webView.getSettings();
        localWebSeting.setRenderPriority(WebSettings.RenderPriority.HIGH); // 设置渲染优先级
        // JavaScript and DOM storage are on because the loaded pages run scripts.
        localWebSeting.setJavaScriptEnabled(true);
        localWebSeting.setDomStorageEnabled(true); // 开启本地DOM存储
        localWebSeting.setSupportMultipleWindows(false); // 多窗口
        localWebSeting.setSupportZoom(true); // 支持缩放
        localWebSeting.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        localWebSeting.setBlockNetworkImage(false); // 是否加载网络图片, 解析html阻塞
        localWebSeting.setBuiltInZoomControls(true); // 设置内置的缩放控件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // NEVER_ALLOW keeps http resources out of https pages; the method exists only from API
            // 21.
            localWebSeting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); // 滚动条风格，滚动条不占用空间，直接覆盖在webview上
        localWebSeting.setUseWideViewPort(true); // 设置加载进来的页面自适应手机屏幕
        // Zooms out so the whole page width is visible on first load.
        localWebSeting.setLoadWithOverviewMode(true);
        webView.loadUrl(bannerurl);
    }
}
