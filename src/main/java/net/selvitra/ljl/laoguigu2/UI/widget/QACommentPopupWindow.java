/*
 * A bottom dialog that collects one reply and posts it through AskcommentsaddjsonModel. setQaid
 * stores the target ids and type and then shows the dialog, so send knows what is being answered
 * only when the dialog was opened through it. send picks the model overload by type. Once onHandle
 * runs, send closes the box, broadcasts and notifies the listener.
 */
package net.selvitra.ljl.laoguigu2.UI.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import net.selvitra.ljl.laoguigu2.Bean.AskcommentsaddjsonEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.AskcommentsaddjsonModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askcommentsaddjson;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.ReceiverService.listener.MyListener;

/**
 * The reply box of the Q&A screens, at the bottom of the screen. setQaid names what is answered
 * and shows the box: "father" answers the question qaid, "Children" answers its answer qacomid.
 * A posted reply is announced with the MyListener state-5 broadcast and OnItemClickListener.
 */
public class QACommentPopupWindow extends Dialog {

    /** The askcommentsaddjson "status": 1 answers a question, 2 answers an answer. */
    private static final int STATUS_FATHER = 1;
    private static final int STATUS_CHILDREN = 2;

    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    private final Context mContext;
    private final EditText commentText;
    private OnItemClickListener onItemClickListener;
    /**
     * Target ids set by setQaid; qacomid stays 0 when the question itself is answered.
     */
    private int qaid;
    private int qacomid;
    /**
     * Only the exact string Children selects an answer to an answer; any other value, null
     * included, answers the question.
     */
    private String type;

    public QACommentPopupWindow(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.popup_qa_comment);
        commentText = findViewById(R.id.qa_comment_text);
        findViewById(R.id.qa_comment_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.qa_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Asks for the soft keyboard to show when the box opens, so typing can start at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setQaid(int qaid, String type) {
        // Answering a question needs no answer id, so 0 is stored for qacomid.
        setQaid(qaid, 0, type);
    }

    public void setQaid(int qaid, int qacomid, String type) {
        this.qaid = qaid;
        this.qacomid = qacomid;
        this.type = type;
        show();
    }

    private void send() {
        // Sent as typed: the answer lists show an answer's content as it comes back.
        String text = commentText.getText().toString().trim();
        // Trimmed input made only of spaces is empty, so nothing is sent and the box stays open.
        if (text.equals("")) {
            Toast.makeText(mContext, "请输入回答内容", Toast.LENGTH_SHORT).show();
            return;
        }
        NetAllObserver<AskcommentsaddjsonEntity> observer = new NetAllObserver<AskcommentsaddjsonEntity>() {
            @Override
            public void onHandle(AskcommentsaddjsonEntity baseEntity) {
                Toast.makeText(mContext, "回复成功", Toast.LENGTH_SHORT).show();
                dismiss();
                Intent intent = new Intent();
                intent.setAction(MyListener.ACTION);
                // The broadcast carries state 5 on MyListener.ACTION, so receivers outside this
                // dialog learn of the new reply.
                intent.putExtra("state", 5);
                mContext.sendBroadcast(intent);
                if (onItemClickListener != null) {
                    // Reported after the broadcast, always with type 1.
                    onItemClickListener.onItemClick(1);
                }
            }
        };
        Askcommentsaddjson.Model model = new AskcommentsaddjsonModel();
        // For example, type Children with qaid 7 and qacomid 12 sends status 2 with both ids,
        // while type father sends status 1 with qaid only.
        if ("Children".equals(type)) {
            model.loadData(text, qaid, qacomid, STATUS_CHILDREN, observer);
        } else {
            model.loadData(text, qaid, STATUS_FATHER, observer);
        }
    }
}
