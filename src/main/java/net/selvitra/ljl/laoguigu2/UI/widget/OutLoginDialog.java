/*
 * A bottom-anchored dialog that routes its four buttons through one onClick switch. The confirm
 * button checks the typed nickname and sends it through UserBasicupdateModel. Switch dismisses and
 * opens the login screen, exit dismisses and reports type 1 to OnItemClickListener, and cancel
 * only dismisses. The nickname path dismisses only from the server callback, after which it
 * notifies OnNameChangeListener.
 */
package net.selvitra.ljl.laoguigu2.UI.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import net.selvitra.ljl.laoguigu2.Bean.UserbasicUpdateEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.UserBasicupdateModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserbasicUpdate;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;

/**
 * The account sheet of the Me tab, shown at the bottom: change the
 * nickname, switch account (the login screen), log out (item type 1) or cancel.
 */
public class OutLoginDialog extends Dialog implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    public interface OnNameChangeListener {
        void onItemClick();
    }

    private final Context mContext;
    private final EditText nameText;
    private OnItemClickListener onItemClickListener;
    private OnNameChangeListener onNameChangeListener;

    public OutLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // The content view must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.dialog_out_login);
        nameText = findViewById(R.id.out_login_name);
        findViewById(R.id.out_login_name_ok).setOnClickListener(this);
        findViewById(R.id.out_login_switch).setOnClickListener(this);
        findViewById(R.id.out_login_exit).setOnClickListener(this);
        findViewById(R.id.out_login_cancel).setOnClickListener(this);
        Window window = getWindow();
        // Bottom gravity with full width and wrapped height makes the dialog a sheet along the
        // screen's bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnNameClickListener(OnNameChangeListener onNameChangeListener) {
        this.onNameChangeListener = onNameChangeListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.out_login_name_ok:
                changeName();
                break;
            case R.id.out_login_switch:
                dismiss();
                JumpUtils.toLogin(mContext);
                break;
            case R.id.out_login_exit:
                dismiss();
                if (onItemClickListener != null) {
                    // The listener is optional; without one, exit only closes the dialog.
                    onItemClickListener.onItemClick(1);
                }
                break;
            case R.id.out_login_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void changeName() {
        // The text is trimmed first, so input made only of spaces counts as empty and is stopped
        // by the toast below.
        String name = nameText.getText().toString().trim();
        if (name.equals("")) {
            Toast.makeText(mContext, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog closes and the name listener fires only from onHandle; until then the dialog
        // stays open with the typed name.
        NetAllObserver<UserbasicUpdateEntity> observer = new NetAllObserver<UserbasicUpdateEntity>() {
            @Override
            public void onHandle(UserbasicUpdateEntity baseEntity) {
                Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                dismiss();
                if (onNameChangeListener != null) {
                    onNameChangeListener.onItemClick();
                }
            }
        };
        UserbasicUpdate.Model model = new UserBasicupdateModel();
        // Sends the trimmed name under the key name, with the observer above receiving the reply.
        model.loadData("name", name, observer);
    }
}
