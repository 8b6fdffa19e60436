/*
 * Bottom popup that shows one answered-question video. initView inflates the layout and caches its
 * text, image and player views, and addVideoData then fills them from a VideoPlayDataBean. The
 * video cover is a new ImageView that Glide loads from the bean's link. GSYVideoOptionBuilder
 * receives that view and configures listVideo with the same link and with the synopsis as title.
 * The close button closes the popup and then reports index 0 to any OnClickShare.
 */
package net.selvitra.ljl.laoguigu2.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import net.selvitra.ljl.laoguigu2.Bean.VideoPlayDataBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.Util.DataUtil;
import net.selvitra.ljl.laoguigu2.app.AppApplication;
import net.selvitra.ljl.laoguigu2.video.SampleCoverVideo;

public class VideoAnsweredPopupWIndow extends BaseDialogPopupWindow implements View.OnClickListener {
    public static final String TAG = "VideoAnsweredPopupWIndow";
    /**
     * Shadows the base class's field and is assigned only after super returns, so it is still null
     * while initView runs.
     */
    Activity mActivity;

    @Override
    public View initView() {
        // Uses AppApplication.currentActivity() because this class's mActivity is still null
        // during the base constructor.
        View view = LayoutInflater.from(AppApplication.currentActivity()).inflate(R.layout.videoaswpoplayout, null);
        QAText = view.findViewById(R.id.QAText);
        theadertitle = view.findViewById(R.id.theadertitle);
        videodate = view.findViewById(R.id.videodate);
        headericon = view.findViewById(R.id.headericon);
        listVideo = view.findViewById(R.id.listVideo);
        initEven(view);
        return view;
    }

    public VideoAnsweredPopupWIndow(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void addVideoData(VideoPlayDataBean item) {
        // Must be called after construction, because the views it writes are looked up in
        // initView.
        videodate.setText(DataUtil.CanverToString(item.getDate()));
        ImageView imageView = new ImageView(mActivity);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.videopic)
                .fallback(R.mipmap.videopic)
                .error(R.mipmap.videopic);


        // Glide puts videopic in the view while loading, when the link is null and when loading
        // fails.
        Glide.with(mActivity).load(item.getLink()).apply(options).into(imageView);
        // The cover and the answer video go into the popup's player.
        new GSYVideoOptionBuilder().setThumbImageView(imageView).setUrl(item.getLink())
                .setVideoTitle(item.getSynopsis()).build(listVideo);
        QAText.setText(" " + item.getSynopsis());
        // Loads the user's avatar from getImgUrl with no placeholder, unlike the video cover.
        Glide.with(AppApplication.currentActivity()).load(item.getImgUrl()).into(headericon);
        theadertitle.setText(item.getUserName());
    }

    TextView QAText, theadertitle, videodate;
    ImageView headericon;
    SampleCoverVideo listVideo;

    private void initEven(View view) {
        Button btnclose = view.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(this);
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public void onClick(View v) {
        int index = 0;
        switch (v.getId()) {
            case R.id.btnclose:
                close();
                break;

        }
        // Runs after close, so the listener sees the popup already dismissed. Index is 0 for the
        // close button and for any other id.
        if (mOnClickShare != null)
            mOnClickShare.onShareDialogClick(index);
    }

    public interface OnClickShare {
        public void onShareDialogClick(int index);
    }

    OnClickShare mOnClickShare;

    public VideoAnsweredPopupWIndow setOnClickShare(OnClickShare onClickShare) {
        mOnClickShare = onClickShare;
        return this;
    }
}
