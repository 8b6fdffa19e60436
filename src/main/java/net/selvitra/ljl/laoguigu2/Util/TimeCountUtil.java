/*
 * Counts down and shows the remaining seconds on either a button or a text view, re-enabling it
 * when time runs out; an optional listener is called on ticks once fewer than fifty seconds
 * remain.
 */
package net.selvitra.ljl.laoguigu2.Util;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

/**
 * 功能 ：定时器工具类
 */
public class TimeCountUtil extends CountDownTimer {
    /**
     * 1 means button mode and 2 means text-view mode; the constructor used sets this value and
     * decides which view field is non-null.
     */
    int view = 1;
    private TextView mTextView;
    private Button mButton;
    private TimeListener mListener = null;

    public TimeCountUtil(Button button, long millisInFuture, long countDownInterval) {//参数依次为总时长,和计时的时间间隔
        super(millisInFuture, countDownInterval);
        view = 1;
        mButton = button;
    }

    public TimeCountUtil(TextView textView, long millisInFuture, long countDownInterval) {//参数依次为总时长,和计时的时间间隔
        super(millisInFuture, countDownInterval);
        view = 2;
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示

        if (view == 1) {
            mButton.setEnabled(false);
            // Integer division drops the remainder, so 59800 ms shows 59.
            String showText = (millisUntilFinished / 1000) + "重发";
            mButton.setText(showText);
        }
        if (view == 2) {
            String showText = (millisUntilFinished / 1000) + "s重新获取";
            mTextView.setText(showText);
        }
        // Fires on every tick below 50 s, not just once; with a 60 s timer ticking each second,
        // nearly every tick after the first ten calls it.
        if (mListener != null && millisUntilFinished < 50 * 1000) {
            mListener.onTimeLoad();
        }
    }

    @Override

    public void onFinish() {//计时完毕时触发
        if (view == 1) {
            mButton.setEnabled(true);
            mButton.setText("验证码");
        }
        if (view == 2) {
            // Only text-view mode sets ConstantUtil.powerSend when the countdown finishes.
            ConstantUtil.powerSend = true;
            mTextView.setEnabled(true);
            mTextView.setText("重新获取");
        }
    }

    public void setOnTimeListener(TimeListener listener) {
        mListener = listener;
    }

    public interface TimeListener {
        void onTimeLoad();
    }
}
