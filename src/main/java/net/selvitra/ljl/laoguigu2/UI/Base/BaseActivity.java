/*
 * Base for the app's MVP activities. It runs a fixed startup sequence, tracks each instance in
 * AppApplication's list, re-reads the stored login state and attaches and detaches the presenter
 * around the activity's life. onCreate sets the layout, styles the status bar and registers the
 * activity, then calls the initView and initData hooks. onResume calls initResume and passes the
 * permission list to checkPermissions. A Handler schedules hiding and showing of the support
 * action bar, and two static helpers read system bar heights from platform dimension resources.
 */
package net.selvitra.ljl.laoguigu2.UI.Base;

import android.Manifest;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewConfiguration;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import net.selvitra.ljl.laoguigu2.MVP.base.BasePresenter;
import net.selvitra.ljl.laoguigu2.MVP.base.BaseView;
import net.selvitra.ljl.laoguigu2.UI.widget.WindowBar;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

/**
 * BaseActivity管理activity的栈
 */

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    public FragmentManager fm = null;
    private FragmentTransaction transaction = null;
    private P mPresenter;

    /**
     * Attaches the presenter to this view. Until this is called, getPresenter returns null and
     * onDestroy skips detaching.
     */
    protected void createPresenter(P presenter) {
        this.mPresenter = presenter;
        mPresenter.attach(this);
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * The layout is set by onCreate before any other setup, so initView can find its views.
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    private static final int UI_ANIMATION_DELAY = 0;
    private final Handler mHideHandler = new Handler();

    public String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    /**
     * Default request list. onCreate swaps in a list that adds background location when both the
     * device and the target SDK are above Android P.
     */
    private String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * The base body is empty, so the permission pass in onResume has no effect unless a subclass
     * overrides this.
     */
    protected void checkPermissions(String... needPermissions) {
    }

    public boolean isNeedCheck = true;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        WindowBar.StatusEasyBarStyle(this);
        if (fm == null) {
            fm = getFragmentManager();
            if (transaction == null) {
                transaction = fm.beginTransaction();
            }
        }
        // The activity is registered after layout and before the hooks, and removeActivity in
        // onDestroy keeps AppApplication's list in step.
        AppApplication.addActivity(this);

        initlogin();

        // initView runs on every create, also when recreated from saved state, so the new views
        // get their listeners and setup.
        initView();

        initData();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P && getApplicationContext().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.P) {
            needPermissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    BACKGROUND_LOCATION_PERMISSION,
            };
        }

        // The JPush registration ID is copied into ConstantUtil on each create, so other code can
        // read it without a Context.
        ConstantUtil.RegistrationID = JPushInterface.getRegistrationID(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        initResume();
        // Login state is re-read on every resume as well as on create, so a login or logout made
        // on another screen is picked up on return.
        initlogin();
        // Runtime permission checks apply only from Android M, and only when the app also targets
        // M or later; below that, permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                if (isNeedCheck) {
                    checkPermissions(needPermissions);
                }
            }
        }
    }

    protected void initResume() {

    }


    /**
     * Chooses between restoring the saved session and calling loginOut, based on the stored login
     * flag.
     */
    private void initlogin() {

        if (SharedPreferencesUtil.LoginUtil.getLogin()) {

            SharedPreferencesUtil.LoginUtil.initLoginState();

        } else {

            SharedPreferencesUtil.LoginUtil.loginOut();

        }
    }

    /**
     * Schedules a call to hide() in [delay] milliseconds, canceling any
     * previously scheduled calls.
     */
    public void delayedHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    private void hide() {
        // Hide the action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * With UI_ANIMATION_DELAY at 0, the show is posted rather than run inline, so it happens on a
     * later turn of the handler's loop after the current message.
     */
    public void showbar() {
        // Show the action bar
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    public static int getStatusHeight(Context context) {
        int statusHeight = 0;
        Resources res = context.getResources();
        // Looks up the platform's status_bar_height dimension; a pixel size that is not positive
        // is reported as 0.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = res.getDimensionPixelSize(resourceId);
        if (height > 0) {
            statusHeight = height;
        }
        return statusHeight;
    }

    public static int getNavBarHeight(Context context, boolean islandscape) {
        int navigationBarHeight = 0;
        Resources rs = context.getResources();
        // Devices with a hardware menu key report 0. Others read the landscape or portrait
        // navigation bar dimension, chosen by islandscape.
        if (!ViewConfiguration.get(context).hasPermanentMenuKey()) {
            int id = rs.getIdentifier(islandscape ? "navigation_bar_height_landscape" : "navigation_bar_height", "dimen", "android");
            navigationBarHeight = rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

}
