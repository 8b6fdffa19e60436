/*
 * Drives the profile screen. initView looks up every row and badge and makes this fragment their
 * click listener. initData runs from initResume and after a name change; it fetches the user
 * record, stores it as JSON in shared preferences and fills in the name, avatar, membership and
 * rank-dependent rows. A receiver registered while building the view and unregistered in
 * destroyView forwards notice broadcasts to mHandler, which shows the notice badge and also starts
 * the recharge screen. Each onResume empties listMember and requests the member list again, and
 * picking a new avatar shows it at once and uploads it as a base64 data URI.
 */
package net.selvitra.ljl.laoguigu2.UI.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.example.pictureselecterlib.PictureSelector;
import com.google.gson.Gson;

import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.Bean.DataBean;
import net.selvitra.ljl.laoguigu2.Bean.MemberAllEntity;
import net.selvitra.ljl.laoguigu2.Bean.MemberBean;
import net.selvitra.ljl.laoguigu2.Bean.UserbasicUpdateEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.MemberAllModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.UserBasicupdateModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.UserInquireModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.MemberAll;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserInquire;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserbasicUpdate;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.ReceiverService.listener.MyListener;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseFragment;
import net.selvitra.ljl.laoguigu2.UI.activity.MainActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VipRechargeActivity;
import net.selvitra.ljl.laoguigu2.UI.widget.OutLoginDialog;
import net.selvitra.ljl.laoguigu2.Util.BitmapToBase64;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.Logger;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.Util.Util;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class MeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Message codes for mHandler: SDK_PAY_FLAG is sent after logout, VipBtn by the membership card
     * and NoticeNum by the notice receiver.
     */
    private static final int SDK_PAY_FLAG =1;
    private static final int VipBtn=2;
    private static final int NoticeNum=3;
    /**
     * Last user record received by initData; setInitView reads it and is called only after it is
     * set non-null.
     */
    private DataBean mDataBean = null;
    private OutLoginDialog mOutLoginDialog;
    private TextView loginandname2;
    private TextView vipbg;
    private TextView vipbg2;
    private TextView endtime;
    private ConstraintLayout cardvip;
    private RelativeLayout historicalRecords;
    private RelativeLayout myorder;
    private RelativeLayout membership;  //会员管理
    private RelativeLayout appAdmin; //app后台运营
    private RelativeLayout feedbackbtn;
    private RelativeLayout setting;
    private RelativeLayout commonproblem;
    private RelativeLayout interest;
    private RelativeLayout questionAuditTeacher; //问答审核老师
    private RelativeLayout questionAndAnswerAudit; //问答审核管理员
    private RelativeLayout gfdy; //官方抖音
    private RelativeLayout mynotication; //我的通知
    private ImageView recharge;
    private TextView dztext;
    private TextView regist;
    private TextView nopay;
    private TextView havepay;
    private TextView mefragmentline;
    private TextView noticanum;
    private ImageView myheader;
    /**
     * Created on the first onResume and emptied on each later one before the member list request,
     * so memberall appends into it.
     */
    private ArrayList<MemberBean>listMember;
    private boolean isFirst=true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and then wired by the private overload below.
        View layout = View.inflate(context, R.layout.fragment_me, null);
        initView(layout);
        return layout;
    }


    /**
     * Finds every view and registers this fragment as click listener for the rows, the card, the
     * bills icon, the name and the avatar; the membership, status, balance and badge text views
     * get no listener.
     */
    private void initView(View layout) {
        feedbackbtn = layout.findViewById(R.id.feedback);;
        myorder = layout.findViewById(R.id.myorder);

        vipbg = layout.findViewById(R.id.vipbg);
        vipbg2= layout.findViewById(R.id.vipbg2);

        noticanum=layout.findViewById(R.id.noticanum);
        endtime= layout.findViewById(R.id.endtime);
        havepay = layout.findViewById(R.id.havepay);
        nopay = layout.findViewById(R.id.nopay);
        interest = layout.findViewById(R.id.interest);
        cardvip = layout.findViewById(R.id.cardvip);
        cardvip.setOnClickListener(this);
        loginandname2 = layout.findViewById(R.id.loginandname2);
        ImageView bills=layout.findViewById(R.id.bills);
        bills.setOnClickListener(this);
        historicalRecords = layout.findViewById(R.id.historicalRecords);

        membership = layout.findViewById(R.id.membership);
        appAdmin = layout.findViewById(R.id.appAdmin);
        mefragmentline=layout.findViewById(R.id.mefragmentline);

        mynotication=layout.findViewById(R.id.mynotication);
        commonproblem=layout.findViewById(R.id.commonproblem);
        questionAndAnswerAudit=layout.findViewById(R.id.questionAndAnswerAudit);
        questionAuditTeacher=layout.findViewById(R.id.questionAuditTeacher);
        gfdy=layout.findViewById(R.id.gfdy);

        myorder.setOnClickListener(this);
        feedbackbtn.setOnClickListener(this);
        membership.setOnClickListener(this);
        appAdmin.setOnClickListener(this);
        mynotication.setOnClickListener(this);
        questionAndAnswerAudit.setOnClickListener(this);
        questionAuditTeacher.setOnClickListener(this);
        gfdy.setOnClickListener(this);

        myheader=layout.findViewById(R.id.myheader);
        setting=layout.findViewById(R.id.setting);
        setting.setOnClickListener(this);
        commonproblem.setOnClickListener(this);
        interest.setOnClickListener(this);
        loginandname2.setOnClickListener(this);
        myheader.setOnClickListener(this);
        historicalRecords.setOnClickListener(this);
        ConstantUtil.firstLoad = false;
        // Registers the notice receiver each time the view is built, and destroyView unregisters
        // it. The receiver object is created once and reused.
        mainBroad();

    }

    @Override
    public void destroyView() {
        super.destroyView();
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on the registration made while building the view.
        context.unregisterReceiver(mainBroad);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first means each resume's response replaces, rather than extends, the earlier
        // member list.
        if(listMember==null){
            listMember=new ArrayList<>();
        }else{
            listMember.clear();
        }
        MemberAll.Model commentmodel = new MemberAllModel();
        commentmodel.loadData(memberall);
        
    }

    @Override
    public void initData() {
        NetAllObserver<AllDataEntity> observer = new NetAllObserver<AllDataEntity>() {
            @Override
            public void onHandle(AllDataEntity baseEntity) {
                // The record is saved even when its data is null, since Gson turns null into the
                // text "null", but the view is only filled in for a non-null record.
                if (baseEntity.getStatus().equals("200")) {
                    //更新完用户信息
                    mDataBean = baseEntity.getData();
                    Gson gson = new Gson();
                    String str = gson.toJson(mDataBean);
                    SharedPreferencesUtil.LoginUtil.saveUserInfo(str);
                    Logger.e("strjson", str);
                    if (mDataBean != null) {
                        setInitView();
                    }
                }
            }
        };
        UserInquire.Model model = new UserInquireModel();
        model.loadData(observer);
    }
    /**
     * 创建广播接收器
     */
    MainBroad mainBroad;

    /**
     * 注册通知提醒广播
     */
    private void mainBroad() {
        if (mainBroad == null) {
            mainBroad = new MainBroad();
        }
        IntentFilter intentFilter = new IntentFilter();
        // Priority 1000 only affects the delivery order of ordered broadcasts; the filter matches
        // just the one action string that MainBroad checks again.
        intentFilter.setPriority(1000);
        intentFilter.addAction("net.selvitra.ljl.laoguigu2.UI.activity.MainActivity");
        context.registerReceiver(mainBroad, intentFilter);
    }


    class MainBroad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again before posting; the badge itself is changed in mHandler,
            // not here.
            if ("net.selvitra.ljl.laoguigu2.UI.activity.MainActivity".equals(intent.getAction())) {
                Message msg = new Message();
                msg.what = NoticeNum;
                mHandler.sendMessage(msg);
            }
        }
    }



    @Override
    public void initResume() {
        super.initResume();
        // Refreshes the user record each time initResume runs, after the base class work.
        initData();

    }

    private void setInitView() {

        // When not logged in, nothing on this screen is changed, so text and visibility keep what
        // they showed before.
        if (ConstantUtil.IS_LOGINED) {
            try {
                // The avatar is set twice: first from a stream opened on the avatar URL, where any
                // failure is only printed, then by Glide below.
                URL thumb_u = new URL(mDataBean.getHeadimgurl());
                Drawable thumb_d = Drawable.createFromStream(thumb_u.openStream(), "src");

                myheader.setImageDrawable(thumb_d);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A random UUID signature gives each call a new cache key, so Glide fetches the URL
            // again instead of reusing a cached image; the request is tied to the application, not
            // to this fragment.
            RequestBuilder<Drawable> drawableRequestBuilder=Glide.with(AppApplication.getInstance()).load(mDataBean.getHeadimgurl())
                    .signature(new ObjectKey(UUID.randomUUID().toString()));
                    drawableRequestBuilder.into(myheader);

            // A type other than ConstantUtil.ranknum0 shows the member name in vipbg2 with the end
            // date followed by the suffix 到期; ranknum0 shows the member name in vipbg and hides
            // the date.
            if(!mDataBean.getType().equals(ConstantUtil.ranknum0)){
                vipbg.setVisibility(View.GONE);
                endtime.setVisibility(View.VISIBLE);
                vipbg2.setText(mDataBean.getMemberName());
                endtime.setText(mDataBean.getEndtime()+"到期");
                vipbg2.setVisibility(View.VISIBLE);
            }else {
                vipbg.setVisibility(View.VISIBLE);
                endtime.setVisibility(View.GONE);
                vipbg.setText(mDataBean.getMemberName());
                vipbg2.setVisibility(View.GONE);

            }
            // Ranks equal to ranknum3, ranknum4 or ranknum5 reveal the member management and
            // back-office rows together with their divider line.
            if(mDataBean.getRank().equals(ConstantUtil.ranknum5)||
                    mDataBean.getRank().equals(ConstantUtil.ranknum4)||mDataBean.getRank().equals(ConstantUtil.ranknum3)){
                membership.setVisibility(View.VISIBLE);
                appAdmin.setVisibility(View.VISIBLE);
                mefragmentline.setVisibility(View.VISIBLE);
            }
            // For ranknum2, the amount not yet withdrawn is profit minus withdrawn; a profit of
            // 150 with 50 withdrawn shows 100.
            if( mDataBean.getRank().equals(ConstantUtil.ranknum2)) {
                havepay.setText("已提现:"+mDataBean.getWithdraw());
                nopay.setText("未提现:"+(mDataBean.getProfit()-mDataBean.getWithdraw()));
            }

            loginandname2.setText(mDataBean.getName());

        }


    }
    /**
     * Created without a looper argument, so it uses the looper of the thread that constructs the
     * fragment; the receiver and the card click post here instead of acting directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    MainActivity activity=(MainActivity)getActivity();
                    Log.e("====tag","=====");
                    break;
                }
                case VipBtn:{
                    // Fragment.startActivity needs the fragment to be attached when the message is
                    // handled.
                    Intent intent=new Intent(context, VipRechargeActivity.class);
                    startActivity(intent);
                    break;
                }
                case NoticeNum:{
                    // The badge stays visible until the notification row is tapped, which hides it
                    // again.
                    noticanum.setVisibility(View.VISIBLE);
                    break;
                }

            }
        }
    };

    NetAllObserver memberall = new NetAllObserver<MemberAllEntity>() {
        @Override
        public void onHandle(MemberAllEntity baseEntity) {
            // Appends to listMember, which onResume has already created and emptied before
            // starting this request.
            listMember.addAll(baseEntity.getData());
        }
    };
    @Override
    public void onClick(View v) {
        // Most rows open a screen from the activity that AppApplication reports as current; the
        // card goes through mHandler, and the name row branches on the login state.
        switch (v.getId()) {
            case R.id.feedback: {//意见反馈
               JumpUtils.goFeedBackActivity(AppApplication.currentActivity());
                break;
            }
            case R.id.myorder: {//我的订单
                JumpUtils.goOrderActivity(AppApplication.currentActivity());
                break;
            }
            case R.id.appAdmin: {//后台网址跳转
               JumpUtils.goWebViewActivity(AppApplication.currentActivity(),"http://admin.example/schemeAppadmin/");
                break;
            }
            case R.id.membership: {//会员管理
                JumpUtils.goMemberShipActivity(AppApplication.currentActivity());
                break;
            }
            case R.id.commonproblem: {//常见问题
                JumpUtils.goFAQActivity(AppApplication.currentActivity());
                break;
            }
            case R.id.cardvip: {//会员充值
                Message msg = new Message();
                msg.what = VipBtn;
                mHandler.sendMessage(msg);
                break;
            }
            case R.id.loginandname2: {//点击切换账号
                // When logged in, tapping the name opens the logout dialog; otherwise it goes to
                // login using this fragment's context.
                if (ConstantUtil.IS_LOGINED) {
                    outlogin();
                } else {
                    JumpUtils.toLogin(context);
                }
                break;
            }
            case R.id.myheader: {//点击修改头像
                // Starts the picker whose result arrives in onActivityResult with request code 21.
                selectPicture();
                break;
            }
            case R.id.historicalRecords:{//历史记录
                JumpUtils.goHistoryActivity(AppApplication.currentActivity());
                break;
            }
            case R.id.setting:{//设置
                JumpUtils.goSetActivity(AppApplication.currentActivity());
                break;
            }
            case R.id.mynotication:{//我的通知
                JumpUtils.goMyNoticationActivity(AppApplication.currentActivity());
                // Opening the notification list hides the badge that NoticeNum showed.
                noticanum.setVisibility(View.GONE);
                break;
            }
            case R.id.questionAndAnswerAudit:{//问答审核
                JumpUtils.goQuestionAndAnswerAudit(AppApplication.currentActivity());
                break;
            }
            case R.id.questionAuditTeacher:{//问答审核老师
                JumpUtils.goQuesTionAuditTeacherActivity(AppApplication.currentActivity());
                break;
            }
            case R.id.gfdy:{//官方抖音
                JumpUtils.goWebViewActivity(AppApplication.currentActivity(), "https://v.douyin.com/JDVEwHG/");
                break;
            }
            case R.id.interest:{//感兴趣的
                JumpUtils.goInterestedActivity(AppApplication.currentActivity());
                break;
            }
            case R.id.bills:{//订阅详单
                JumpUtils.goBillsActivity(AppApplication.currentActivity());
                break;
            }
        }
    }
    private void outlogin() {
        // A new dialog is built on every tap of the name.
        mOutLoginDialog = new OutLoginDialog(context, R.style.ActionSheetDialogStyle);
        mOutLoginDialog.setOnItemClickListener(new OutLoginDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                // Only choice 1 logs out. It clears the saved login, posts SDK_PAY_FLAG to
                // mHandler and broadcasts MyListener.ACTION with state 1 so other listeners learn
                // of the logout; other choices do nothing.
                switch (type) {
                    case 1: {
                        SharedPreferencesUtil.LoginUtil.loginOut();
                        Message msg = new Message();
                        msg.what =SDK_PAY_FLAG;
                        mHandler.sendMessage(msg);
                        Intent intent = new Intent();
                        intent.setAction(MyListener.ACTION);
                        intent.putExtra("state", 1);
                        context.sendBroadcast(intent);
                        break;
                    }
                }
            }
        });
        mOutLoginDialog.setOnNameClickListener(new OutLoginDialog.OnNameChangeListener() {
            @Override
            public void onItemClick() {
                // After a name change the user record is fetched again so the new name reaches
                // loginandname2, and the soft keyboard is closed.
                MeFragment.this.initData();
                Util.hideSoftKeyboard(getActivity());
            }
        });
        mOutLoginDialog.show();

    }

    public void selectPicture() {
        // Request code 21 must match the check in onActivityResult.
        PictureSelector.create(this, 21)
                .selectPicture(true, 200, 200, 1, 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 with a returned Intent is handled; the picked file's path is read
        // from the image_Path extra.
        if (requestCode == 21 && data != null) {
            String picturePath = data.getStringExtra("image_Path");
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            // The decoded bitmap is shown at once, then Glide replaces it with a circle-cropped
            // copy.
            myheader.setImageBitmap(bitmap);

            //跳过内存和磁盘缓存
            RequestOptions requestOptions = RequestOptions.circleCropTransform()
                    .skipMemoryCache(true)
                    .signature(new ObjectKey(UUID.randomUUID().toString()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.icon_my_head)
                    .fallback(R.mipmap.icon_my_head)
                    .error(R.mipmap.icon_my_head);

            // The random signature, together with no memory or disk cache, makes Glide read the
            // file again, so a new picture saved under the same path is not replaced by a cached
            // one; the head icon covers loading, null and errors.
            Glide.with(this)
                    .load(picturePath)
                    .apply(requestOptions)
                    .into(myheader);
            // The same bitmap is encoded to base64 and given a data:image/jpeg header, forming the
            // data URI string that the upload model sends.
            String str = BitmapToBase64.bitmapToBase64(bitmap);
            str = "data:image/jpeg;base64," + str;

            NetAllObserver<UserbasicUpdateEntity> userbasicupdateobserver = new NetAllObserver<UserbasicUpdateEntity>() {
                @Override
                public void onHandle(UserbasicUpdateEntity baseEntity) {
                    // Success is reported with a toast only for status "200"; any other answer
                    // shows nothing.
                    if (baseEntity.getStatus().equals("200")) {
                        Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            UserbasicUpdate.Model commentmodel = new UserBasicupdateModel();
            commentmodel.loadData(str, userbasicupdateobserver);
        }

    }


}
