/*
 * Binds VideoPlayDataBean rows for a question list. Each row shows a date, question text, user
 * name and avatar, a comment button styled by status, an embedded GSY video player and a check
 * icon. Two fields drive every row: mEditMode sets whether the check icon is visible, and id sets
 * which item shows the selected icon. setEditMode and setImageIt change these fields and call
 * notifyDataSetChanged so that all rows are rebound. Clicks on the comment button and the check
 * icon reach the host through BaseQuickAdapter's child-click listener.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.music.player.lib.util.MusicUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import net.selvitra.ljl.laoguigu2.Bean.VideoPlayDataBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.Util.DataUtil;
import net.selvitra.ljl.laoguigu2.app.AppApplication;
import net.selvitra.ljl.laoguigu2.video.SampleCoverVideo;

public class VideoQAAdapter extends BaseQuickAdapter<VideoPlayDataBean, BaseViewHolder> {
    private static final int MYLIVE_MODE_CHECK = 0x00;
    private int mScreenWidth;
    /**
     * MYLIVE_MODE_CHECK (0) hides the check icon; any other value shows it.
     */
    int mEditMode = MYLIVE_MODE_CHECK;
    /**
     * Starts at 0, so an item whose id is 0 shows the selected icon before setImageIt is ever
     * called.
     */
    int id=0;
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    public VideoQAAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, VideoPlayDataBean item) {
        // A fresh builder is made on each bind, so no option from a previous row carries over.
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        mScreenWidth = MusicUtils.getInstance().getScreenWidth(AppApplication.currentActivity());
        Log.e("item",item.toString());
        TextView videodate = helper.getView(R.id.videodate);
        videodate.setText(DataUtil.CanverToString(item.getDate()));
        helper.addOnClickListener(R.id.alreadyAnswered);
        helper.addOnClickListener(R.id.mCheckBox);
        ImageView mCheckBox = helper.getView(R.id.mCheckBox);
        TextView alreadyAnswered = helper.getView(R.id.alreadyAnswered);
        TextView QAText = helper.getView(R.id.QAText);
        TextView theadertitle = helper.getView(R.id.theadertitle);
        QAText.setText(" "+item.getSynopsis());
        // Status "0" gets the plain label and btn_account2. Any other status gets the arrow label
        // and btn_account.
        if (item.getStatus().equals("0")){
            alreadyAnswered.setText("评论");
            alreadyAnswered.setBackground(mContext.getResources().getDrawable(R.drawable.btn_account2));
        }else {
            alreadyAnswered.setText("评论▶");
            alreadyAnswered.setBackground(mContext.getResources().getDrawable(R.drawable.btn_account));
        }
        ImageView headericon = helper.getView(R.id.headericon);
        Glide.with(mContext).load(item.getImgUrl()).into(headericon);
        theadertitle.setText(item.getUserName());

        SampleCoverVideo videoPlayer = helper.getView(R.id.listVideo);
        ImageView imageView = new ImageView(mContext);

        RequestOptions options = new RequestOptions().placeholder(R.mipmap.videopic).fallback(R.mipmap.videopic).error(R.mipmap.videopic);
        // The video link itself is given to Glide for the thumbnail. videopic is shown while
        // loading, for a null link and on failure.
        Glide.with(mContext).load(item.getLink()).apply(options).into(imageView);

        // Configures the player with touch gestures off, no caching while playing, auto rotation,
        // landscape lock and a lock button in fullscreen. The play tag is the adapter's TAG.
        gsyVideoOptionBuilder .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(item.getLink())
                .setVideoTitle(item.getSynopsis())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .build(videoPlayer);
        // Hides the audio, share, title and back controls on the player in every row.
        videoPlayer.getIv_audio_top().setVisibility(View.GONE );
        videoPlayer.getIv_share_top().setVisibility(View.GONE );
        videoPlayer.getTitleTextView().setVisibility(View.GONE );
        videoPlayer.getBackButton().setVisibility(View.GONE);
        if (mEditMode == MYLIVE_MODE_CHECK) {
            mCheckBox.setVisibility(View.GONE);
        } else {
            mCheckBox.setVisibility(View.VISIBLE);
        }
        if (item.getId() == id){
            ((ImageView)helper.getView(R.id.mCheckBox)).setImageResource(R.mipmap.selecters);
        }else {
            ((ImageView)helper.getView(R.id.mCheckBox)).setImageResource(R.mipmap.select);
        }
    }
    public void setEditMode(int newMode) {
        mEditMode = newMode;
        notifyDataSetChanged();
    }

    public void setImageIt(int itemId) {
        this.id = itemId;
        notifyDataSetChanged();
        Log.e("getItemCount",getItemId(itemId)+"");
    }
}
