/*
 * Shows one submitted feedback entry per row, with the suggestion text in qaaswcontent and its
 * date in qaaswdate. The row has no click targets or conditional views.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.FeedbackBean;
import net.selvitra.ljl.laoguigu2.R;

/**
 * 我的反馈列表适配器
 */

public class FeedbackcsdselectAllAdapter extends BaseQuickAdapter<FeedbackBean, BaseViewHolder> {
    public FeedbackcsdselectAllAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean item) {
         TextView qaaswdate=helper.getView(R.id.qaaswdate);
          TextView qaaswcontent=helper.getView(R.id.qaaswcontent);
        qaaswcontent.setText(item.getSuggest());
        qaaswdate.setText(item.getDate());
    }
}
