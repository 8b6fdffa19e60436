/*
 * A full-screen page viewer: initView wires the close button and the WebView, then initData reads
 * the URL from the launching intent, sets up the page settings and loads it. initData uses the
 * webView field that initView assigns, so it must run after initView.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

/**
 * Shows the page whose URL arrives under ConstantUtil.webviewUrl (JumpUtils.goWebViewActivity).
 */
public class WebViewAllActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.webviewstr);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        String url = getIntent().getStringExtra(ConstantUtil.webviewUrl);
        WebSettings localWebSeting = webView.getSettings();
        // JavaScript and DOM storage are switched on before loadUrl, so the page has them from its
        // first script.
        localWebSeting.setJavaScriptEnabled(true);
        //是否开启本地DOM存储
        localWebSeting.setDomStorageEnabled(true);
        //自适应屏幕
        localWebSeting.setUseWideViewPort(true);
        // Together with the wide viewport, overview mode starts the page zoomed out so its full
        // width fits the screen.
        localWebSeting.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_all;
    }
}
