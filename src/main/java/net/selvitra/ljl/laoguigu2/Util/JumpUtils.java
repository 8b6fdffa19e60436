/*
 * Static helpers that each build an explicit Intent for one screen, attach any extras it needs and
 * start it, with no state shared between calls. Extras are plain ids, URLs and strings, or whole
 * beans turned into JSON with Gson, so the receiving screen has to read the same key and parse
 * into the same bean type. Some helpers call startActivity on the Context or Activity passed in.
 * Others hand the Intent to ActivityUtils.startActivity, and there the passed Activity only serves
 * as the Intent's context. goUpLoadVideo is the only helper that checks anything first:
 * permissions and login state.
 */
package net.selvitra.ljl.laoguigu2.Util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.AskBean;
import net.selvitra.ljl.laoguigu2.Bean.AskcommentsBean;
import net.selvitra.ljl.laoguigu2.Bean.BookListBean;
import net.selvitra.ljl.laoguigu2.Bean.MediaItemBean;
import net.selvitra.ljl.laoguigu2.Bean.StuCategoryalljsonBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoDataBean;
import net.selvitra.ljl.laoguigu2.UI.activity.AMAPActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.AddressEditActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.BannerWebViewActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.BillsActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.BillsUserActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.BookCatalogActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.BuyBookActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.ChangePwdActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.CodeActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.FAQActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.FeedBackActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.InterestedActivity.InterestedActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.LoginActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.MemberShipActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.NoticationActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.OrderActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.OrderDetailActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.PWDForgetActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.PWDLoginActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.QACommentDetailActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.QADetailsActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.QuestionAuditTeacherActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.RegistActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.SearchActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.SelectVideoActitity;
import net.selvitra.ljl.laoguigu2.UI.activity.SetActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.SignUpDetailsActivity2;
import net.selvitra.ljl.laoguigu2.UI.activity.UpLoadVideoDetailedActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VideoItemActivity.VideoItemActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VideoPlayActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VideoQAnswerAuditActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VipRechargeActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.WebViewAllActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.historyActivity.HistoryActivity;

/**
 * 辅助跳转类
 */
public class JumpUtils {

    /**
     * The book id is passed under the key "catalog", not "bookid", so BookCatalogActivity has to
     * read "catalog".
     */
    public static void goBookCatalogActivity(Activity activity, String bookid) {
        Intent intent = new Intent(activity, BookCatalogActivity.class);
        intent.putExtra("catalog", bookid);
        activity.startActivity(intent);
    }


    /**
     * The id goes in as an int extra under "bookid", so the receiver must read it with
     * getIntExtra. goBuyBookActivity uses the same key with whatever type getId returns.
     */
    public static void goOrderDetailActivity(Activity activity, int bookid) {
        Intent intents = new Intent(activity, OrderDetailActivity.class);
        intents.putExtra("bookid", bookid);
        activity.startActivity(intents);
    }

    /**
     * position must be a valid index into bookList, or get throws IndexOutOfBoundsException before
     * anything starts. Only that entry's id is passed, under "bookid".
     */
    public static void goBuyBookActivity(Context activity, List<BookListBean> bookList, int position) {

        Intent commonproblem = new Intent(activity, BuyBookActivity.class);
        commonproblem.putExtra("bookid", bookList.get(position).getId());
        activity.startActivity(commonproblem);

    }
    /**
     * 仅登录跳转
     *
     * @param mContext
     */
    public static void toLogin(Context mContext) {
        // The bundle is null here, so what reaches LoginActivity depends on how IntentTools treats
        // a missing bundle.
        IntentTools.getInstance().intent(mContext, LoginActivity.class, null);
    }

    /**
     * 登录跳转 （需传值）
     *
     * @param mContext
     * @param bundle
     */
    public static void toLogin(Context mContext, Bundle bundle) {
        IntentTools.getInstance().intent(mContext, LoginActivity.class, bundle);
    }

    /**
     * mode only selects the mode flag. Exactly 3 sends "pwdToCodeLogin" = 3, and any other value
     * (0, 1, 5 and so on) sends 2. The phone is passed unchanged in both branches, null included.
     */
    public static void goCodeLogin(Activity activity, int mode, String ph) {
        Intent pay = new Intent(activity, CodeActivity.class);
        if (mode == ConstantUtil.changepwdint) {
            pay.putExtra("pwdToCodeLogin", ConstantUtil.changepwdint);
            pay.putExtra("phone", ph);
        } else {
            pay.putExtra("pwdToCodeLogin", ConstantUtil.pwdToCodeLoginInt);
            pay.putExtra("phone", ph);
        }
        activity.startActivity(pay);
    }

    public static void goFAQActivity(Activity activity) {
        Intent commonproblem = new Intent(activity, FAQActivity.class);
        activity.startActivity(commonproblem);

    }

    public static void goPWDLoginActivity(Activity activity) {
        Intent pwdlogin = new Intent(activity, PWDLoginActivity.class);
        activity.startActivity(pwdlogin);

    }

    /**
     * The URL opens in BannerWebViewActivity under ConstantUtil.bannerUrl. goWebViewActivity uses
     * a different screen and a different key, so the two cannot be swapped.
     */
    public static void goPrivacyActivity(Activity loginActivity, String url) {

        Intent intent = new Intent(loginActivity, BannerWebViewActivity.class);
        intent.putExtra(ConstantUtil.bannerUrl, url);
        loginActivity.startActivity(intent);
    }

    public static void goWebViewActivity(Activity loginActivity, String url) {
        Intent intent = new Intent(loginActivity, WebViewAllActivity.class);
        intent.putExtra(ConstantUtil.webviewUrl, url);
        loginActivity.startActivity(intent);
    }

    /**
     * Only the id of the entry at position is sent, under "setVideoId". The position must lie
     * inside datastr, or get throws before anything starts.
     */
    public static void goVideoPlayActivity3(Context mContext, ArrayList<VideoDataBean> datastr, int position) {
        Intent intent = new Intent(mContext, VideoPlayActivity.class);
        intent.putExtra("setVideoId", datastr.get(position).getId());
        mContext.startActivity(intent);
    }

    public static void goChangePwdActivity(Activity activity) {
        Intent seteditpwd = new Intent(activity, ChangePwdActivity.class);
        activity.startActivity(seteditpwd);
    }

    public static void goQACommentDetailActivity(Activity activity, List<AskcommentsBean> askcommentsBeanList, int QAComID, int position) {
        Intent starter = new Intent(activity, QACommentDetailActivity.class);
        Gson gson = new Gson();
        // The whole comment entry at position becomes JSON under "jsonAskBean", and QAComID goes
        // along separately as the int "qacomid".
        String jsonAskBean = gson.toJson(askcommentsBeanList.get(position));
        starter.putExtra("jsonAskBean", jsonAskBean);
        starter.putExtra("qacomid", QAComID);
        activity.startActivity(starter);

    }

    public static void goQADetailsActivity(Context context, BaseQuickAdapter adapter, int position) {
        Intent intent = new Intent(context, QADetailsActivity.class);
        //把点击的条目转成 json 传给详情页
        Gson gson = new Gson();
        // getData on the raw adapter type is assigned to a List<AskBean> with no check. The
        // position is the index of the clicked row and must lie inside that list.
        List<AskBean> askBeanList = adapter.getData();
        String jsonAskBean=gson.toJson(askBeanList.get(position));
        Log.e("askBeanList", jsonAskBean);
        intent.putExtra("jsonAskBean",jsonAskBean);
        context.startActivity(intent);

    }

    public static void goOrderActivity(Activity activity) {
        Intent myorder = new Intent(activity, OrderActivity.class);
        activity.startActivity(myorder);

    }

    public static void goSetActivity(Activity currentActivity) {
        Intent setting = new Intent(currentActivity, SetActivity.class);
        currentActivity.startActivity(setting);
    }

    public static void goHistoryActivity(Activity currentActivity) {
        Intent historicalRecords = new Intent(currentActivity, HistoryActivity.class);
        currentActivity.startActivity(historicalRecords);
    }
    public static void goBillsActivity(Activity activity){

        Intent intent=new Intent(activity, BillsActivity.class);
        activity.startActivity(intent);

    }
    /**
     * The user id goes under ConstantUtil.userid as an int, so BillsUserActivity opens for that
     * given user rather than the signed-in one.
     */
    public static void goBillsUserActivity(Activity activity, int sUserId){

        Intent intent=new Intent(activity, BillsUserActivity.class);
        intent.putExtra(ConstantUtil.userid,sUserId);
        activity.startActivity(intent);

    }

    public static void goInterestedActivity(Activity activity) {
        Intent interest = new Intent(activity, InterestedActivity.class);
        activity.startActivity(interest);
    }

    public static void goFeedBackActivity(Activity currentActivity) {
        Intent feedback = new Intent(currentActivity, FeedBackActivity.class);
        currentActivity.startActivity(feedback);
    }

    public static void goMemberShipActivity(Activity currentActivity) {

        Intent membership = new Intent(currentActivity, MemberShipActivity.class);
        currentActivity.startActivity(membership);
    }

    public static void goAddressEditActivity(Activity currentActivity) {

        Intent intent=new Intent(currentActivity, AddressEditActivity.class);
        currentActivity.startActivity(intent);


    }

    public static void goQuestionAndAnswerAudit(Activity currentActivity){
        Intent intent=new Intent(currentActivity, VideoQAnswerAuditActivity.class);
        currentActivity.startActivity(intent);
    }
    public static void goQuesTionAuditTeacherActivity(Activity currentActivity){
        Intent intent=new Intent(currentActivity, QuestionAuditTeacherActivity.class);
        currentActivity.startActivity(intent);
    }

    public static void goVipRechargeActivity(Activity currentActivity) {
        Intent intent=new Intent(currentActivity, VipRechargeActivity.class);
        currentActivity.startActivity(intent);

    }

    /**
     * This overload adds "videoid" and starts through ActivityUtils. The one above calls
     * currentActivity.startActivity with no extras.
     */
    public static void goVipRechargeActivity(Activity currentActivity, int videoid) {
        Intent intent=new Intent(currentActivity, VipRechargeActivity.class);
        intent.putExtra("videoid", videoid);
        ActivityUtils.startActivity(intent);
    }

    public static void goSearchActivity(Activity activity) {
        Intent intent=new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);

    }
    public static void goSignUpDetailsActivity(Activity activity,String signtype){
        Intent intent=new Intent(activity, SignUpDetailsActivity2.class);
        // The sign-up type string reaches SignUpDetailsActivity2 under the key "signupdata".
        intent.putExtra("signupdata",signtype);
        ActivityUtils.startActivity(intent);
    }
    /**
     * Nothing starts, and no message is shown here, unless the permission check for storage and
     * camera (request code 34) returns true and the stored login state is true.
     */
    public static void goUpLoadVideo(Activity activity,String videotype,int vid){
        /**
         * 检查权限和登录
         */
       boolean checkPermissionFirst=Permisstion.checkPermissionFirst(activity, 34, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        // The permission check runs before this line whatever the login state. Because of &&, the
        // login state is read only when that check passed.
        if(checkPermissionFirst && SharedPreferencesUtil.LoginUtil.getLoginState()){
            Intent intent=new Intent(activity, SelectVideoActitity.class);
            intent.putExtra("videoProbType",videotype);
            // "videoProbType" and ConstantUtil.vId are the same keys that goUpLoadVideoDetailed
            // uses, so the type and id can pass from one upload screen to the next unchanged.
            intent.putExtra(ConstantUtil.vId,vid);
            ActivityUtils.startActivity(intent);
        }


    }

    public static void goUpLoadVideoDetailed(Activity activity,MediaItemBean mMediaItemBean,String videotype,int vid){
        Intent intent=new Intent(activity, UpLoadVideoDetailedActivity.class);
        Gson gson = new Gson();
        // The selected media item travels as a JSON string under "mMediaItemBean", so
        // UpLoadVideoDetailedActivity has to parse it back into MediaItemBean.
        String videoItem=gson.toJson(mMediaItemBean);
        intent.putExtra("mMediaItemBean",videoItem);
        intent.putExtra("videoProbType",videotype);
        intent.putExtra(ConstantUtil.vId,vid);
        ActivityUtils.startActivity(intent);
    }

    public static void goMyNoticationActivity(Activity currentActivity) {

        Intent intent=new Intent(currentActivity, NoticationActivity.class);
        ActivityUtils.startActivity(intent);
    }


    public static void goPWDForgetActivity(Activity pwdLoginActivity) {
        Intent pwdlogin = new Intent(pwdLoginActivity, PWDForgetActivity.class);
        ActivityUtils.startActivity(pwdlogin);

    }

    public static void goLoginActivity(Activity pwdLoginActivity) {
        Intent login = new Intent(pwdLoginActivity, LoginActivity.class);
        ActivityUtils.startActivity(login);
    }

    public static void goRegistActivity(Activity pwdLoginActivity) {
        Intent regist = new Intent(pwdLoginActivity, RegistActivity.class);
        ActivityUtils.startActivity(regist);

    }

    public static void goAMap(Activity currentActivity) {
        Intent regist = new Intent(currentActivity, AMAPActivity.class);
        ActivityUtils.startActivity(regist);

    }

    public static void goVideoItemActivity(Context context, StuCategoryalljsonBean category) {
        Intent regist = new Intent(context, VideoItemActivity.class);
        // The category JSON is put in a Bundle and then merged with putExtras, so the receiver
        // finds it as a string extra under ConstantUtil.videoItem.
        Bundle bundle =new Bundle();
        String jsonBundle = new Gson().toJson(category);
        bundle.putString(ConstantUtil.videoItem,jsonBundle);
        regist.putExtras(bundle);
        ActivityUtils.startActivity(regist);
    }
}
