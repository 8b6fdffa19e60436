/*
 * Loads and shows agreement text. initView binds the back button and the two text views. initData
 * then asks AgreementModel for entry 1, but only when the launching intent's "qaone" extra is 0 or
 * absent. The observer writes the returned text into the body view.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.selvitra.ljl.laoguigu2.Bean.AgreementEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.AgreementModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.Agreement;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;

public class FAQActivity extends BaseActivity {

    private TextView qabody;
    private TextView qatitle;

    /**
     * Runs when the load completes. The null check skips the update if the body view has not been
     * bound. Prefixing "" turns whatever getText returns into a String, so a null text shows as
     * "null".
     */
    NetAllObserver mAgreementObserver = new NetAllObserver<AgreementEntity>() {
        @Override
        public void onHandle(AgreementEntity agreementEntity) {
            if (qabody != null) {
                qabody.setText("" + agreementEntity.getData().getText());
            }
        }
    };


    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        qabody = findViewById(R.id.qabady);
        qatitle = findViewById(R.id.qatitle);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra reads as 0, so a launch without "qaone" loads entry 1. Any nonzero id
        // loads nothing, and both views keep their layout text.
        int qaid = getIntent().getIntExtra("qaone", 0);
        if (qaid == 0) {
            Agreement.Model agreementModel = new AgreementModel();
            agreementModel.loadData(1, mAgreementObserver);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq;
    }
}
