/*
 * A settings screen that shows the app version and whether WeChat is bound, and turns row taps
 * into actions: privacy page, logout confirmation, invite sharing, official site and an update
 * check. initView must run before initData, because initData writes into the setversion view that
 * initView looks up. All rows except the back arrow share one listener, and onClick picks the
 * action by view id. Logging out happens only inside the confirmation dialog: it clears the stored
 * login and broadcasts the new state, and the screen stays open.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.Bean.DataBean;
import net.selvitra.ljl.laoguigu2.MVP.Model.GetInviteurlModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.GetInviteurlCode;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.ReceiverService.listener.MyListener;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.NetToast;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.Util.Util;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

/*设置*/
public class SetActivity extends BaseActivity implements View.OnClickListener {
    private  RelativeLayout catupdate;
    /**
     * Kept as a field because initData fills it after initView has looked it up.
     */
    private TextView setversion;
    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        catupdate = findViewById(R.id.catupdate);
        RelativeLayout securityProtocol = findViewById(R.id.SecurityProtocol);
        RelativeLayout aboutPrivacy = findViewById(R.id.aboutPrivacy);
        RelativeLayout share_app = findViewById(R.id.share_app);
        RelativeLayout OfficialWeb = findViewById(R.id.OfficialWeb);

        // These rows share this activity's onClick, which dispatches on the tapped view's id.
        OfficialWeb.setOnClickListener(this);
        securityProtocol.setOnClickListener(this);
        aboutPrivacy.setOnClickListener(this);
        share_app.setOnClickListener(this);
        catupdate.setOnClickListener(this);
        setversion = findViewById(R.id.setversion);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetActivity.this.finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The version name from Util.getAppVersionName is shown as is, with no prefix.
        String version = Util.getAppVersionName(this);
        setversion.setText(version);

        DataBean userinfo = SharedPreferencesUtil.LoginUtil.getUserInfo();
        // With no stored user info, or an account without WeChat bound, textView97 keeps the text
        // from the layout.
        if (userinfo != null) {
            if (userinfo.isBindWechat()) {
                TextView textView97 = findViewById(R.id.textView97);
                textView97.setText("已绑定");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    /**
     * Public and takes a View, so it can serve as a click handler; the result of the request does
     * not come back to this activity.
     */
    public void WXlogin(View view) {
        //向微信发起授权请求
        final SendAuth.Req req = new SendAuth.Req();
        // WeChat's snsapi_userinfo scope asks for permission to read the user's profile, not just
        // a silent login.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        //微信回调到WXEntryActivity
        AppApplication.getApi().sendReq(req);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aboutPrivacy:
                JumpUtils.goPrivacyActivity(this, "https://www.app-portal.example/schemeApp/privacyPolicy.jsp");
                break;

            // The SecurityProtocol row opens the logout confirmation rather than a document.
            case R.id.SecurityProtocol:
                outLoginNotice();
                break;
            case R.id.share_app:
                // The invite URL is fetched first; the share sheet opens only once the response
                // arrives.
                NetAllObserver observer = new NetAllObserver<AllDataEntity>() {

                    @Override
                    public void onHandle(AllDataEntity baseEntity) {
                        // Only status "200" leads to a share; any other status is ignored without
                        // feedback.
                        if (baseEntity.getStatus().equals("200")) {
                            Util.showWXShare(baseEntity.getUrl(), "给你分享成功老板的经验，快来体验吧", 0);
                        }
                    }
                };
                GetInviteurlCode.Model model = new GetInviteurlModel();
                model.loadData(observer);
                break;
            case R.id.OfficialWeb:
                JumpUtils.goWebViewActivity(this, "https://www.app-home.example/");
                break;
            case R.id.catupdate:
                // NetToast.updateversion does the whole check; this screen only triggers it.
                NetToast.updateversion();
                break;
        }
    }

    private void outLoginNotice() {
        // The dialog is shown first, and its window content is then replaced with pop_user, so the
        // findViewById calls below search that layout.
        AlertDialog builder = new AlertDialog.Builder(SetActivity.this).create();
        builder.show();
        if (builder.getWindow() == null) return;
        builder.getWindow().setContentView(R.layout.pop_user);
        TextView msg = builder.findViewById(R.id.tv_msg);
        Button cancle = builder.findViewById(R.id.btn_cancle);
        Button sure = builder.findViewById(R.id.btn_sure);
        // If any view is missing, the dialog stays on screen with no buttons wired.
        if (msg == null || cancle == null || sure == null) return;
        msg.setText("退出登陆后得重新登陆，是否退出？");
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored login is cleared before the broadcast, so receivers see the
                // logged-out state; the extra "state" = 1 carries that state.
                SharedPreferencesUtil.LoginUtil.loginOut();
                Intent intent = new Intent();
                intent.setAction(MyListener.ACTION);
                intent.putExtra("state", 1);
                sendBroadcast(intent);
                builder.dismiss();
            }
        });
    }

}
