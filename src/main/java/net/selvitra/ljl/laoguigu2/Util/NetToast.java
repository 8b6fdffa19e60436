/*
 * Turns a server status code into a toast, changing login flags on the way, and checks the server
 * for a newer app version. netToast compares the status with fixed code strings. It clears
 * ConstantUtil.IS_LOGINED on "408", lets "401.1" toast only while ConstantUtil.firstLoadToast is
 * set, and logs out on "401.2". updateversion sends a VersionsSelectModel request, and its
 * observer shows UpdateFragment when the server's edition string differs from the installed
 * version name.
 */
package net.selvitra.ljl.laoguigu2.Util;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;

import net.selvitra.ljl.laoguigu2.Bean.VersionsSelectEntity;
import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.VersionsSelectModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.VersionsSelect;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.UI.activity.SetActivity;
import net.selvitra.ljl.laoguigu2.UpdateVersion.UpdateFragment;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class NetToast {
    /**
     * Computed once when the class loads, so every update dialog in one process gets the same file
     * name.
     */
    private static final String apkName = "laoguigu" + Calendar.getInstance().getTimeInMillis();

    public static <T extends BaseEntity> void netToast(T entity) {
        String message;
        String code = entity.getStatus();
        if ("408".equals(code)) {
            message = "登陆过期，请重新登陆!";
            ConstantUtil.IS_LOGINED = false;
        } else if ("401.1".equals(code)) {
            message = "用户未登陆！";
            //不弹出吐司了
            if (!ConstantUtil.firstLoadToast) {
                return;
            }
            ConstantUtil.firstLoadToast = false;
        } else if ("401.2".equals(code)) {
            SharedPreferencesUtil.LoginUtil.loginOut();
            message = "你的账户已在其他设备上登陆了，请确认退出后再登陆！";
        } else if ("403.9".equals(code)) {
            message = "手机号已注册！";
        } else if ("408.8".equals(code)) {
            message = "支付方式不能为空！";
        } else if ("500".equals(code)) {
            message = "注册失败";
        } else if ("600".equals(code)) {
            // The "" + concatenation turns a null message into the text "null" rather than
            // throwing.
            message = "" + entity.getMsg();
        } else if ("800".equals(code)) {
            message = "找不到账号，请用验证码登录";
        } else {
            message = "" + entity.getMsg();
        }

        Toast.makeText(AppApplication.getInstance(), message
                , Toast.LENGTH_SHORT).show();
    }

    public static void updateversion() {

        NetAllObserver<VersionsSelectEntity> observerVersions = new NetAllObserver<VersionsSelectEntity>() {
            @Override
            public void onHandle(VersionsSelectEntity baseEntity) {
                // Only status "200" is handled; any other response is dropped without a message.
                if (baseEntity.getStatus().equals("200")) {
                    String oldVersion = Util.getAppVersionName(AppApplication.currentActivity());
                    String apkurl = baseEntity.getData().getUrl();
                    String illustrate = baseEntity.getData().getIllustrate();
                    if (apkurl.equals("")) return;

                    // Any difference counts, not just a higher number: server "1.2" against
                    // installed "1.3" still opens the dialog. The cast below needs the current
                    // activity to be a FragmentActivity.
                    if (!baseEntity.getData().getEdition().equals(oldVersion)) {
                        UpdateFragment.showFragment((FragmentActivity) AppApplication.currentActivity(), false, apkurl, apkName, illustrate, "net.selvitra.ljl.laoguigu2");
                    } else {
                        // The up-to-date toast appears only on SetActivity, so checks started from
                        // other screens stay silent.
                        if (AppApplication.currentActivity() instanceof SetActivity) {
                            ToastUtils.showShort("已经是最新版本,感谢使用");
                        }
                    }
                }
            }
        };

        VersionsSelect.Model model = new VersionsSelectModel();
        model.loadData(observerVersions);
    }
}
