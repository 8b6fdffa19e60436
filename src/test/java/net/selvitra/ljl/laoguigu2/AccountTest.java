package net.selvitra.ljl.laoguigu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.selvitra.ljl.laoguigu2.UI.activity.ChangePwdActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.CodeActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.LoginActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.MainActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.PWDLoginActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.RegistActivity;
import net.selvitra.ljl.laoguigu2.ReceiverService.listener.MyListener;
import net.selvitra.ljl.laoguigu2.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import launcher.Host;

/** B1-B9: log in, register, reset the password, WeChat, log out, picture, nickname, the Me header. */
public class AccountTest extends AppTest {

    /** The Main screen on the Me tab, as the launcher leaves it once the terms are accepted. */
    private void meTab() {
        open(MainActivity.class);
        host.tap("我的");
        // Later taps need the Me header, so the helper returns only once it is on screen.
        awaitShown("loginandname2");
    }

    /** From the Me tab, logged out: the login screen, the phone typed, the code asked for. */
    private String askCode(String phone) {
        host.tap("loginandname2");
        awaitTop(LoginActivity.class);
        host.type("inputphone", phone);
        host.tap("getcode");
        awaitTop(CodeActivity.class);
        // The code exists only once the app's request reaches the backend, so it is polled for and
        // then read again to return it.
        await(() -> backend.lastSmsCode(phone) != null);
        return backend.lastSmsCode(phone);
    }

    private void awaitToast(String text) {
        // Compared from the expected side so a null last toast simply keeps the wait going.
        await(() -> text.equals(Host.lastToast()));
    }

    @Test
    public void passwordLoginFromTheMeTab() {
        meTab();
        host.tap("loginandname2");
        host.tap("密码登录");
        awaitTop(PWDLoginActivity.class);
        host.type("phonestr", USER);
        // A wrong password first; the app must stay on PWDLoginActivity after the toast.
        host.type("pwdstr", "654321");
        host.tap("login");
        awaitToast("密码错误");
        assertTrue(host.top() instanceof PWDLoginActivity);

        host.type("pwdstr", USER_PWD);
        host.tap("login");
        awaitTop(MainActivity.class);
        await(() -> "学员小王".equals(text("loginandname2")));
        // Takes the first broadcast carrying MyListener.ACTION; get() throws when none was sent,
        // which fails the test.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> MyListener.ACTION.equals(i.getAction())).findFirst().get();
        assertEquals("the login value stays in the app", RuntimeEnvironment.getApplication().getPackageName(), sent.getPackage());
    }

    @Test
    public void smsCodeLoginWithResendAfterTheCountdown() {
        meTab();
        host.tap("loginandname2");
        // Ten digits, so the number is refused with a toast and no code is asked for.
        host.type("inputphone", "1380000000");
        host.tap("getcode");
        assertEquals("请输入正确的手机号", Host.lastToast());
        host.back();

        String first = askCode(ADMIN);
        assertEquals("短信已发送至+" + ADMIN, text("tips"));
        // Types a code that surely differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        host.type("verificationCodeInput", first.equals("000000") ? "111111" : "000000");
        awaitToast("验证码错误或已过期");

        // Moves the clock 61 seconds so the countdown on "time" has run out and it offers the
        // resend.
        host.advance(61000);
        assertEquals("重新获取", text("time"));
        host.tap("time");
        awaitToast("发送成功");
        assertNotEquals("resend asks for a new code", first, backend.lastSmsCode(ADMIN));
        host.type("verificationCodeInput", backend.lastSmsCode(ADMIN));
        awaitTop(MainActivity.class);
        await(() -> "管理员".equals(text("loginandname2")));
    }

    @Test
    public void registerThenLogInWithThePrefilledForm() {
        meTab();
        host.tap("loginandname2");
        host.tap("注册账号");
        awaitTop(RegistActivity.class);
        // USER already exists in the backend, so registration must refuse it.
        host.type("inputphone", USER);
        host.tap("VerifBtn");
        awaitToast("手机号已注册！");

        String phone = "13900000001";
        host.type("inputphone", phone);
        host.tap("VerifBtn");
        await(() -> backend.lastSmsCode(phone) != null);
        host.type("codetext", backend.lastSmsCode(phone));
        // Five characters is under the minimum of six; assertNull then confirms no user was
        // created.
        host.type("pwdstr", "12345");
        host.tap("register");
        assertEquals("请输入至少6位数的密码", Host.lastToast());
        assertNull(backend.user(phone));

        host.type("pwdstr", "secret6");
        host.tap("register");
        awaitTop(PWDLoginActivity.class);
        // After registering, the login form arrives with the new phone already filled in, so only
        // login is tapped.
        assertEquals(phone, text("phonestr"));
        host.tap("login");
        awaitTop(MainActivity.class);
        // Waits until the backend holds the new user and the header no longer shows the logged-out
        // text.
        await(() -> phone.equals(backend.user(phone).get("phone").getAsString()) && !"点击登录".equals(text("loginandname2")));
    }

    @Test
    public void forgottenPasswordIsResetThroughTheSmsCode() {
        meTab();
        host.tap("loginandname2");
        host.tap("密码登录");
        host.tap("forgetPWD");
        host.type("inputphone", "1380000000");
        host.tap("verification");
        assertEquals("请输入正确的手机号!", Host.lastToast());
        host.type("inputphone", USER);
        host.tap("verification");
        awaitTop(CodeActivity.class);
        await(() -> backend.lastSmsCode(USER) != null);
        host.type("verificationCodeInput", backend.lastSmsCode(USER));
        awaitTop(ChangePwdActivity.class);
        // An empty new password is refused before anything is sent.
        host.tap("inputnewbtn");
        assertEquals("请输入新密码", Host.lastToast());
        host.type("inputnewpwd", "newpass1");
        host.tap("inputnewbtn");
        awaitTop(MainActivity.class);
        assertEquals("密码修改成功,请重新登陆", Host.lastToast());

        // The old password must now fail and only the new one log in.
        open(PWDLoginActivity.class);
        host.type("phonestr", USER);
        host.type("pwdstr", USER_PWD);
        host.tap("login");
        awaitToast("密码错误");
        host.type("pwdstr", "newpass1");
        host.tap("login");
        awaitTop(MainActivity.class);
    }

    /** WeChat's part: its app hands the auth code to WXEntryActivity. */
    private void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        host.weChat(resp);
    }

    @Test
    public void weChatOfANewUserBindsAPhoneThenLogsIn() {
        meTab();
        host.tap("setting");
        host.tap("绑定微信");
        // An unknown WeChat code sends the app to LoginActivity titled for binding a phone.
        weChatAnswers("wx-user-1");
        awaitTop(LoginActivity.class);
        assertEquals("绑定手机号", text("logintitle"));
        host.type("inputphone", TEACHER);
        host.tap("getcode");
        await(() -> backend.lastSmsCode(TEACHER) != null);
        host.type("verificationCodeInput", backend.lastSmsCode(TEACHER));
        await(() -> !(host.top() instanceof CodeActivity));
        // The single row in the wechat table must point at TEACHER's user id.
        JsonObject bound = backend.table("wechat").get(0);
        assertEquals(backend.user(TEACHER).get("id").getAsInt(), bound.get("userId").getAsInt());
        host.back();
        awaitShown("vipbg2");
        host.tap("setting");
        assertEquals("已绑定", text("textView97"));

        // Logs out through the settings confirm button; the 1100 ms advance lets the delayed step
        // finish before the same WeChat code is answered again, this time logging in as the bound
        // TEACHER.
        host.tap("SecurityProtocol");
        host.tap("btn_sure");
        host.back();
        host.advance(1100);
        weChatAnswers("wx-user-1");
        host.back();
        awaitTop(MainActivity.class);
        host.tap("我的");
        await(() -> "李老师".equals(text("loginandname2")));
    }

    @Test
    public void logOutFromSettingsOrTheAccountSheet() {
        meTab();
        login(USER, USER_PWD);
        host.tap("setting");
        host.tap("SecurityProtocol");
        // Cancelling the confirm sheet leaves the user logged in; only btn_sure logs out.
        host.tap("btn_cancle");
        host.tap("SecurityProtocol");
        host.tap("btn_sure");
        host.back();
        // After the delay the app is on the Video tab, where loginandname2 is absent.
        host.advance(1100);
        assertNull("back on the Video tab", host.find("loginandname2"));
        host.tap("我的");
        host.tap("loginandname2");
        assertTrue(host.top() instanceof LoginActivity);
        host.back();

        login(TEACHER, TEACHER_PWD);
        host.tap("我的");
        await(() -> "李老师".equals(text("loginandname2")));
        host.tap("loginandname2");
        host.tap("out_login_exit");
        host.advance(1100);
        host.tap("我的");
        host.tap("loginandname2");
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void profilePictureIsPickedAndUploaded() throws Exception {
        File picture = File.createTempFile("avatar", ".png");
        // A real 60 by 40 PNG, so the app has an image to read.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        meTab();
        login(USER, USER_PWD);
        host.tap("myheader");
        // The last outside intent must be the picker request the tap started.
        assertEquals(Intent.ACTION_GET_CONTENT, host.outside.get(host.outside.size() - 1).getAction());
        host.answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        awaitToast("上传成功");
        // The backend stores the upload under a name ending in -avatar1.jpg.
        assertTrue(backend.user(USER).get("headimgurl").getAsString().endsWith("-avatar1.jpg"));
    }

    @Test
    public void nicknameChangeAndAccountSwitchThroughTheAccountSheet() {
        meTab();
        login(USER, USER_PWD);
        await(() -> "学员小王".equals(text("loginandname2")));
        host.tap("loginandname2");
        // An empty nickname is refused with a toast.
        host.tap("out_login_name_ok");
        assertEquals("请输入昵称", Host.lastToast());
        host.type("out_login_name", "小王同学");
        host.tap("out_login_name_ok");
        await(() -> "小王同学".equals(text("loginandname2")));
        // A saved nickname closes the account sheet, so its switch entry is gone.
        assertNull("sheet closed", host.find("out_login_switch"));
        assertEquals("小王同学", backend.user(USER).get("name").getAsString());

        host.tap("loginandname2");
        host.tap("切换账号");
        host.tap("密码登录");
        host.type("phonestr", TEACHER);
        host.type("pwdstr", TEACHER_PWD);
        host.tap("login");
        awaitTop(MainActivity.class);
        await(() -> "李老师".equals(text("loginandname2")));
    }

    @Test
    public void meHeaderShowsTheMembership() {
        meTab();
        // Logged out, the header shows the log-in prompt.
        assertEquals("点击登录", text("loginandname2"));
        login(TEACHER, TEACHER_PWD);
        await(() -> "李老师".equals(text("loginandname2")));
        assertEquals("年度会员", text("vipbg2"));
        assertEquals("2099-12-31到期", text("endtime"));
        // A member sees vipbg2 and not vipbg, and without rank 3 no membership entry.
        assertNull(host.find("vipbg"));
        assertNull("no admin entries", host.find("membership"));
    }

    @Test
    public void adminEntriesForRank3AndTheWithdrawLineForRank2() {
        // Rank 2 with withdraw 12.5 and profit 40 should show 12.5 withdrawn and 40 minus 12.5,
        // 27.5, not yet withdrawn, with no appAdmin entry.
        JsonObject agent = backend.user(USER);
        agent.addProperty("rank", "2");
        agent.addProperty("withdraw", 12.5);
        agent.addProperty("profit", 40);
        meTab();
        login(USER, USER_PWD);
        await(() -> "已提现:12.5".equals(text("havepay")));
        assertEquals("未提现:27.5", text("nopay"));
        assertNull(host.find("appAdmin"));

        host.tap("loginandname2");
        host.tap("切换账号");
        host.tap("密码登录");
        host.type("phonestr", ADMIN);
        host.type("pwdstr", ADMIN_PWD);
        host.tap("login");
        awaitTop(MainActivity.class);
        await(() -> "管理员".equals(text("loginandname2")));
        // The admin account gets membership, appAdmin and the visible mefragmentline.
        assertNotNull(host.find("membership"));
        assertNotNull(host.find("appAdmin"));
        assertEquals(View.VISIBLE, host.find("mefragmentline").getVisibility());
    }

    @Test
    public void aRequestWithoutAValidTokenLeadsToTheLoginScreen() {
        meTab();
        // Tapping bills while logged out makes a request without a valid token, and the app must
        // answer by opening LoginActivity.
        host.tap("bills");
        awaitTop(LoginActivity.class);
    }
}
