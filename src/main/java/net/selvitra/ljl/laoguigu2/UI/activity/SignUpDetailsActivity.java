/*
 * Shows one sign-up record as a read-only form. initView locks all five text fields. initData
 * reads the record id from the "signupdata" int extra, loads the record and copies name, company,
 * industry, phone and site into the fields when the response arrives.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import net.selvitra.ljl.laoguigu2.Bean.ApplyUserKeyEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.ApplyUserKeyModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.ApplyUserKey;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;

public class SignUpDetailsActivity extends BaseActivity {

    /**
     * Filled only by the network callback, never by the user.
     */
    AppCompatEditText signname, signcompany, signindustry, signphone, signsite;

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        signname = findViewById(R.id.signname);
        signcompany = findViewById(R.id.signcompany);
        signindustry = findViewById(R.id.signindustry);
        signphone = findViewById(R.id.signphone);
        signsite = findViewById(R.id.signsite);
        // Each field is locked the same way, so the values can be read but not edited or selected
        // by long press.
        setEditTextEnable(signname, false);
        setEditTextEnable(signcompany, false);
        setEditTextEnable(signindustry, false);
        setEditTextEnable(signphone, false);
        setEditTextEnable(signsite, false);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignUpDetailsActivity.this.finish();
            }
        });
    }

    /**
     * mode true restores plain text input; false removes focus, long-press and the soft keyboard.
     */
    private void setEditTextEnable(AppCompatEditText editText, boolean mode) {
        editText.setFocusable(mode);
        editText.setFocusableInTouchMode(mode);
        editText.setLongClickable(mode);
        // TYPE_NULL means no keyboard opens, even if focus somehow reaches the field.
        editText.setInputType(mode ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no extra, id 0 is requested.
        int signupid = getIntent().getIntExtra("signupdata", 0);
        NetAllObserver observer = new NetAllObserver<ApplyUserKeyEntity>() {
            @Override
            public void onHandle(ApplyUserKeyEntity baseEntity) {
                // Each setter reads getData() again; the callback assumes the response always
                // carries a data object.
                signname.setText(baseEntity.getData().getName());
                signcompany.setText(baseEntity.getData().getCompanyName());
                signindustry.setText(baseEntity.getData().getIndustry());
                signphone.setText(baseEntity.getData().getPhone());
                signsite.setText(baseEntity.getData().getSite());
            }
        };
        ApplyUserKey.Model model = new ApplyUserKeyModel();
        model.loadData(signupid, observer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_details;
    }
}
