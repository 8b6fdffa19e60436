/*
 * Receives callbacks from the WeChat SDK and shows their outcome on a result screen. initView
 * binds the text and icon views, then passes the launching intent to the shared API from
 * AppApplication, which calls back onResp; onNewIntent does the same for later intents that reach
 * the running instance. onResp picks the text, toast and icon from the error code and the response
 * type. On a successful auth it forwards the returned code by local broadcast.
 */
package net.selvitra.ljl.laoguigu2.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    TextView textView;
    ImageView wxpay_tip;//微信支付结果图标

    @Override
    protected void initView() {
        textView = findViewById(R.id.messages);
        wxpay_tip = findViewById(R.id.wxpay_tip);
        textView.setText("分享成功");

        // Both views must be bound before this call, because onResp writes to textView and
        // wxpay_tip.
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
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent);
        AppApplication.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    // Response types: 1 = auth, 2 = share message, 5 = pay
    @Override
    public void onResp(BaseResp resp) {
        // Preset so that unmatched codes, and cancel responses that only toast, leave this text on
        // screen.
        textView.setText("操作已取消");

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {

                    textView.setText("取消登陆");
                }
                // This icon is set for any response type here; only auth responses also change the
                // text.
                wxpay_tip.setImageResource(R.mipmap.tc_2);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

                    ToastUtils.showShort("取消支付");
                }
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {

                    ToastUtils.showShort("取消分享");
                }
                wxpay_tip.setImageResource(R.mipmap.tc_2);
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    ToastUtils.showShort("支付成功");
                }
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    textView.setText("分享成功:^_^");

                }
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    ToastUtils.showShort("授权成功");
                    // The cast holds only because the type check above confirmed an auth response.
                    SendAuth.Resp sendAuthResp = ((SendAuth.Resp) resp);
                    final String code = sendAuthResp.code;
                    textView.setText("授权成功:^_^");
                    Intent intent1 = new Intent(MESSAGE_RECEIVED_ACTION2);
                    intent1.putExtra(ConstantUtil.code, code);
                    // The code travels under the ConstantUtil.code key to receivers registered for
                    // MESSAGE_RECEIVED_ACTION2 with this process's local broadcast manager.
                    LocalBroadcastManager.getInstance(AppApplication.currentActivity()).sendBroadcast(intent1);
                }

                wxpay_tip.setImageResource(R.mipmap.tc_1);
                break;
            // Other codes change neither the icon nor the preset text.
            default:
                break;
        }
    }
    public static final String MESSAGE_RECEIVED_ACTION2 = "net.selvitra.ljl.laoguigu2.wxapi.WXEntryActivity.MESSAGE_RECEIVED_ACTION";
}
