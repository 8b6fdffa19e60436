/*
 * Starts a WeChat or Alipay payment on a new background thread. For WeChat, the server's fields
 * are copied into a PayReq and sent through AppApplication.getApi(), and only the send result is
 * logged. For Alipay, payV2 blocks on the worker thread, and its result map is posted to a
 * MyHandler made by the caller, which shows success only for status "9000". ZFBPay therefore has
 * to be called on a thread with a Looper, normally the main thread.
 */
package net.selvitra.ljl.laoguigu2.Util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.app.AppApplication;
import net.selvitra.ljl.laoguigu2.pay.PayResult;

/**
 * 根据不同支付方式进行支付(支付宝或微信)
 */
public class PayUtil {

    /**
     * The what value that marks a message as an Alipay result; handleMessage ignores any other
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, which
     * is where the result toasts are shown.
     */
    private static class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    // Only "9000" shows the success toast; every other status, including a cancel
                    // or a null status, shows the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(AppApplication.currentActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(AppApplication.currentActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                default:
                    break;
            }
        }
    }



    public static void WXPay(PayWXEntity payEntity) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                Log.e("TAG===", "" + payEntity.getData().toString());
                PayReq req = new PayReq();
                req.appId = payEntity.getData().getAppid();
                req.partnerId = payEntity.getData().getPartnerid();
                req.prepayId = payEntity.getData().getPrepayid();
                req.nonceStr = payEntity.getData().getNoncestr();
                req.timeStamp = payEntity.getData().getTimestamp();
                // The package value is always the fixed "Sign=WXPay". Every other field, the
                // signature included, comes from the server's payment data.
                req.packageValue = "Sign=WXPay";
                req.sign = payEntity.getData().getSign();
                req.extData = "app data";
                // sendReq only reports whether the request was handed to WeChat. The payment
                // outcome does not come back through this method.
                boolean bol = AppApplication.getApi().sendReq(req);
                Log.e("TAG===", bol + "======");
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



    /**
     * 支付宝支付
     */
    public static void ZFBPay(PayWXEntity payEntity) {
        // Created on the calling thread before the worker starts, so the result is handled back on
        // that thread and not on the payment thread.
        MyHandler myHandler = new MyHandler();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AppApplication.currentActivity());
                //后台接口提供
                Map<String, String> result = alipay.payV2(payEntity.getData().getData(), true);
                Logger.e("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to the handler under SDK_PAY_FLAG, so the toast runs on the
                // handler's thread.
                myHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
