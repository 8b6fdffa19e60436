/*
 * Shows the result of a WeChat payment callback on the same layout the other entry screen uses.
 * initView binds the views, then passes the launching intent to the shared API so the SDK calls
 * onResp; onNewIntent does the same for later intents. onResp maps the error code to a toast, a
 * result text and an icon.
 */
package net.selvitra.ljl.laoguigu2.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    TextView textView;
    ImageView wxpay_tip;//微信支付结果图标

    @Override
    protected void initView() {
        textView= findViewById(R.id.messages);
        wxpay_tip = findViewById(R.id.wxpay_tip);

        // The views must be bound first, because onResp writes to them.
        AppApplication.getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxpay_entry;
    }

    public void finish(View v) {
        finish();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the intent first means getIntent reflects the newest launch.
        setIntent(intent);
        AppApplication.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Default text. Any errCode other than -1, -2 or 0 is a failure too.
        textView.setText("支付成功");

        switch (resp.errCode) {
            // Code -1 is reported as an appId and app signature configuration error. It shares the
            // failure text and the tc_2 icon with -2 and default.
            case -1:
                Toast.makeText(this, "配置信息错误：appId和应用签名", Toast.LENGTH_SHORT).show();
                textView.setText("支付失败");
                wxpay_tip.setImageResource(R.mipmap.tc_2);
                break;
            case -2:
                Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                textView.setText("支付失败");
                wxpay_tip.setImageResource(R.mipmap.tc_2);
                break;
            // Only code 0 gets the tc_1 icon.
            case 0:
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                textView.setText("支付成功");
                wxpay_tip.setImageResource(R.mipmap.tc_1);
                break;
            // Unmatched codes get no toast, only the failure text and the tc_2 icon.
            default:
                textView.setText("支付失败");
                wxpay_tip.setImageResource(R.mipmap.tc_2);
                break;
        }
    }
}
