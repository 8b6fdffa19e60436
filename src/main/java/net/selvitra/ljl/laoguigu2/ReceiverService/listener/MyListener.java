/*
 * Wraps one dynamically registered BroadcastReceiver around a callback. onStart registers it for
 * ACTION, each matching Intent goes to mynotice as received, and onDestory unregisters it. Both
 * calls use the Context given to the constructor, so onStart must come before onDestory on the
 * same instance.
 */
package net.selvitra.ljl.laoguigu2.ReceiverService.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 接收ACTION广播(登陆、退出、支付关闭等, extra "state"和"body"), 交给StateChangeListener.mynotice
 */
public class MyListener {

    /**
     * Senders must use exactly this action string, because the IntentFilter matches only this one
     * action.
     */
    public static final String ACTION = "net.selvitra.ljl.laoguigu2.ReceiverService.listener.MyListener.ACTION";

    private final Context mContext;
    private final StateChangeListener mListener;
    private BroadcastReceiver mReceiver;

    public MyListener(Context context, StateChangeListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * 注册广播, 已注册时不再重复注册
     */
    public void onStart() {
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // With no Handler passed to registerReceiver, onReceive and so mynotice run on the
                // main thread.
                mListener.mynotice(intent);
            }
        };
        IntentFilter filter = new IntentFilter(ACTION);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; the flag exists only from
        // API 33, so older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    public void onDestory() {
        // The null check turns a second call, or a call without onStart, into a no-op instead of
        // the IllegalArgumentException unregisterReceiver throws for an unknown receiver;
        // resetting to null lets onStart register again.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public interface StateChangeListener {
        void mynotice(Intent intent);
    }
}
