/*
 * Binds each VideoDataBean into a row by loading its image URL into the RoundImageView with id
 * videoimg. BaseQuickAdapter calls convert for each row it binds.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.VideoDataBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.widget.RoundImageView;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class VideoSearchAdapter extends BaseQuickAdapter<VideoDataBean, BaseViewHolder> {
    public VideoSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDataBean item) {
        RoundImageView roundImageView = helper.getView(R.id.videoimg);
        // Glide is tied to the current activity, so the request follows that activity's lifecycle.
        Glide.with(AppApplication.currentActivity()).load(item.getImgurl()).into(roundImageView);
        TextView view = helper.getView(R.id.indexnum);
    }
}
