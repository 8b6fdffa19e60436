/*
 * Splash screen that shows a bundled image, swaps it for a remote start image when that loads, and
 * then moves on to MainActivity. On first open it shows a privacy dialog instead of the countdown.
 * Accepting leads on, while declining or pressing back closes the screen. On later opens, a
 * CircleTimerView countdown, or a tap on it, calls onFinish. onFinish clears the first-open flag,
 * so the dialog keeps appearing until it has been accepted once.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import java.util.UUID;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.widget.CircleTimerView;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;

public class WelcomActivity extends BaseActivity implements CircleTimerView.OnCountDownFinish {

    /**
     * Its only image is shown at once, before the remote image arrives.
     */
    private int[] images = {R.mipmap.qb};

    private ImageView imageView;

    private CircleTimerView mCircleTimerView;

    private ImageView imageView5;

    @Override
    protected void initView() {
        imageView = findViewById(R.id.iv_welcome_bg);
        imageView.setImageResource(images[0]);
        mCircleTimerView = findViewById(R.id.circle_timer);
        // A random UUID as the signature gives every launch a new cache key, so the image is
        // fetched again rather than read from Glide's cache; the bundled image covers loading and
        // failure.
        Glide.with(this)
                .load("https://img.app.example/app/firstpageimg/\u542f\u52a81.png")
                .signature(new ObjectKey(UUID.randomUUID() + ""))//拼接网址后面加一个这样的唯一值，更新缓存
                .placeholder(R.mipmap.qb)
                .error(R.mipmap.qb)
                .placeholder(R.mipmap.qb)
                .into(imageView);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // When the first-open flag is true, the countdown is never started, and moving on depends
        // on the dialog's OK button alone.
        if (SharedPreferencesUtil.LoginUtil.getFirstOpen()) {
            initEvent();
        } else {
            mCircleTimerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stops the countdown animation before moving on by hand.
                    mCircleTimerView.cancelAnim();
                    onFinish();
                }
            });
            mCircleTimerView.setOnCountDownFinish(this);
            mCircleTimerView.start();
        }
    }

    private void initEvent() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View dialoview = LayoutInflater.from(WelcomActivity.this).inflate(R.layout.alertdialog_privary, null);
        dialoview.findViewById(R.id.agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JumpUtils.goFAQActivity(WelcomActivity.this);
            }
        });
        dialoview.findViewById(R.id.cancelClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelcomActivity.this.finish();
            }
        });
        dialoview.findViewById(R.id.privacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JumpUtils.goPrivacyActivity(WelcomActivity.this, "https://www.app.example/schemeApp/privacyPolicy.jsp");
            }
        });
        // The dialog is created before the okclick listener is attached so that the listener can
        // dismiss it.
        AlertDialog privaDialog = alertDialog.setView(dialoview).create();
        dialoview.findViewById(R.id.okclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privaDialog.dismiss();
                onFinish();
            }
        });
        // Back closes the dialog as declining does, so the screen does not stay without a way on.
        privaDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                WelcomActivity.this.finish();
            }
        });
        privaDialog.show();
        // Taps outside the dialog are ignored, so only its buttons or back can close it.
        privaDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcom;
    }

    @Override
    public void onFinish() {
        // Clears the flag so the privacy dialog does not come back. finish then removes the splash
        // so back does not return to it.
        SharedPreferencesUtil.LoginUtil.setFirstOpen(false);
        startActivity(new Intent(WelcomActivity.this, MainActivity.class));
        finish();
    }

}
