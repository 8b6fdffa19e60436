/*
 * Payment confirmation screen: initData reads the item id and amount from the launching intent and
 * shows the amount. The pay button registers the WeChat app id, asks VipPriceModel for an order
 * and hands the reply to PayUtil.WXPay. The close icon broadcasts state 2 on MyListener.ACTION
 * before finishing. mHandler turns a result message into a PayResult and shows a dialog whose
 * button closes both the dialog and the activity.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Map;

import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.VipPriceModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.VipPrice;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.ReceiverService.listener.MyListener;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.PayUtil;
import net.selvitra.ljl.laoguigu2.app.AppApplication;
import net.selvitra.ljl.laoguigu2.pay.PayResult;

public class PayActivity extends BaseActivity implements View.OnClickListener {
    Button paybtn;
    ImageView finish;
    TextView paymoney;
    /**
     * Item id from the "moneyid" extra, defaulting to 1, and passed as the first argument of the
     * order request.
     */
    private int catalog;
    /**
     * The amount string is shown as given. For a money of "30", the button reads 确认支付￥30元.
     */
    private String money;

    @Override
    protected void initView() {
        paybtn=(Button)findViewById(R.id.paybtn);
        paymoney=(TextView)findViewById(R.id.paymoney);
        finish=(ImageView)findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // This uses the same action on which PWDLoginActivity sends state 0, and state 2
                // marks that the payment screen was closed.
                intent.setAction(MyListener.ACTION);
                intent.putExtra("state",2);
                sendBroadcast(intent);
                finish();
            }
        });
        paybtn.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        catalog=getIntent().getIntExtra("moneyid",1);
        money=getIntent().getStringExtra("money");
        paymoney.setText(money);
        paybtn.setText("确认支付￥"+money+"元");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }


    @Override
    public void onClick(View v) {
        // Only paybtn is registered with this listener, so any click here starts payment.
        paybtn();
    }
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showAlert(PayActivity.this, "支付成功:^_^");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showAlert(PayActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    private void paybtn(){
        //由微信平台分配的appId
        AppApplication.getApi().registerApp(ConstantUtil.WXid);

        // The whole PayWXEntity goes straight to PayUtil.WXPay, because no status is checked here.
        NetAllObserver<PayWXEntity> vipPrice=new NetAllObserver<PayWXEntity>(){
            @Override
            public void onHandle(PayWXEntity payEntity) {
                Log.e("pay====",payEntity.getData().toString());
                PayUtil.WXPay(payEntity);
            }
        };
        VipPrice.Model commentmodel = new VipPriceModel();
        // Only catalog and RegistrationID vary between calls, and the other arguments are fixed
        // strings.
        commentmodel.loadData(catalog,"1","2","","",ConstantUtil.RegistrationID,vipPrice);

    }
    private void showAlert(Context ctx, String info) {
        // Shorthand with no dismiss listener.
        showAlert(ctx, info, null);
    }
    /**
     * Builds a dialog from a custom layout, with the message in R.id.messages. The button in
     * R.id.payfinisbtn dismisses the dialog and finishes the activity.
     */
    private void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        LayoutInflater layoutInflater = LayoutInflater.from(ctx);

        AlertDialog.Builder builder=new AlertDialog.Builder(ctx);
        //通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        View centerview=layoutInflater.inflate(R.layout.activity_set_editpassworddialog, null);
        //在view中找到id
        TextView textView=(TextView) centerview.findViewById(R.id.messages);
        textView.setText(info);
        Button button=(Button)centerview.findViewById(R.id.payfinisbtn);
        AlertDialog alertDialog=builder.setView(centerview).create();

        // The window size is changed after create and before show, when getWindow() is available.
        // WindowManager.LayoutParams takes width 100 and height 200 in pixels.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = 100;
        params.height = 200;
        alertDialog.getWindow().setAttributes(params);
        alertDialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                finish();
            }
        });
    }
}
