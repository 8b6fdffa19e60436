/*
 * Supplies a shared bottom-sheet popup: a subclass builds its content in initView, and the
 * constructor wraps that view in a full-width, wrap-height, focusable popup that closes on an
 * outside touch. show anchors it to the bottom of the activity's decor view and fades the activity
 * window to 0.6 alpha. close, which onDismiss also reaches, sets the alpha back to 1 and
 * dismisses.
 */
package net.selvitra.ljl.laoguigu2.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import net.selvitra.ljl.laoguigu2.R;

public abstract class BaseDialogPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    public abstract View initView();

    volatile Activity mActivity;

    public BaseDialogPopupWindow(Activity activity) {
        // Assigned before initView runs, so a subclass's initView can inflate with mActivity.
        mActivity = activity;
        setContentView(initView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.Animation);
        setOnDismissListener(this);
        setOutsideTouchable(true);
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.6f);
    }

    // Dims the activity behind the popup
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams layoutParam = mActivity.getWindow().getAttributes();
        layoutParam.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(layoutParam);
    }

    /**
     * Every dismissal, including an outside touch, goes through close so the activity window does
     * not stay dimmed.
     */
    @Override
    public void onDismiss() {
        close();
    }

    public void close() {
        backgroundAlpha(1f);
        dismiss();
    }
}
