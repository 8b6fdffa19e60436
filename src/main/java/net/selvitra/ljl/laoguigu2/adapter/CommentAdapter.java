/*
 * Binds user comments into rows. convert picks the like icon from the praise status, then fills
 * the name, date, like count, and content decoded through StringUnicodeTool. The avatar loads with
 * a default head image. The like area is a child click target for the owner's listener, and
 * tapping the avatar opens PhotosDetailActivity with that avatar URL.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.showphotolib.PhotosDetailActivity;

import net.selvitra.ljl.laoguigu2.Bean.UsercommentsBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.widget.RoundImageView3;
import net.selvitra.ljl.laoguigu2.Util.StringUnicodeTool;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

/**
 * 评论
 */

public class CommentAdapter extends BaseQuickAdapter<UsercommentsBean, BaseViewHolder> {
    public CommentAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, final UsercommentsBean item) {
        // 获取组件
        helper.addOnClickListener(R.id.snmpraiselayout);
        RoundImageView3 videoheadimg = helper.getView(R.id.videoheadimg);
        TextView view=helper.getView(R.id.videosnmpraise);
        ImageView videosnmpraiseimg=helper.getView(R.id.videosnmpraiseimg);
        // A status of "1" shows btn_zan_pressed and "0" shows btn_zan_normal. Any other value
        // keeps the image the recycled row already shows.
        if (item.getPraisestatus().equals("1")){
            videosnmpraiseimg.setImageResource(R.mipmap.btn_zan_pressed);
        }
        if (item.getPraisestatus().equals("0")){
            videosnmpraiseimg.setImageResource(R.mipmap.btn_zan_normal);
        }
        TextView videoname = helper.getView(R.id.videoname);
        TextView videodate = helper.getView(R.id.videodate);
        TextView videocontent = helper.getView(R.id.videocontent);
        TextView videosnmpraise = helper.getView(R.id.videosnmpraise);
        // 设置数据
        videoname.setText(item.getUser().getName());
        videodate.setText(item.getDate());
        videosnmpraise.setText(item.getSnmpraise());
        videocontent.setText(StringUnicodeTool.unicodetoString(item.getContent()));
        // 设置头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_data_head)
                .fallback(R.mipmap.icon_data_head)
                .error(R.mipmap.icon_data_head);
        Glide.with(AppApplication.getInstance()).load(item.getUser()
                .getHeadimgurl()).apply(options).into(videoheadimg);
        // 设置评论用户头像点击
        videoheadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer is started from AppApplication.currentActivity() rather than from the
                // row view's own context.
                PhotosDetailActivity.startAction(AppApplication.currentActivity(),
                        item.getUser().getHeadimgurl());
            }

        });
    }
}
