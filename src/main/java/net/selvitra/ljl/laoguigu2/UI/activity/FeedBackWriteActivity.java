/*
 * Collects general feedback text. The button calls send, which rejects empty input and input under
 * 10 characters, each with its own toast. It then submits through GetFeedBackModel, and on status
 * "200" it shows a toast and closes the screen.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import net.selvitra.ljl.laoguigu2.Bean.FeedbackcsdaddEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.GetFeedBackModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.Feedbackcsdadd;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;

public class FeedBackWriteActivity extends BaseActivity implements View.OnClickListener {

    AppCompatEditText et_cmmt;
    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        Button button = findViewById(R.id.button);
        button.setOnClickListener(this);
        et_cmmt = findViewById(R.id.et_cmmt);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_write;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                send();
                break;
        }
    }

    private void send() {
        String body = et_cmmt.getText().toString();
        // Checks run in order. Empty input gets the "请输入内容" toast. Anything shorter than 10
        // characters gets the 10-character toast: "abc" has length 3 and fails, while a
        // 10-character entry passes. length counts UTF-16 units, so each Chinese character counts
        // as one.
        if (body.equals("")){
            Toast.makeText(this, "请输入内容", Toast.LENGTH_LONG).show();
            return;
        }else if (body.length()<10) {
            Toast.makeText(this, "请输入10字以上的内容！", Toast.LENGTH_LONG).show();
            return;
        }

        // Built fresh for every submit. A status other than "200" is only logged, and the typed
        // text stays in place.
        NetAllObserver<FeedbackcsdaddEntity> observer = new NetAllObserver<FeedbackcsdaddEntity>() {
            @Override
            public void onHandle(FeedbackcsdaddEntity baseEntity) {
                Log.e("TAG", "ddddddd" + baseEntity.getStatus());
                if (baseEntity.getStatus().equals("200")){
                    Toast.makeText(FeedBackWriteActivity.this, "反馈成功", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        };
        Feedbackcsdadd.Model model = new GetFeedBackModel();
        model.loadData(body, observer);
    }
}
