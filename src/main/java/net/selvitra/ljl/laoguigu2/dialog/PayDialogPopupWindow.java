/*
 * Shows a bottom payment sheet with an amount, the chosen payment method and a pay button. Callers
 * chain setMoney, setPayItem and setOnPayClickListener, then call show. Added items go into lists,
 * which the inner MyListPopupWindow's adapter receives when it is built, so the drop-down anchored
 * on paywayselect offers them. Picking an entry stores it as the selected bean and updates the
 * label and icon, and pressing pay hands that bean to the listener. show dims the activity window
 * to 0.6 alpha, and close, also reached from onDismiss, restores it.
 */
package net.selvitra.ljl.laoguigu2.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.PayDialogItemBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.adapter.PayDialogItemAdapter;

public class PayDialogPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    public static volatile PayDialogPopupWindow payDialogPopupWindow;
    /**
     * The adapter holds this same list object. Items are only appended here, never removed or
     * cleared.
     */
    private List<PayDialogItemBean> lists = new ArrayList<>();
    /**
     * Holds the selected method. It is null until getInstent or a drop-down pick sets it, and
     * PayClick receives whatever it holds at that moment.
     */
    private PayDialogItemBean payDialogItemBean;
    volatile Activity mActivity;
    private TextView payDialogMoney, paybody;
    private ImageView dismissbtn, payicon;
    private LinearLayout paybtn;
    private OnPayClickListener mOnPayClickListener;

    public PayDialogPopupWindow(Activity activity) {
        mActivity = activity;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.paydialogpoplayout, null);
        LinearLayout paywayselect = view.findViewById(R.id.paywayselect);
        payDialogMoney = view.findViewById(R.id.payDialogMoney);
        paybody = view.findViewById(R.id.paybody);
        payicon = view.findViewById(R.id.payicon);
        dismissbtn = view.findViewById(R.id.dismissbtn);
        dismissbtn.setOnClickListener(this);
        paybtn = view.findViewById(R.id.paybtn);
        paybtn.setOnClickListener(this);
        paywayselect.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.Animation);
        setOnDismissListener(this);
        setOutsideTouchable(true);
        // Created after paywayselect is found, because that view is the drop-down's anchor.
        mMyListPopupWindow = new MyListPopupWindow(mActivity, paywayselect);
    }

    // Selects Alipay as the default payment method
    public PayDialogPopupWindow getInstent() {
        PayDialogItemBean payDialogItemBean = new PayDialogItemBean();
        payDialogItemBean.setImgSrc(R.mipmap.zhifubao);
        payDialogItemBean.setName("支付宝支付");
        payDialogItemBean.setPayway("2");
        setPayDialogItemBean(payDialogItemBean);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismissbtn:
                close();
                break;
            case R.id.paybtn:
                // With no listener set, a tap on pay does nothing.
                if (mOnPayClickListener == null)
                    return;
                mOnPayClickListener.PayClick(getPayDialogItemBean());
                break;
            case R.id.paywayselect:
                mMyListPopupWindow.showListPopupW();
                break;
        }
    }

    public PayDialogPopupWindow setOnPayClickListener(OnPayClickListener onPayClickListener) {
        mOnPayClickListener = onPayClickListener;
        return this;
    }


    MyListPopupWindow mMyListPopupWindow;

    class MyListPopupWindow implements AdapterView.OnItemClickListener {
        private ListPopupWindow mListPopupWindow;
        private View mView;
        private Activity mContext;

        MyListPopupWindow(Activity context, View view) {
            mView = view;
            mContext = context;
            addListPopup();
        }

        private void addListPopup() {
            mListPopupWindow = new ListPopupWindow(mContext);
            mListPopupWindow.setAdapter(new PayDialogItemAdapter(mContext, R.layout.payitem, lists));
            // ListPopupWindow widths are in pixels, so the drop-down is 500 px wide on every
            // screen density.
            mListPopupWindow.setWidth(500);
            mListPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
            mListPopupWindow.setAnchorView(mView);
            mListPopupWindow.setModal(true);
            mListPopupWindow.setOnItemClickListener(this);
        }

        public void showListPopupW() {
            mListPopupWindow.show();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Guards against an empty list. Otherwise position indexes lists directly.
            if (lists.size() < 1)
                return;
            setPayDialogItemBean(lists.get(position));
            paybody.setText(getPayDialogItemBean().getName());
            payicon.setImageResource(getPayDialogItemBean().getImgSrc());
            // Only the drop-down closes, and the payment sheet stays open.
            mListPopupWindow.dismiss();
        }
    }

    public PayDialogPopupWindow setMoney(String money) {
        // The text is prefixed with the yuan sign and not parsed or formatted, so
        // setMoney("12.50") shows ￥12.50.
        payDialogMoney.setText("￥" + money);
        return this;
    }

    public PayDialogPopupWindow setPayItem(PayDialogItemBean payItem) {
        lists.add(payItem);
        return this;
    }

    public PayDialogPopupWindow setPayItem(List<PayDialogItemBean> payItem) {
        // Appends each element in order and keeps duplicates. A null list throws
        // NullPointerException in the for-each.
        for (PayDialogItemBean payItems : payItem
                ) {
            lists.add(payItems);
        }
        return this;
    }

    PayDialogItemBean getPayDialogItemBean() {
        return payDialogItemBean;
    }

    void setPayDialogItemBean(PayDialogItemBean payDialogItemBean) {
        this.payDialogItemBean = payDialogItemBean;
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

    @Override
    public void onDismiss() {
        close();
    }

    public void close() {
        backgroundAlpha(1f);
        dismiss();
    }

    public interface OnPayClickListener {
        void PayClick(PayDialogItemBean payDialogItemBean);
    }
}
