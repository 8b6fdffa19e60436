/*
 * Like AskcommentssecondjsonAdapter, this binds an AskcommentsBean per row, and it also wires up
 * clicks and a like state. convert registers qaperson and qaaswlike as child click targets, so
 * taps reach the item-child click listener the owner sets on the adapter. It then picks the like
 * drawable from the praise status, toggles the "4" badge, and fills the texts and the Glide
 * avatar.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.AskcommentsBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class AskcommentsstairjsonAdapter extends BaseQuickAdapter<AskcommentsBean, BaseViewHolder> {
    public AskcommentsstairjsonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskcommentsBean item) {
        // Registering these two ids makes BaseQuickAdapter pass their clicks, with this row's
        // position, to the adapter's child-click listener. That is how the owner tells a tap on
        // the person count from a tap on the like button.
        helper.addOnClickListener(R.id.qaperson).addOnClickListener(R.id.qaaswlike);
        ImageView qaaswheadimgurl = helper.getView(R.id.qaaswheadimgurl);
        TextView qaaswusername = helper.getView(R.id.qaaswusername);
        TextView qaaswdate = helper.getView(R.id.qaaswdate);
        TextView qaaswboss = helper.getView(R.id.qaaswboss);
        TextView qaaswcontent = helper.getView(R.id.qaaswcontent);
        TextView qapraisestatusimg = helper.getView(R.id.qaaswlike);
        // A praise status of "1" puts btn_zan_selected as the left compound drawable of qaaswlike,
        // and "0" puts btn_zan_pressed. Any other value leaves the drawable the view already had.
        if (item.getPraisestatus().equals("1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.btn_zan_selected);
            qapraisestatusimg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (item.getPraisestatus().equals("0")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.btn_zan_pressed);
            qapraisestatusimg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        TextView qaperson = helper.getView(R.id.qaperson);
        if (item.getUserstatus() != null && item.getUserstatus().equals("4")) {
            qaaswboss.setVisibility(View.VISIBLE);
        } else {
            qaaswboss.setVisibility(View.GONE);
        }
        qaaswusername.setText(item.getUsername());
        qaaswcontent.setText(item.getContent());
        // The person value is shown through its toString form rather than being set directly as
        // text.
        qaperson.setText(item.getPerson().toString());
        qaaswdate.setText(item.getDate());
        Glide.with(AppApplication.getInstance()).load(item.getHeadimgurl())
                .into(qaaswheadimgurl);
    }
}
