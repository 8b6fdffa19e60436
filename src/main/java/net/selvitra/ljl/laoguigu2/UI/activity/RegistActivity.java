/*
 * Runs the sign-up screen, where a user enters a phone number, asks for a verification code, then
 * sends the phone, code and password to register. getCode and registerUser both read the phone
 * field when clicked and check its length against ConstantUtil.numLen before any network call. A
 * code request that answers status "200" starts the countdown helper on the verify button. A
 * successful registration opens the password-login screen with the phone and password as extras,
 * then closes this screen.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.GetCodeRegestModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.UserRegisterModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.GetCodeRegest;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserRegister;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.TimeCountUtil;

public class RegistActivity extends BaseActivity implements View.OnClickListener {
    TextView codetext,inputphone;
    TextView pwdstr;
    Button VerifBtn;
    private TimeCountUtil mTimeCountUtil;
    TextView securityProtocol;
    String mode;
    @Override
    protected void initView() {
        TextView pwdlogin=findViewById(R.id.pwdlogin);
        codetext=findViewById(R.id.codetext);
        securityProtocol=findViewById(R.id.securityProtocol);
        pwdstr=findViewById(R.id.pwdstr);
        VerifBtn=findViewById(R.id.VerifBtn);
        Button register=findViewById(R.id.register);
        inputphone=findViewById(R.id.inputphone);
        pwdlogin.setOnClickListener(this);
        VerifBtn.setOnClickListener(this);
        // The helper is bound to the verify button with 60000 and 1000, and it only starts after a
        // code request succeeds.
        mTimeCountUtil=new TimeCountUtil(VerifBtn,60000,1000);
        register.setOnClickListener(this);
        ImageView finish=findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        securityProtocol.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the four listened views; the back image has its own listener
        // and never reaches this switch.
        switch (v.getId()){
            case R.id.pwdlogin:
                Intent pwdlogin=new Intent(this,PWDLoginActivity.class);
                startActivity(pwdlogin);
                // Finishing here keeps the sign-up screen out of the back stack once the user
                // switches to password login.
                finish();
                break;
            case R.id.register:
                registerUser();
                break;
            case R.id.VerifBtn:
                getCode();
                break;
            case R.id.securityProtocol:
                // The protocol link opens FAQActivity.
                Intent commonproblem=new Intent(this, FAQActivity.class);
                startActivity(commonproblem);
                break;
        }
    }

    /***
     * 获取验证码
     */
    private void getCode() {
        String phone= inputphone.getText().toString();
        NetAllObserver<AllDataEntity> observer =new NetAllObserver<AllDataEntity>() {
            @Override
            public void onHandle(AllDataEntity baseEntity) {
                // Status is compared as a string, so only an exact "200" starts the countdown; any
                // other value shows the failure toast.
                if (baseEntity.getStatus().equals("200")){
                    mTimeCountUtil.start();
                    Toast.makeText(RegistActivity.this,"发送成功",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(RegistActivity.this,"发送失败，请稍后再试",Toast.LENGTH_LONG).show();
                }
            }
        };
        GetCodeRegest.Model model=new GetCodeRegestModel();
        // With a phone of the wrong length no request is made, so the observer built above is
        // dropped and only the toast is shown.
        if(phone.length()==ConstantUtil.numLen){
            model.loadData(phone,"1",observer);
        }else {
            Toast.makeText(RegistActivity.this,"请输入正确的手机号",Toast.LENGTH_LONG).show();
        }
    }
    /***
     * 注册用户
     */
    private void registerUser() {
        final String phone=inputphone.getText().toString();
        String strcodetext=codetext.getText().toString();
        String strpwd=pwdstr.getText().toString();
        // The login intent is built before validation so the observer below can capture it; it
        // carries the sign-up flag plus the phone and password typed at click time.
        Intent loginIntent=new Intent(this,PWDLoginActivity.class);
        loginIntent.putExtra("registToLogin",ConstantUtil.registToLoginInt);
        loginIntent.putExtra("phone",phone);
        loginIntent.putExtra("pwd",strpwd);

        // Needs an 11-character phone number, a non-empty code and a password of at least 6
        // characters. Each failure shows its own message.
        if(phone.length()==ConstantUtil.numLen && !strcodetext.equals("") && strpwd.length()>=6){
            NetAllObserver<AllDataEntity> observer =new NetAllObserver<AllDataEntity>() {
                @Override
                public void onHandle(AllDataEntity o) {
                    Log.e("code",o.getStatus()+"===");
                    // A status other than "200" is only logged, and the screen stays open.
                    if(o.getStatus().equals("200")){
                        Toast.makeText(RegistActivity.this,"注册成功",Toast.LENGTH_LONG).show();
                        startActivity(loginIntent);
                        finish();
                    }
                }
            };
            UserRegister.Model model=new UserRegisterModel();
            model.loadData(phone,strcodetext,strpwd,observer);
        }else if(phone.length()!=ConstantUtil.numLen){
            Toast.makeText(RegistActivity.this,"请输入正确的手机号",Toast.LENGTH_LONG).show();
        }else if(strcodetext.equals("")){
            Toast.makeText(RegistActivity.this,"请输入验证码",Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(RegistActivity.this,"请输入至少6位数的密码",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("finish","registfinish");
    }
}
