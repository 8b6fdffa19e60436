/*
 * Drives the VIP purchase, member administration and class sign-up screens end to end through the
 * shared host, then checks both what the screens show and what the backend recorded. Each test
 * logs in first, or deliberately does not, then opens the tabs or a screen directly and taps views
 * found by id or by visible text. Private helpers wrap the repeated steps: reaching the Me tab,
 * buying the first package, filling the sign-up form and choosing a city. Orders are read back
 * from the backend by their type string: the VIP flow in payVip produces type 6, and the sign-up
 * flow produces type 5.
 */
package net.selvitra.ljl.laoguigu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import net.selvitra.ljl.laoguigu2.UI.activity.AMAPActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.BillsUserActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.LoginActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.MainActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.MemberShipActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.PayActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VipRechargeActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.WebViewAllActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import launcher.Host;

/** H1-H4 VIP packages, paying for one, member management, the back office; L1-L3 class sign-up. */
public class MemberTest extends AppTest {

    /**
     * Reopens the main screen on every call, so callers get the tab bar no matter which screen
     * login or an earlier step left on top.
     */
    private void meTab() {
        open(MainActivity.class);
        host.tap("我的");
    }

    /**
     * Returns the first backend order whose type equals the given string, or null while none
     * exists. That null lets tests poll it inside await until the app's request has reached the
     * backend.
     */
    private JsonObject order(String type) {
        return backend.orders().stream().filter(o -> type.equals(o.get("type").getAsString())).findFirst().orElse(null);
    }

    /** Buys the first VIP package through the screens; the order stays unpaid. */
    private JsonObject payVip() {
        open(VipRechargeActivity.class);
        awaitShown("30天畅看付费视频");
        host.tap("30天畅看付费视频");
        awaitTop(PayActivity.class);
        host.tap("paybtn");
        // Waits on the backend rather than on a screen change, because the pay button only posts
        // the order. The order is then fetched again, since the lambda's result is not kept.
        await(() -> order("6") != null);
        return order("6");
    }

    /**
     * The sex is passed as the visible word; the successful sign-up test shows that the backend
     * stores 男 as 1.
     */
    private void fillSignUp(String name, String sex, String age, String idCar, String phone, String company) {
        host.type("signname", name);
        host.type("signsex", sex);
        host.type("signage", age);
        host.type("signidCar", idCar);
        host.type("signphone", phone);
        host.type("signcompany", company);
    }

    /**
     * Walks the cascading picker one level per tap: province, then city, then district. The
     * sign-up test checks that the field then shows the three names joined without separators.
     */
    private void pickCity() {
        host.tap("signcity");
        host.tap("广东省");
        host.tap("广州市");
        host.tap("天河区");
    }

    @Test
    public void vipCardListsThePackages() {
        // The package list loads from the backend, so the test waits for the last package's title
        // before checking the price and the first title on the same screen.
        login(USER, USER_PWD);
        meTab();
        host.tap("cardvip");
        awaitTop(VipRechargeActivity.class);
        awaitShown("365天畅看付费视频");
        assertNotNull(host.find("￥298.0"));
        assertNotNull(host.find("30天畅看付费视频"));
    }

    @Test
    public void payingAPackageRunsToWeChatAndGrantsNothing() {
        login(USER, USER_PWD);
        meTab();
        // Clears earlier log lines, so the awaited log entry can only come from this test's
        // payment.
        ShadowLog.clear();
        open(VipRechargeActivity.class);
        awaitShown("30天畅看付费视频");
        host.tap("30天畅看付费视频");
        awaitTop(PayActivity.class);
        // The confirm label carries the chosen package's price, 30.0 for the first package.
        assertEquals("确认支付￥30.0元", text("paybtn"));
        host.tap("paybtn");
        await(() -> order("6") != null);
        JsonObject o = order("6");
        // Status 1 with tier 1 is the unpaid order for the first package; nothing in this run
        // moves it further.
        assertEquals("1", o.get("status").getAsString());
        assertEquals(1, o.get("tierId").getAsInt());
        // the WeChat request was built and handed to the SDK, which refuses it (no WeChat app)
        await(() -> ShadowLog.getLogsForTag("TAG===").stream().anyMatch(l -> l.msg.equals("false======")));

        // Two backs leave the pay screen and the package screen, returning to the tabs. The Me tab
        // must still show the ordinary rank and no member badge.
        host.back();
        host.back();
        awaitTop(MainActivity.class);
        await(() -> "学员小王".equals(text("loginandname2")));
        assertEquals("普通用户", text("vipbg"));
        assertNull(host.find("vipbg2"));
    }

    @Test
    public void adminSeesMembersAndAMembersBills() {
        login(ADMIN, ADMIN_PWD);
        // Marking the admin's order paid in the backend row makes the admin a monthly member. With
        // the seeded member teacher, the list then totals 2.
        JsonObject o = payVip();
        o.addProperty("status", "2");   // paid, set from the test alone
        meTab();
        awaitShown("membership");
        host.tap("membership");
        awaitTop(MemberShipActivity.class);
        awaitShown("会员总数:2");
        // Rows are tapped by the phone text they display; the admin's own row opens that account's
        // bills with the monthly recharge.
        host.tap("手机号:13800000002");
        awaitTop(BillsUserActivity.class);
        awaitShown("充值:月度会员");
        assertEquals("会员等级:月度会员", text("membername"));
        assertEquals("名字:管理员", text("name"));
    }

    @Test
    public void adminOpensTheBackOffice() {
        login(ADMIN, ADMIN_PWD);
        meTab();
        awaitShown("appAdmin");
        host.tap("appAdmin");
        awaitTop(WebViewAllActivity.class);
        WebView web = (WebView) host.find("webviewstr");
        // Robolectric's shadow records the URL the screen asked the WebView to load, which
        // identifies the back-office page.
        assertEquals("http://admin.example/schemeAppadmin/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void ordinaryRankGetsNoMemberManagement() {
        login(USER, USER_PWD);
        meTab();
        // Waits for the user's name first, so the absence of the admin entries is checked after
        // the profile and its rank have loaded, not before.
        await(() -> "学员小王".equals(text("loginandname2")));
        assertNull(host.find("membership"));
        assertNull(host.find("appAdmin"));
    }

    @Test
    public void signUpForAClassAndPay() {
        login(USER, USER_PWD);
        open(MainActivity.class);
        host.tap("报名");
        fillSignUp("张三", "男", "30", "110101199001011234", "13900000000", "示例公司");
        pickCity();
        assertEquals("广东省广州市天河区", text("signcity"));
        host.tap("signupbtn");
        // Read right after submit without waiting, so the pay dialog is expected to open
        // synchronously once the local checks pass.
        assertEquals("￥29800.00", text("payDialogMoney"));
        host.tap("paywayselect");
        host.tap("微信支付");
        assertEquals("微信支付", text("paybody"));
        host.tap("paybtn");
        await(() -> order("5") != null);
        JsonObject o = order("5");
        assertEquals("1", o.get("status").getAsString());
        // The class order is tied to the sign-up by its taggable type. The stored sign-up keeps
        // only the district as its area.
        assertEquals("awakenStudent_indent", o.get("taggableType").getAsString());
        JsonObject s = backend.table("signups").get(0);
        assertEquals("张三", s.get("name").getAsString());
        assertEquals("1", s.get("sex").getAsString());
        assertEquals("天河区", s.get("area").getAsString());
        assertEquals("示例公司", s.get("corporateName").getAsString());
        // The pay dialog closes after the order is created, so its amount view disappearing marks
        // the end of the flow.
        await(() -> host.find("payDialogMoney") == null);
    }

    @Test
    public void signUpFormRejectsEmptyOrInvalidFields() {
        login(USER, USER_PWD);
        open(MainActivity.class);
        host.tap("报名");
        // An empty form is refused before any city is picked. After the city is set, each row
        // below keeps five fields valid and breaks one, so each rule is exercised alone.
        host.tap("signupbtn");
        assertEquals("请输入完整内容", Host.lastToast());
        pickCity();
        String[][] bad = {
                {"张三", "X", "30", "110101199001011234", "13900000000", "示例公司"},   // sex not 男/女
                {"张三", "女", "30", "11010119900101", "13900000000", "示例公司"},       // ID under 15
                {"张三", "女", "30", "110101199001011234", "1390000000", "示例公司"},    // phone not 11
                {"张三", "女", "30", "110101199001011234", "13900000000", ""},           // no company
                {"张三", "女", "十八", "110101199001011234", "13900000000", "示例公司"},   // age not digits
        };
        for (String[] f : bad) {
            fillSignUp(f[0], f[1], f[2], f[3], f[4], f[5]);
            // Resets the recorded toasts so the assertion sees this tap's toast, not the identical
            // one left by the previous row.
            ShadowToast.reset();
            host.tap("signupbtn");
            assertEquals("请输入完整内容", Host.lastToast());
            assertNull(host.find("payDialogMoney"));
        }
        // No rejected form may reach the backend as an order.
        assertTrue(backend.orders().isEmpty());
    }

    @Test
    public void withoutLoginVipPayIsRefusedAndSignUpOpensLogin() {
        open(VipRechargeActivity.class);
        awaitShown("30天畅看付费视频");
        host.tap("30天畅看付费视频");
        // Without a login the VIP payment is refused by a toast and the pay screen stays on top.
        // The sign-up payment instead opens the login screen, and neither path creates an order.
        host.tap("paybtn");
        await(() -> "用户未登陆！".equals(Host.lastToast()));
        assertTrue(host.top() instanceof PayActivity);

        open(MainActivity.class);
        host.tap("报名");
        fillSignUp("张三", "女", "30", "110101199001011234", "13900000000", "示例公司");
        pickCity();
        host.tap("signupbtn");
        host.tap("paybtn");
        awaitTop(LoginActivity.class);
        assertTrue(backend.orders().isEmpty());
    }

    @Test
    public void signUpBannerDialsTheHotline() {
        open(MainActivity.class);
        host.tap("报名");
        host.tap("signupbanner");
        // The last intent in the host's outside list is the one the banner tap produced; its
        // action and number are checked.
        Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());
    }

    @Test
    public void schoolLocationOpensTheMap() {
        open(MainActivity.class);
        host.tap("报名");
        host.tap("schoolsignup");
        // Only checks that the map screen opens with its title; no location is asserted.
        awaitTop(AMAPActivity.class);
        assertNotNull(host.find("学校位置"));
    }
}
