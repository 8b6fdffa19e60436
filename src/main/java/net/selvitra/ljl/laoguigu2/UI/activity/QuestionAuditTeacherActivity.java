/*
 * Lets a teacher review submitted questions. Each resume fetches the pending list again and shows
 * it. Tapping a row opens a dialog that needs a review comment, then rejects the question with
 * code "2" or approves it with code "1". Either button sends the question id, the trimmed comment
 * and the code through one QuestToAuditModel, closes the dialog and relabels the row at once. The
 * server reply only decides whether a "审核完成" toast is shown.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import net.selvitra.ljl.laoguigu2.Bean.QuestToAuditEntity;
import net.selvitra.ljl.laoguigu2.Bean.QuestionAuditTeachEntity;
import net.selvitra.ljl.laoguigu2.Bean.QuestionTeacBean;
import net.selvitra.ljl.laoguigu2.MVP.Model.QuestToAuditModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.QuestionAuditTeachModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.QuestToAudit;
import net.selvitra.ljl.laoguigu2.MVP.contract.QuestionAuditTeach;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.adapter.QuestionTeacAuditAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class QuestionAuditTeacherActivity extends BaseActivity {

    RecyclerView recyclerView;
    QuestionTeacAuditAdapter questionTeacAuditAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_audit_teacher;
    }

    @Override
    protected void initView() {
        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recyclerQuesAudit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        questionTeacAuditAdapter = new QuestionTeacAuditAdapter(R.layout.questionteacauditlayout);

        // Adds 20 pixels of raw spacing below and beside each row, with none above.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = 20;
                outRect.left = 20;
                outRect.right = 20;
            }
        });

        recyclerView.setAdapter(questionTeacAuditAdapter);


        questionTeacAuditAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The dialog is built with AppApplication.currentActivity() as its context, not
                // with this activity.
                View dialogView = LayoutInflater.from(AppApplication.currentActivity()).inflate(R.layout.qaaudit, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(AppApplication.currentActivity()).setTitle("审核内容").setView(dialogView);
                AlertDialog dialog = builder.show();

                AppCompatEditText textView = dialogView.findViewById(R.id.audittext);

                // The question id is read once when the row is tapped. Both buttons reuse it,
                // along with position.
                int askId = ((QuestionTeacBean)adapter.getData().get(position)).getId();

                Button nookbtn = dialogView.findViewById(R.id.nookaudit);
                Button okbtn = dialogView.findViewById(R.id.okaudit);

                // One model per dialog, shared by the reject and approve buttons.
                QuestToAudit.Model model = new QuestToAuditModel();

                nookbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A comment that is empty or only whitespace shows an error on the field
                        // and leaves the dialog open.
                        if ("".equals(textView.getText().toString().trim())) {
                            textView.setError("请输入审核评语");
                        } else {

                            // Code "2" rejects the question. The row is relabelled right after the
                            // request is sent, without waiting for the reply.
                            model.loadData(askId, textView.getText().toString().trim(), "2", toAuditQa);


                            dialog.dismiss();
                            ((QuestionTeacBean)adapter.getData().get(position)).setExamine("审核不通过");
                            questionTeacAuditAdapter.notifyItemChanged(position);
                        }
                    }
                });

                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if ("".equals(textView.getText().toString().trim())) {
                            textView.setError("请输入审核评语");
                        } else {

                            // Code "1" approves the question. As with rejecting, the label changes
                            // before any reply.
                            model.loadData(askId, textView.getText().toString().trim(), "1", toAuditQa);

                            dialog.dismiss();
                            ((QuestionTeacBean)adapter.getData().get(position)).setExamine("审核通过");
                            questionTeacAuditAdapter.notifyItemChanged(position);

                        }
                    }
                });


            }
        });


    }


    NetAllObserver toAuditQa = new NetAllObserver<QuestToAuditEntity>() {
        @Override
        public void onHandle(QuestToAuditEntity baseEntity) {

            // Status is compared as the string "200". Any other status passes silently.
            if (baseEntity.getStatus().equals("200")) {
                ToastUtils.showShort("审核完成");
            }
        }
    };


    @Override
    protected void initResume() {
        super.initResume();

        // Runs on every resume, so returning to this screen fetches the list again.
        getDate();
    }

    private void getDate() {

        QuestionAuditTeach.Model model = new QuestionAuditTeachModel();

        model.loadData(questionObserver);
    }

    /**
     * Built when the activity object is created. It is passed the activity that is current at that
     * moment and true.
     */
    NetAllObserver questionObserver = new NetAllObserver<QuestionAuditTeachEntity>(AppApplication.currentActivity(), true) {
        @Override
        public void onHandle(QuestionAuditTeachEntity baseEntity) {

            if (baseEntity.getStatus().equals("200")) {

                // Each resume fetches the whole list again, so it replaces the rows shown.
                questionTeacAuditAdapter.setNewData(baseEntity.getData());

                // Redraws every row with the new data.
                questionTeacAuditAdapter.notifyDataSetChanged();
            }
        }
    };
}
