/*
 * The SMS, password and register buttons each start their next screen through JumpUtils and then
 * finish this one, so Back does not return here. The WeChat button keeps the screen open and only
 * sends an auth request through the shared API object. initData changes only the title, based on
 * whether the data extra is present, and it needs logintitle, which initView looks up.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

/**
 * 登录入口：手机号验证码登录、密码登录、注册、微信登录。
 * With a "data" extra (a WeChat user that has no phone yet, sent by MyServiceTwo) the screen asks
 * for the phone to bind; the SMS login then sends the cached WeChat id.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    AppCompatEditText inputphone;
    TextView logintitle;

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        logintitle = findViewById(R.id.logintitle);
        inputphone = findViewById(R.id.inputphone);
        Button getcode = findViewById(R.id.getcode);
        TextView pwdlogin = findViewById(R.id.pwdlogin);
        TextView regist = findViewById(R.id.regist);
        TextView wxlogin = findViewById(R.id.wxlogin);
        getcode.setOnClickListener(this);
        pwdlogin.setOnClickListener(this);
        regist.setOnClickListener(this);
        wxlogin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // getExtras is null when the intent carries no extras, so the check must come first; only
        // the key's presence is tested, not its value.
        if (bundle != null && bundle.containsKey(ConstantUtil.data)) {
            logintitle.setText("绑定手机号");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getcode:
                String phone = inputphone.getText().toString().trim();
                // Only the trimmed length is compared with ConstantUtil.numLen, so surrounding
                // spaces never cause a rejection and the characters themselves are not checked.
                if (phone.length() == ConstantUtil.numLen) {
                    // The trimmed phone goes to the code-login screen with pwdToCodeLoginInt as
                    // its mode value, and this screen then closes.
                    JumpUtils.goCodeLogin(LoginActivity.this, ConstantUtil.pwdToCodeLoginInt, phone);
                    finish();
                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.pwdlogin:
                JumpUtils.goPWDLoginActivity(LoginActivity.this);
                finish();
                break;
            case R.id.regist:
                JumpUtils.goRegistActivity(LoginActivity.this);
                finish();
                break;
            case R.id.wxlogin:
                // MyServiceTwo closes this screen once WeChat hands back the code.
                final SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo is the WeChat scope that allows fetching the user's profile, not
                // only the openid.
                req.scope = "snsapi_userinfo";
                // WeChat returns state unchanged in its response, so whatever handles the reply
                // can match it against this value.
                req.state = "wechat_sdk_demo_test";
                // The reply is delivered outside this activity, so nothing else runs here after
                // the request is sent.
                AppApplication.getApi().sendReq(req);
                break;
        }
    }
}
