/*
 * Main screen. initView schedules a version check, creates MyListener and builds a six-tab
 * EasyNavigationBar from index-matched arrays. initData sets up the music player, starts
 * MyServiceTwo if it is not running, and registers MainBroad. The unread count lives in
 * ConstantUtil.broadcastNum and in SharedPreferencesUtil. setPointRed copies the stored value onto
 * tab 4 on each resume and on each MainBroad broadcast; a tab-4 click or a state-3 notice resets
 * the count to 0. Back must be pressed twice within EXIT_INTERVAL to finish.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.ibeiliao.badgenumberlibrary.BadgeNumberManager;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicInitializeCallBack;
import com.music.player.lib.listener.MusicPlayerInfoListener;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.music.player.lib.model.MusicPlayerConfig;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.ReceiverService.listener.MyListener;
import net.selvitra.ljl.laoguigu2.ReceiverService.service.MyServiceTwo;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.fragment.BookFragment;
import net.selvitra.ljl.laoguigu2.UI.fragment.MeFragment;
import net.selvitra.ljl.laoguigu2.UI.fragment.NewsFragment;
import net.selvitra.ljl.laoguigu2.UI.fragment.PlayVideoFragment;
import net.selvitra.ljl.laoguigu2.UI.fragment.SignUpFragment;
import net.selvitra.ljl.laoguigu2.UI.fragment.VideoFragment;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.NetToast;
import net.selvitra.ljl.laoguigu2.Util.ServiceTool;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the six bottom tabs, starts MyServiceTwo, and keeps the unread-count dot on the "我的" tab
 * up to date.
 */
public class MainActivity extends BaseActivity implements MyListener.StateChangeListener {

    private static final String apkName = "laoguigu" + Calendar.getInstance().getTimeInMillis();
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    /**
     * The action MainBroad filters on. Any broadcast with this action makes the tab dot re-read
     * the stored count.
     */
    public static final String MESSAGE_RECEIVED_MainACTION = "net.selvitra.ljl.laoguigu2.UI.activity.MainActivity";
    private EasyNavigationBar mNavigationBar;
    /**
     * normalIcon, selectIcon, titles and fragments are read by position: tab i uses entry i of
     * each, six in all. Adding or reordering a tab means editing all four and checking indexNub.
     */
    private int[] normalIcon = {R.mipmap.btn_tab_sp_normal, R.mipmap.btn_tab_sj_normal,
            R.mipmap.btn_tab_bm_normal, R.mipmap.xw_0, R.mipmap.btn_tab_my_normal, R.mipmap.icon_jx_1};
    private int[] selectIcon = {R.mipmap.btn_tab_sp_selected, R.mipmap.btn_tab_sj_selected,
            R.mipmap.btn_tab_bm_selected, R.mipmap.xw_1, R.mipmap.btn_tab_w_selected, R.mipmap.icon_introduce};
    private String[] titles = {"视频", "购书", "报名", "新闻", "我的", ConstantUtil.tablayoutQA};//标题文字
    private List<Class> fragments = new ArrayList<Class>();//tab对应的fragment
    /**
     * Index 4 is the "我的" tab. Both the red dot and its reset use this position.
     */
    private static int indexNub = 4; //标记点在哪个位置
    private MyListener myListener;
    /**
     * Static so other code can check it: initResume sets it true and onPause sets it false.
     */
    public static boolean isForeground = false;
    private long mBackPressedTime;
    public static final long EXIT_INTERVAL = 1000;
    private MainBroad mainBroad;

    @Override
    protected void initView() {
        overridePendingTransition(0, 0);
        // Handler() binds to the calling thread's looper, so the version check runs 500 ms later
        // on that thread, after initView has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateversion();
            }
        }, 500);
        // Created here and again in onStart only if still null. onStart calls its onStart and
        // onDestroy calls its onDestory.
        myListener = new MyListener(this, this);
        mNavigationBar = findViewById(R.id.navigationBar);
        fragments.add(VideoFragment.class);
        fragments.add(BookFragment.class);
        fragments.add(SignUpFragment.class);
        fragments.add(NewsFragment.class);
        fragments.add(MeFragment.class);
        fragments.add(PlayVideoFragment.class);
        initFragemtx();
        ConstantUtil.firstLoadToast = true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // For back, super.onKeyUp is never called, so the default back handling there does not run
        // and exit() alone decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    private void exit() {
        long currentTime = System.currentTimeMillis();
        // Example: the first press at t=5000 with mBackPressedTime 0 gives 5000 > 1000, so it only
        // records the time. A second press at 5600 gives 600, which is not over 1000, so the
        // activity finishes. A press at 6200 instead would only record again.
        if ((currentTime - mBackPressedTime) > EXIT_INTERVAL) {
            mBackPressedTime = currentTime;
        } else {
            finish();
        }
    }

    private void initFragemtx() {
        // Tabs change only by tapping because canScroll is false. The same index positions drive
        // titles, icons and fragments.
        mNavigationBar.titleItems(titles)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // Opening the "我的" tab sets the unread count to 0 in memory and in stored
                        // preferences, and clears the app icon badge.
                        if (position == indexNub) { //  我的
                            ConstantUtil.broadcastNum = 0;
                            mNavigationBar.clearMsgPoint(position);
                            clearPointRed();
                            SharedPreferencesUtil.LoginUtil.setSqlLiteDate(ConstantUtil.broadcastNumKey, ConstantUtil.broadcastNum);
                        }
                        return false;
                    }
                })
                .canScroll(false)
                .build();
    }

    @Override
    protected void initData() {
        initConfig();
        // 开启服务
        Intent intent = new Intent(this, MyServiceTwo.class);
        // Started only when ServiceTool reports nothing running under the simple name
        // "MyServiceTwo", so a service already running is not started again.
        if (!ServiceTool.isServiceRunning(this, "MyServiceTwo")) {
            startService(intent);
        }
        mainBroad();
    }

    private void mainBroad() {
        if (mainBroad == null) {
            mainBroad = new MainBroad();
        }
        // initData calls this on each run and registers the receiver each time, while onDestroy
        // unregisters it once. Priority only affects ordering for ordered broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction(MESSAGE_RECEIVED_MainACTION);
        registerReceiver(mainBroad, intentFilter);
    }

    /**
     * 音乐播放配置
     */
    private void initConfig() {
        //默认播放配置
        MusicPlayerConfig playerConfig = MusicPlayerConfig.Build()
                .setDefaultAlarmModel(5)
                .setDefaultPlayModel(0);
        //播放组件初始化
        MusicPlayerManager.getInstance()
                .init(getApplicationContext())
                .setMusicPlayerConfig(playerConfig)
                .setNotificationEnable(true)
                .setLockForeground(true)
                .setPlayerActivityName(MusicPlayerActivity.class.getCanonicalName())
                .setPlayInfoListener(new MusicPlayerInfoListener() {
                    @Override
                    public void onPlayMusiconInfo(BaseAudioInfo musicInfo, int position) {
                        // Every track-info callback writes that track into the library's history
                        // cache.
                        final SqlLiteCacheManager sqlLiteManager = SqlLiteCacheManager.getInstance();
                        sqlLiteManager.insertHistroyAudio(musicInfo);
                    }
                })
                .initialize(MainActivity.this, new MusicInitializeCallBack() {
                    @Override
                    public void onSuccess() {
                        // After initialization succeeds, the floating jukebox window is created
                        // only if the player already has a current track.
                        if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
                            MusicPlayerManager.getInstance().createWindowJukebox();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }


    private void setPointRed() {
        // Reads the stored count under broadcastNumKey, not broadcastNum, so the dot shows the
        // last value saved by any writer.
        mNavigationBar.setMsgPointCount(indexNub, SharedPreferencesUtil.LoginUtil.getSqlLiteDate(ConstantUtil.broadcastNumKey));
    }

    // 清楚打点
    private void clearPointRed() {
        // Resets the launcher badge to 0, except on devices whose Build.MANUFACTURER matches one
        // name, compared case-insensitively.
        if (!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) //小米手机不用设置角标
            BadgeNumberManager.from(this).setBadgeNumber(0);
    }

    @Override
    protected void initResume() {
        super.initResume();
        isForeground = true;
        StringBuilder showMsg = new StringBuilder();
        Intent intent = getIntent();
        // The dot refreshes before the intent is parsed, so the early returns below do not skip
        // it.
        setPointRed();
        if (intent != null) {
            Bundle bundle = getIntent().getExtras();
            try {
                // For a notification-received action, the extra JSON is parsed and logged and the
                // method returns. A null extra returns early. Malformed JSON is caught, printed,
                // and falls through to the action log.
                if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    String jPushJson = bundle.getString("cn.jpush.android.EXTRA");
                    if (jPushJson == null) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(jPushJson);
                    Log.e("jPushJson", "" + jPushJson);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jPushJson", "" + intent.getAction());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (myListener == null) {
            myListener = new MyListener(this, this);
        }
        myListener.onStart();
    }

    @Override
    public void mynotice(Intent intent) {
        // State 0 shows "body" as a toast, 1 switches to the first tab after 1 s, and 3 sets the
        // count to 0, saves it and opens the "我的" tab. Other states do nothing.
        int state = intent.getIntExtra("state", 0);
        if (state == 0) {
            String body = intent.getStringExtra("body");
            Toast.makeText(MainActivity.this, body, Toast.LENGTH_LONG).show();
        } else if (state == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mNavigationBar is checked when the runnable fires, one second after the
                    // notice arrives.
                    if (mNavigationBar != null)
                        mNavigationBar.selectTab(0);
                }
            }, 1000);
        } else if (state == 3) {
            // Subtracting the value from itself leaves 0, which is stored before switching tabs.
            // Unlike the tab-click path, this path does not call clearPointRed.
            ConstantUtil.broadcastNum -= ConstantUtil.broadcastNum;
            SharedPreferencesUtil.LoginUtil.setSqlLiteDate(ConstantUtil.broadcastNumKey, ConstantUtil.broadcastNum);
            mNavigationBar.selectTab(indexNub);
        }
    }

    /******更新版本******/
    private void updateversion() {
        NetToast.updateversion();
    }

    /**
     * 自定义广播接受者
     */
    public class MainBroad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_MainACTION.equals(intent.getAction())) {
                setPointRed();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases MyListener and unregisters MainBroad. Both objects are set up in
        // initView/onStart and initData.
        myListener.onDestory();
        unregisterReceiver(mainBroad);
    }
}
