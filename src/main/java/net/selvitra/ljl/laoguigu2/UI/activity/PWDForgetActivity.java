/*
 * Starts password recovery. Pressing verification checks that the typed phone has exactly
 * ConstantUtil.numLen characters, then opens CodeActivity with the phone and with
 * ConstantUtil.changepwdint under "pwdToCodeLogin". It then finishes this screen so going back
 * from CodeActivity skips it.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

public class PWDForgetActivity extends BaseActivity implements View.OnClickListener {

    AppCompatEditText inputphone;
    @Override
    protected void initView() {
        TextView verification =  findViewById(R.id.verification);
        inputphone =  findViewById(R.id.inputphone);
        verification.setOnClickListener(this);
        ImageView backlog = findViewById(R.id.finish);
        backlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // There is no data to load; only the base behavior runs.
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwdforget;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.verification:
                String phone=inputphone.getText().toString();
                // Only the length is checked, not the characters, so any text of that length
                // passes.
                if(phone.length()!=ConstantUtil.numLen){
                    Toast.makeText(this, "请输入正确的手机号!", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent codeIntent=new Intent(this,CodeActivity.class);
                codeIntent.putExtra("pwdToCodeLogin",ConstantUtil.changepwdint);
                codeIntent.putExtra("phone",phone);
                startActivity(codeIntent);
                this.finish();
                break;
        }
    }
}
