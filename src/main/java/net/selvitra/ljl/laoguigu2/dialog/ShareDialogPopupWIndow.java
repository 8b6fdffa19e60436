/*
 * Bottom share sheet built on BaseDialogPopupWindow. initView inflates the share layout and wires
 * its three icons, and onClick maps the tapped icon to index 0, 1 or 2 for the registered
 * OnClickShare. A tap does not close the popup, which stays open until close is called or the user
 * touches outside it.
 */
package net.selvitra.ljl.laoguigu2.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import net.selvitra.ljl.laoguigu2.R;

public class ShareDialogPopupWIndow extends BaseDialogPopupWindow implements View.OnClickListener {

    @Override
    public View initView() {
        // Runs inside the base constructor, where mActivity is already assigned.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.sharedialogpoplayout, null);
        initEven(view);
        return view;
    }

    public ShareDialogPopupWIndow(Activity activity) {
        super(activity);
    }

    private void initEven(View view) {
        ImageView wxshare = view.findViewById(R.id.wxshare);
        ImageView zeroshare = view.findViewById(R.id.zeroshare);
        ImageView loveshare = view.findViewById(R.id.loveshare);
        wxshare.setOnClickListener(this);
        zeroshare.setOnClickListener(this);
        loveshare.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // Any id not listed keeps index 0, the same value as wxshare.
        int index = 0;
        switch (v.getId()) {
            case R.id.wxshare:
                index = 0;
                break;
            case R.id.zeroshare:
                index = 1;
                break;
            case R.id.loveshare:
                index = 2;
                break;

        }
        // With no listener set, taps are ignored.
        if (mOnClickShare != null)
            mOnClickShare.onShareDialogClick(index);
    }

    public interface OnClickShare {
        public void onShareDialogClick(int index);
    }

    OnClickShare mOnClickShare;

    public ShareDialogPopupWIndow setOnClickShare(OnClickShare onClickShare) {
        mOnClickShare = onClickShare;
        return this;
    }
}
