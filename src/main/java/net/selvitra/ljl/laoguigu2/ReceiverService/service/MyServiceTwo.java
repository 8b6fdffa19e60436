/*
 * Background service that, once created, listens on the local broadcast bus for two events: custom
 * push messages and a WeChat login code. A push message bumps an unread counter, saves it, relays
 * the intent under another action and updates the launcher badge. A login code goes to
 * WxLoginModel, and wxobserver either stores the token as logged in or sends the user to the login
 * screen with the returned data. onDestroy unregisters both receivers.
 */
package net.selvitra.ljl.laoguigu2.ReceiverService.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ibeiliao.badgenumberlibrary.BadgeNumberManager;

import net.selvitra.ljl.laoguigu2.Bean.wxLoginEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.WxLoginModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.wxLogin;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.UI.activity.LoginActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.Logger;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.app.AppApplication;
import net.selvitra.ljl.laoguigu2.wxapi.WXEntryActivity;

public class MyServiceTwo extends Service {

    private MessageReceiver mMessageReceiver;
    /**
     * The WeChat login receiver, unregistered with mMessageReceiver in onDestroy.
     */
    private BroadcastReceiver receiver;
    IntentFilter filter;

    public MyServiceTwo() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerMessageReceiver();
        Log.e("tag==", "服务启动了。。");
    }

    private void registerMessageReceiver() {
        if (mMessageReceiver == null) {
            mMessageReceiver = new MessageReceiver();
        }
        if (filter == null) {//设置广播的优先级
            filter = new IntentFilter();
            filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
        // A new receiver is created on each call and replaces the previous reference, and that
        // latest one is what onDestroy unregisters.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("net.selvitra.ljl.laoguigu2.wxapi.WXEntryActivity.MESSAGE_RECEIVED_ACTION")) {
                    wxLogin.Model loginModel = new WxLoginModel();
                    loginModel.loadData(intent.getStringExtra(ConstantUtil.code), wxobserver);
                    // LoginActivity is closed right away, before the network result reaches
                    // wxobserver.
                    AppApplication.finishActivity(LoginActivity.class);
                }
            }
        };//注册微信登录广播
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("net.selvitra.ljl.laoguigu2.wxapi.WXEntryActivity.MESSAGE_RECEIVED_ACTION"));
    }

    /**
     * The field initializer runs at construction, before onCreate registers the receiver that uses
     * it, so this observer is set whenever a login code arrives.
     */
    NetAllObserver wxobserver = new NetAllObserver<wxLoginEntity>() {
        @Override
        public void onHandle(wxLoginEntity baseEntity) {
            // A characteristic of "1" marks a completed login. Any other value sends the user to
            // the login screen, which gets getData() both in the bundle and in the unlogged cache
            // as a string (for example, 7 is stored as "7").
            if (baseEntity.getCharacteristic().equals("1")) {
                ConstantUtil.IS_LOGINED = true;
                SharedPreferencesUtil.LoginUtil.setToken(baseEntity.getToken());
                AppApplication.finishActivity(LoginActivity.class);
            } else {
                int data = baseEntity.getData();
                Bundle bundle = new Bundle();
                bundle.putInt(ConstantUtil.data, data);
                SharedPreferencesUtil.LoginUtil.saveCacheDateWithUnlogin(ConstantUtil.data, data + "");
                JumpUtils.toLogin(AppApplication.currentActivity(), bundle);
                AppApplication.finishActivity(WXEntryActivity.class);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Besides unregistering, stopping this service finishes every activity that AppApplication
        // tracks.
        AppApplication.finishAll();
    }

    class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                Logger.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: ==========+++");

                // The counter is kept in ConstantUtil and mirrored to storage, and the badge below
                // is read from the saved value rather than from the field.
                ConstantUtil.broadcastNum++;
                SharedPreferencesUtil.LoginUtil.setSqlLiteDate(ConstantUtil.broadcastNumKey, ConstantUtil.broadcastNum);

                // The received intent is reused: its action is rewritten and it is sent through
                // the Context rather than LocalBroadcastManager. It carries the original extras to
                // receivers of the MainActivity action.
                intent.setAction("net.selvitra.ljl.laoguigu2.UI.activity.MainActivity");
                sendBroadcast(intent);

                // The badge update is skipped on Xiaomi devices, matched case-insensitively
                // against Build.MANUFACTURER.
                if (!android.os.Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                    BadgeNumberManager.from(AppApplication.getInstance()).setBadgeNumber(SharedPreferencesUtil.LoginUtil.getSqlLiteDate(ConstantUtil.broadcastNumKey));
                }

            }
        }
    }

}
