/*
 * Runs login by SMS code for the phone number passed in the intent, optionally followed by a
 * password change. initView starts a 60-second countdown with 1-second ticks. initData decides
 * from the launch extra whether to send a code, then attaches the text watcher, starts continuous
 * location and reads the device IP. Typing a code of ConstantUtil.codeLen characters submits it at
 * once, together with the IP and the last known coordinates. On success the token is saved, and a
 * screen opened for a password change moves on to ChangePwdActivity before it closes.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.GetCodeModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.UserCodeLoginModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.GetCode;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserCodeLogin;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.LocationUtil;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.Util.TimeCountUtil;

public class CodeActivity extends BaseActivity implements View.OnClickListener {

  private TextView time;
  private TextView codeload;
  private TimeCountUtil mTimeCountUtil;
  private AppCompatEditText verificationCodeInput;
  private TextView tips;
  private AMapLocationClient mAMapLocationClient = null;
  private AMapLocationClientOption mAMapLocationClientOption = null;
  /**
   * Holds ConstantUtil.changepwdint when the screen was opened for a password change and 0
   * otherwise; the login observer reads it.
   */
  int code = 0;
  String ipAddress = "";
  @Override protected void initView() {
    ImageView finish = findViewById(R.id.finish);
    finish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
     tips = findViewById(R.id.tips);
    codeload = findViewById(R.id.codeload);
    codeload.setOnClickListener(this);
    time = findViewById(R.id.time);
    // 60000 ms in total with a tick every 1000 ms, so 60 ticks; its listener is attached later, in
    // initData.
    mTimeCountUtil = new TimeCountUtil(time,60000,1000);
    time.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // powerSend gates resending: it is cleared here before the timer restarts, so repeated
        // taps do nothing until it is true again.
        if(ConstantUtil.powerSend){
          ConstantUtil.powerSend=false;
          mTimeCountUtil.start();
          getCode();
        }
      }
    });
    // The countdown starts as soon as the view is built, before initData requests any code.
    mTimeCountUtil.start();
    verificationCodeInput = findViewById(R.id.verificationCodeInput);
  }
  TimeCountUtil.TimeListener mTimeListener = new TimeCountUtil.TimeListener() {
    @Override public void onTimeLoad() {
      // Shows the help link for codes that do not arrive once the timer calls onTimeLoad.
      codeload.setVisibility(View.VISIBLE);
    }
  };
  @Override protected void initData() {
    super.initData();
    int pwdToCodeLogin = getIntent().getIntExtra("pwdToCodeLogin", 0);
    if(pwdToCodeLogin==0){
      Log.e("==","无需操作数据");
    }
    // The two checks are separate ifs, so a value that matches neither constant sends no code and
    // leaves code at 0.
    if (pwdToCodeLogin == ConstantUtil.pwdToCodeLoginInt) {
      getCode();
    }
    if (pwdToCodeLogin == ConstantUtil.changepwdint) {
      String phone = getIntent().getStringExtra("phone");
      Log.e("ddd",phone);
      getCode();
      code = ConstantUtil.changepwdint;
    }
    verificationCodeInput.addTextChangedListener(mTextWatcher);
    mTimeCountUtil.setOnTimeListener(mTimeListener);
    initLocation();
    ipAddress = LocationUtil.getIPAddress(getApplicationContext());
  }
TextWatcher mTextWatcher = new TextWatcher() {
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override public void afterTextChanged(Editable s) {
    // Reads the field's text rather than s, and fires on every edit that leaves exactly codeLen
    // characters, so deleting one character and typing it again submits again.
    if (verificationCodeInput.getText().length() == ConstantUtil.codeLen) {
      userLogin();
    }
  }
};
  private void userLogin() {
    String phone = getIntent().getStringExtra("phone");
    String codestrs = verificationCodeInput.getText().toString();
    Log.e("phoneCodeLogin", phone);
    UserCodeLogin.Model model = new UserCodeLoginModel();
    // The arguments are phone, code, an empty string, "2", the IP, then latitude before longitude;
    // both coordinates are empty strings until the first successful location fix.
    model.loadData(phone, codestrs, "", "2", ipAddress, latitude, longitude, useCodeLoginObserver);
  }
  private NetAllObserver useCodeLoginObserver = new NetAllObserver<AllDataEntity>() {
    @Override public void onHandle(AllDataEntity baseEntity) {
      if (baseEntity.getStatus().equals("200")) {
        SharedPreferencesUtil.LoginUtil.setToken(baseEntity.getToken());
        ConstantUtil.IS_LOGINED=true;
        Toast.makeText(CodeActivity.this, "你已成功登陆！", Toast.LENGTH_LONG).show();
        // On the password-change path the next screen opens before this one finishes, so the user
        // lands there and not on the screen that opened this one.
        if (code == ConstantUtil.changepwdint) {
          JumpUtils.goChangePwdActivity(CodeActivity.this);
        }
        CodeActivity.this.finish();
      }
    }
  };
  private void initLocation() {
    //初始化client
    mAMapLocationClient = new AMapLocationClient(getApplicationContext());
     mAMapLocationClientOption = getDefaultOption();
    //设置定位参数
    mAMapLocationClient.setLocationOption(mAMapLocationClientOption);
    // 设置定位监听
    mAMapLocationClient.setLocationListener(mAMapLocationListener);
    // 启动定位
    mAMapLocationClient.startLocation();
  }
  private AMapLocationClientOption getDefaultOption(){
     AMapLocationClientOption mOption = new AMapLocationClientOption();
    mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
    mOption.setGpsFirst(false);//设置不优先使用gps
    mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
    // With setOnceLocation(false) and a 3000 ms interval, the client keeps reporting about every 3
    // seconds until destroyLocation stops it in onDestroy.
    mOption.setInterval(3000);//设置定位间隔为3秒
    mOption.setNeedAddress(true);//设置返回逆地理地址信息
    mOption.setOnceLocation(false);//设置为持续定位
    mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
    // This setter is called on the class, not on mOption, so the protocol setting is not stored in
    // the returned option object.
    AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
    mOption.setSensorEnable(false);//设置不使用传感器
    mOption.setWifiScan(true); //设置开启wifi扫描
    mOption.setLocationCacheEnable(true); //设置使用缓存定位
    mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
    return mOption;
  }
  private String longitude = "";
  private String latitude = "";
  AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
    @Override public void onLocationChanged(AMapLocation aMapLocation) {
      if (null != aMapLocation) {
        StringBuffer stringBuffer = new StringBuffer();
        // Coordinates are stored only when the error code is 0; a failed fix keeps the previous
        // values, which start as empty strings.
        if (aMapLocation.getErrorCode() == 0) {
          stringBuffer.append("定位成功" + "\n");
          longitude = aMapLocation.getLongitude() + "";
          latitude = aMapLocation.getLatitude() + "";
        }
      }
    }
  };

  @Override protected void onDestroy() {
    super.onDestroy();
    destroyLocation();
  }

  /**
   * 销毁定位
   */
  private void destroyLocation(){
    if (null != mAMapLocationClient) {
      // The null check and the reset below make a second call do nothing.
      mAMapLocationClient.onDestroy();
      mAMapLocationClient = null;
      mAMapLocationClientOption = null;
    }
  }
  private void getCode(){
    String phone = getIntent().getStringExtra("phone");
    // The hint is set before the number is checked, so it also shows for an invalid number. A
    // missing "phone" extra makes phone null, and phone.length() throws.
    tips.setText("短信已发送至+" + phone);
    GetCode.Model model = new GetCodeModel();
    // The length check against ConstantUtil.numLen is the only check on the number: a wrong length
    // shows a toast and sends nothing.
    if (phone.length() == ConstantUtil.numLen) {
      model.loadData(phone,"2",getGifCodeobserver);
    } else {
      Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
    }
  }
  NetAllObserver  getGifCodeobserver = new NetAllObserver<AllDataEntity>() {
    @Override public void onHandle(AllDataEntity baseEntity) {
      if (baseEntity.getStatus().equals("200")) {
        Toast.makeText(CodeActivity.this, "发送成功", Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(CodeActivity.this, "发送失败，请稍后再试", Toast.LENGTH_LONG).show();
      }
    }
  };
  @Override protected int getLayoutId() {
    return R.layout.activity_code;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.codeload:
        showMissingPermissionDialog();
        break;
      default:
        break;
    }
  }

  /**
   * 显示收不到验证码时的提示
   */
  private void showMissingPermissionDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("收不到验证码");
    builder.setMessage("\n1、请确认手机号是否为当前使用的手机号。\n"
        + "2、检查短信是否被安全软件拦截。\n"
        + "3、运营商网络原因，短信可能延迟到达。");

    builder.setPositiveButton("确定", null);
    // The dialog can be closed only with its button.
    builder.setCancelable(false);
    builder.show();
  }

}
