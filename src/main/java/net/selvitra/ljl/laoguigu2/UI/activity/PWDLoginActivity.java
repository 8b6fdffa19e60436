/*
 * Password login screen: initView wires the clickable views, initData may prefill phone and
 * password from the launching intent, and the login button sends both values through
 * UserLoginModel. On a reply with status "200" the activity may broadcast the reply's getFirst
 * value inside the app, sets the global login flag, stores the token and closes. Each of the other
 * links opens a different screen and closes this one.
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
import net.selvitra.ljl.laoguigu2.MVP.Model.UserLoginModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserLogin;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.ReceiverService.listener.MyListener;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;

//密码登陆
public class PWDLoginActivity extends BaseActivity implements View.OnClickListener{
    /**
     * initData and userLogin both read these, so initView has to assign them before either runs.
     */
    TextView pwdstr;
    TextView phonestr;
    @Override
    protected void initView() {
        TextView forgetPWD = findViewById(R.id.forgetPWD);

        TextView codelogin = findViewById(R.id.codelogin);
        TextView regist = findViewById(R.id.regist);

        Button login = findViewById(R.id.login);
        pwdstr = findViewById(R.id.pwdstr);
        phonestr = findViewById(R.id.phonestr);

        forgetPWD.setOnClickListener(this);
        login.setOnClickListener(this);
        regist.setOnClickListener(this);
        codelogin.setOnClickListener(this);

        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without logging in gives the caller result code 9998 and an extra whose
                // key and value are the same string, then ends the screen.
                Intent intent = new Intent();
                intent.putExtra("save_is_logined","save_is_logined");
                setResult(9998,intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwdlogin;
    }
    @Override
    protected void initData() {
        super.initData();

        // A missing extra yields 0, which only logs. The prefill below runs only when the value
        // equals ConstantUtil.registToLoginInt, and any other value leaves both fields as the
        // layout set them.
        int registToLogin=getIntent().getIntExtra("registToLogin",0);

        if(registToLogin==0){
            Log.e("==","无需操作数据");
        }

        if(registToLogin==ConstantUtil.registToLoginInt){

            String phone=getIntent().getStringExtra("phone");
            String pwd=getIntent().getStringExtra("pwd");
            phonestr.setText(phone);
            pwdstr.setText(pwd);

        }
    }
    @Override
    public void onClick(View v) {
        // Each navigation link starts its target screen and then finishes this one, so back does
        // not return here. Only the login button keeps the screen open until a reply arrives.
        switch (v.getId()){
            case R.id.forgetPWD:
                JumpUtils.goPWDForgetActivity(PWDLoginActivity.this);
                finish();
                break;
            case R.id.codelogin:
                JumpUtils.goLoginActivity(PWDLoginActivity.this);
                finish();
                break;
            case R.id.regist:
                JumpUtils.goRegistActivity(PWDLoginActivity.this);
                finish();
                break;
            case R.id.login:
                userLogin();
                break;
        }
    }
    private void userLogin(){
        // Field text is sent as typed, including empty strings, because nothing is checked before
        // the request.
        final String phone=phonestr.getText().toString();
        final  String pwd=pwdstr.getText().toString();
        NetAllObserver<AllDataEntity> observer = new NetAllObserver<AllDataEntity>(){
            @Override
            public void onHandle(AllDataEntity baseEntity) {
                // Status is compared as a string. Any reply other than "200" does nothing, leaving
                // the screen open with no message.
                if (baseEntity.getStatus().equals("200")){
                    // The broadcast goes out only when getFirst is neither null nor empty. The
                    // login flag, token and finish below happen in either case.
                    if(!"".equals(baseEntity.getFirst())&&baseEntity.getFirst()!=null){
                        Log.e("===========","=====token======");
                        //发送广播
                        Intent intent=new Intent();
                        intent.setAction(MyListener.ACTION);
                        // State 0 goes out on MyListener.ACTION. PayActivity sends state 2 on the
                        // same action. The login value stays inside this app.
                        intent.setPackage(getPackageName());
                        intent.putExtra("state",0);
                        intent.putExtra("body",baseEntity.getFirst());
                        PWDLoginActivity.this.sendBroadcast(intent);
                    }
                    //用户登录标识
                    ConstantUtil.IS_LOGINED = true;
                    // The static flag stays true for the rest of the process unless other code
                    // resets it.
                    SharedPreferencesUtil.LoginUtil.setToken(baseEntity.getToken());
                    Toast.makeText(PWDLoginActivity.this,"你已成功登陆！",Toast.LENGTH_LONG).show();
                    PWDLoginActivity.this.finish();
                }
            }
        };

        UserLogin.Model model = new UserLoginModel();
        // The second and fourth positions carry an empty string and "1". The observer above
        // receives the parsed AllDataEntity.
        model.loadData(phone,"",pwd,"1", observer);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("finish","finish");
        finish();
    }
}
