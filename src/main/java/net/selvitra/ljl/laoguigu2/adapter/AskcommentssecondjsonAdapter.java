/*
 * Binds each AskcommentsBean to a list row. BaseQuickAdapter inflates the layout id passed to the
 * constructor and calls convert for every position. convert fills the name, content and date,
 * loads the avatar URL through Glide, and shows or hides the qaaswboss badge.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.AskcommentsBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class AskcommentssecondjsonAdapter extends BaseQuickAdapter<AskcommentsBean, BaseViewHolder> {
    public AskcommentssecondjsonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskcommentsBean item) {
        ImageView qaaswheadimgurl=helper.getView(R.id.qaaswheadimgurl);
        TextView qaaswusername=helper.getView(R.id.qaaswusername);
        TextView qaaswdate=helper.getView(R.id.qaaswdate);
        TextView qaaswboss=helper.getView(R.id.qaaswboss);
        TextView qaaswcontent=helper.getView(R.id.qaaswcontent);
        // The badge is visible only when the user status is exactly the string "4". A null status
        // or any other value hides it with GONE. The else branch is needed because rows are
        // recycled and would otherwise keep the visibility set for an earlier item.
        if (item.getUserstatus()!=null&&item.getUserstatus().equals("4")){
            qaaswboss.setVisibility(View.VISIBLE);
        }
        else {
            qaaswboss.setVisibility(View.GONE);
        }
        qaaswusername.setText(item.getUsername());
        qaaswcontent.setText(item.getContent());
        qaaswdate.setText(item.getDate());
        Glide.with(AppApplication.getInstance()).load(item.getHeadimgurl())
                .into(qaaswheadimgurl);
    }
}
