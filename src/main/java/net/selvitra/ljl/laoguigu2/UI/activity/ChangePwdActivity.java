/*
 * Lets the user enter a new password and submits it through UserUpdateModel. An empty field only
 * shows a toast. Otherwise a success status logs the user out and closes the screen, and any other
 * status leaves the screen as it is.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import net.selvitra.ljl.laoguigu2.Bean.UserupdateEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.UserUpdateModel;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

  AppCompatEditText inputnewpwd;
  Button inputnewbtn;
  @Override protected void initView() {
    ImageView finish = findViewById(R.id.finish);
    inputnewpwd = findViewById(R.id.inputnewpwd);
    inputnewbtn = findViewById(R.id.inputnewbtn);
    inputnewbtn.setOnClickListener(this);
    // The field also sends its clicks to onClick, where the switch has no case for it, so those
    // clicks have no effect.
    inputnewpwd.setOnClickListener(this);
    finish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override protected void initData() {
    super.initData();

  }

  @Override protected int getLayoutId() {
    return R.layout.activity_change_pwd;
  }

  @Override public void onClick(View v) {
    switch(v.getId()){
      case R.id.inputnewbtn:
        getCodeTochangePwd();
    }
  }
  private void getCodeTochangePwd(){
    String pwd = inputnewpwd.getText().toString();
    if (pwd.equals("")) {
      Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
    } else {
      NetAllObserver<UserupdateEntity> observer = new NetAllObserver<UserupdateEntity>() {
        @Override public void onHandle(UserupdateEntity baseEntity) {
          if (baseEntity.getStatus().equals("200")) {
            Toast.makeText(ChangePwdActivity.this, "密码修改成功,请重新登陆", Toast.LENGTH_SHORT).show();
            // Clearing the login after a successful change makes the user log in again with the
            // new password, as the toast says.
            SharedPreferencesUtil.LoginUtil.loginOut();
            ChangePwdActivity.this.finish();
          }
        }
      };
      UserUpdateModel model = new UserUpdateModel();
      // Passes "1" as given, then the entered text unchanged with no trimming, so spaces count as
      // password characters and a field of only spaces is not treated as empty.
      model.loadData("1",pwd,observer);
    }
  }
}
