/*
 * Shows a fixed user-agreement and fee text in a TextView, with a back image that closes the
 * screen. The text view is found in initView and written in initData, so the base class has to
 * call initView first or setText gets a null field.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;

public class SecurityprotocolActivity extends BaseActivity {
    TextView protocal;
    @Override
    protected void initView() {
        protocal=findViewById(R.id.protocol);
        ImageView finish=findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The whole agreement is one literal with newline breaks between clauses, so changing it
        // means editing this string.
        protocal.setText("APP下载使用收费说明/用户协议\n" +
                "一、《策划导航APP》是示例公司开发的视频内容软件，目的是帮助小微企业老板学习策划知识。\n" +
                "二、软件内容包括策划理论和应用案例两部分。\n" +
                "三、策划理论部分不收费，应用案例部分收费。\n" +
                "四、收费方式及标准\n" +
                "1、用户下载本APP后，即成为示例会员。\n" +
                "2、用户购买示例“导航币”后，使用“导航币”观看收费视频。\n" +
                "3、不论视频长短，每个视频收取三个“导航币”。\n" +
                "4、每个“导航币”收费一元，会员可通过在账户里充值购买。     \n" +
                "五、会员推荐他人下载的，奖励50个导航币。\n" +
                "六、使用导航币可以观看视频，可以购书，可支付线下辅导订金，但不可以兑换现金。\n" +
                "七、本收费说明相当于示例与用户签订的消费协议，用户一旦使用APP，即视为同意本协议。");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_securityprotocol;
    }
}
