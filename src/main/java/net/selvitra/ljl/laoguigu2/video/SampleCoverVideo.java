package net.selvitra.ljl.laoguigu2.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import net.selvitra.ljl.laoguigu2.R;

/**
 * 播放器: 在右上角加了音频(iv_audio_top)和分享(iv_share_top)两个按钮
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private ImageView iv_audio_top;
    private ImageView iv_share_top;

    public SampleCoverVideo(Context context) {
        super(context);
        initTop(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTop(context);
    }

    private void initTop(Context context) {
        LinearLayout top = new LinearLayout(context);
        iv_audio_top = new ImageView(context);
        iv_audio_top.setId(R.id.iv_audio_top);
        iv_audio_top.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        iv_audio_top.setContentDescription("音频");
        iv_share_top = new ImageView(context);
        iv_share_top.setId(R.id.iv_share_top);
        iv_share_top.setImageResource(android.R.drawable.ic_menu_share);
        iv_share_top.setContentDescription("分享");
        top.addView(iv_audio_top);
        top.addView(iv_share_top);
        addView(top, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public ImageView getIv_audio_top() {
        return iv_audio_top;
    }

    public ImageView getIv_share_top() {
        return iv_share_top;
    }
}
