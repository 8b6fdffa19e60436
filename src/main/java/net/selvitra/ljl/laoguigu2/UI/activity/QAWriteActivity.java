/*
 * Screen for posting a new question. The title and body are converted to unicode escapes, then
 * checked, then sent through AskaddjsonModel. A success toast is shown and the screen closes when
 * the reply arrives.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import net.selvitra.ljl.laoguigu2.Bean.AskaddjsonEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.AskaddjsonModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askaddjson;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.StringUnicodeTool;

/**
 * 发表问题
 */
public class QAWriteActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Title input. Read only when the send button is tapped.
     */
    AppCompatEditText QATitle;
    AppCompatEditText QABody;


    /**
     * 发表成功回调
     */
    NetAllObserver observer = new NetAllObserver<AskaddjsonEntity>() {


        @Override
        public void onHandle(AskaddjsonEntity baseEntity) {

            // Runs only when the post call succeeds. finish returns the user to the previous
            // screen.
            Toast.makeText(QAWriteActivity.this, "发表成功", Toast.LENGTH_LONG).show();
            QAWriteActivity.this.finish();
        }
    };

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);

        QATitle = findViewById(R.id.QATitle);
        QABody = findViewById(R.id.QABody);

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button sendQA = findViewById(R.id.sendQA);
        sendQA.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qawrite;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.sendQA:
                sendQAText();
                break;

        }

    }

    private void sendQAText() {
        // Both fields are converted before validation. The length check counts the characters
        // typed, not the converted text, which takes several for one Chinese character.
        String QAStrTitleText = StringUnicodeTool.stringToUnicode(QATitle.getText().toString());
        String QAStrBodyText = StringUnicodeTool.stringToUnicode(QABody.getText().toString());


        // The checks run in order and only the first failure shows a toast: title, then body, then
        // body length. For example, a 14-character body gives the third message and nothing is
        // sent.
        if (QAStrTitleText.equals("")) {
            Toast.makeText(this, "请输入问题", Toast.LENGTH_LONG).show();
        } else if (QAStrBodyText.equals("")) {
            Toast.makeText(this, "请描述问题", Toast.LENGTH_LONG).show();
        } else if (QABody.getText().toString().length() < 15) {
            Toast.makeText(this, "请输入15个字体以上的描述", Toast.LENGTH_LONG).show();
        } else {
            // A new model is built for each send. The result goes to observer.
            Askaddjson.Model model = new AskaddjsonModel();
            model.loadData(QAStrTitleText, QAStrBodyText, observer);
        }
    }
}
