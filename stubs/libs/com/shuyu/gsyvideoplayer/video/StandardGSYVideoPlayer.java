/*
 * Stand-in for the GSYVideoPlayer library (video engine, not rebuilt; nothing is decoded): a
 * player view usable from XML that keeps its URL and title, shows the cover view it is given, and
 * has a back button, a title, a play/pause button ("播放"/"暂停", one player plays at a time) and
 * a full-screen button ("全屏"/"退出全屏"; startWindowFullscreen toggles the full-screen state).
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The start button only flips a flag, hides or shows the cover and registers with GSYVideoManager,
 * which pauses the player that played before. The library would start decoding at that point. Here
 * no picture is ever drawn, and release() only resets that flag and the full-screen state.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumbContainer;
    private final TextView backButton;
    private final TextView titleTextView;
    private final TextView startButton;
    private final TextView fullscreenButton;
    private View thumbImageView;
    private String url;
    private boolean playing;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = newButton("返回");
        topBar.addView(backButton);
        titleTextView = newButton("");
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = newButton("播放");
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    onVideoPause();
                } else if (url != null && url.length() > 0) {
                    GSYVideoManager.setPlaying(StandardGSYVideoPlayer.this);
                    setPlaying(true);
                }
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = newButton("全屏");
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private TextView newButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setSingleLine(true);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        startButton.setText(playing ? "暂停" : "播放");
        thumbContainer.setVisibility(playing ? GONE : VISIBLE);
    }

    /** Takes a new video; a playing one stops. */
    public void setUp(String url, String title) {
        if (playing) {
            setPlaying(false);
        }
        this.url = url;
        titleTextView.setText(title);
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbImageView = view;
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /** Enters full-screen state in the given activity, or leaves it when already there. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library opens a separate full-screen player view and returns that new view. Here the
        // same view only records or clears full-screen state in GSYVideoManager, relabels the
        // button and returns itself.
        boolean enter = !GSYVideoManager.isFull(this);
        GSYVideoManager.setFull(enter ? this : null, context);
        fullscreenButton.setText(enter ? "退出全屏" : "全屏");
        return this;
    }

    public void onVideoPause() {
        setPlaying(false);
    }

    /** Back to the cover, out of full screen. */
    public void release() {
        setPlaying(false);
        if (GSYVideoManager.isFull(this)) {
            GSYVideoManager.setFull(null, null);
        }
        fullscreenButton.setText("全屏");
    }
}
