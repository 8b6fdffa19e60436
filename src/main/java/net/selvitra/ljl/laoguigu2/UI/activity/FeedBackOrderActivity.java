/*
 * Posts a comment on a book. initData reads the "bookid" extra. Tapping send takes the text from
 * et_cmmt, rejects an empty string with a toast, and submits the text through
 * CommentsOperationModel. The activity closes only when the reply status is "200".
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.CommentsOperationModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.CommentsOperation;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;

public class FeedBackOrderActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Stays 0 when the intent has no "bookid" extra. sendText submits whatever value this field
     * holds at that moment.
     */
    int bookid = 0;
    AppCompatEditText et_cmmt;
    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView send = findViewById(R.id.send);
        send.setOnClickListener(this);
        et_cmmt = findViewById(R.id.et_cmmt);
    }

    @Override
    protected void initData() {
        super.initData();
        bookid = getIntent().getIntExtra("bookid",0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_order;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                sendText();
                break;
        }
    }

    private void sendText() {
        String body = et_cmmt.getText().toString();
        // Only an exactly empty string is rejected. Text made only of spaces passes and is sent.
        if (body.equals("")) {
            Toast.makeText(this, "请输入书籍评论内容！", Toast.LENGTH_LONG).show();
            return;
        }
        // A new observer is made for each send. Any status other than "200" is only logged, so the
        // screen stays open with the text intact and the user can tap send again.
        NetAllObserver<BaseEntity> comments = new NetAllObserver<BaseEntity>() {
            @Override
            public void onHandle(BaseEntity baseEntity) {
                Log.e("=====书籍评论", baseEntity.getStatus());
                if (baseEntity.getStatus().equals("200")) {
                    Toast.makeText(FeedBackOrderActivity.this, "评论成功", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        };
        CommentsOperation.Model commentmodel = new CommentsOperationModel();
        // Sends the body, the book id read in initData, and the fixed values 3 and 5.0 as the
        // remaining arguments.
        commentmodel.loadData(body, bookid, 3, 5.0, comments);
    }
}
