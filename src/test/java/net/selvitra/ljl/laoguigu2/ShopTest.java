/*
 * Drives the shop screens end to end through the shared host and the test backend: browsing books
 * and their catalogue, choosing and editing delivery addresses, placing book and sign-up orders,
 * then listing, cancelling, deleting, commenting on and paying them. Each test acts only through
 * taps, typing, holds and pulls on the host, then checks both what the screen shows and the JSON
 * rows the backend stored. Payment is followed only as far as the request handed to WeChat or
 * Alipay's failure answer. A paid order is made by writing status "2" onto the stored row before
 * the screen reloads. The helpers at the end build the shared paths: opening a book by id,
 * reaching the address list through an order, adding an address through the region picker, and
 * buying one copy.
 */
package net.selvitra.ljl.laoguigu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import net.selvitra.ljl.laoguigu2.UI.activity.AddressEditActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.AddressSelectActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.BillsActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.BookCatalogActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.BuyBookActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.FeedBackOrderActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.LoginActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.MainActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.OrderActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.OrderDetailActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.SignUpDetailsActivity2;
import net.selvitra.ljl.laoguigu2.UI.activity.WebViewAllActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import launcher.Host;

/** E books, F delivery addresses, G orders and payment. */
public class ShopTest extends AppTest {

    // ---- E. books ----

    @Test
    public void bookTabListsTheBooksAndItsBannerOpensTheShop() {
        open(MainActivity.class);
        host.tap("购书");
        awaitShown("经营案例精选");
        awaitShown("老板的管理课");
        awaitShown("68元");
        // The banner must open the in-app web screen on a Taobao item page; only the URL prefix is
        // checked, so the item can change without breaking the test.
        host.tap("booktaobao");
        awaitTop(WebViewAllActivity.class);
        assertTrue(((WebView) host.find("webviewstr")).getUrl().startsWith("https://item.taobao.com/"));
    }

    @Test
    public void bookPageShowsTheBookAndItsReaderComments() {
        open(MainActivity.class);
        host.tap("购书");
        awaitShown("老板的管理课");
        host.tap("老板的管理课");
        awaitTop(BuyBookActivity.class);
        // The purchase count is waited for because it fills in after the page opens; the other
        // fields are read once it has arrived.
        await(() -> "已经有12人购买".equals(text("buy_count")));
        assertEquals("老板的管理课", text("name"));
        assertEquals("作者:王老师", text("author"));
        assertEquals("68元", text("money"));
        awaitShown("内容实用");
        assertEquals("学员小王", text("commentname"));
    }

    @Test
    public void catalogueListsTheBooksSectionsInOrder() {
        openBook(1);
        host.tap("catalog");
        awaitTop(BookCatalogActivity.class);
        awaitShown("第二章\t团队");
        // Expected rows in display order, with chapters and sections interleaved; comparing the
        // child count first makes an extra or missing row fail, not only a wrong one.
        String[] rows = {"第一章\t起步", "第一节\t认识自己", "第二章\t团队", "第一节\t招人"};
        ViewGroup list = (ViewGroup) host.find("fg_menu_rcy");
        assertEquals(rows.length, list.getChildCount());
        for (int i = 0; i < rows.length; i++) assertEquals(rows[i], ((TextView) list.getChildAt(i).findViewById(R.id.catalog)).getText().toString());
    }

    @Test
    public void buyingABookMakesAnUnpaidOrderAndHandsItToWeChat() {
        login(USER, USER_PWD);
        openBook(1);
        host.tap("buybook");
        awaitTop(OrderDetailActivity.class);
        await(() -> "978-7-000-00001-1".equals(text("isbn")));
        host.tap("adress1");
        awaitTop(AddressSelectActivity.class);
        addAddress("张三", "13900000011", "科技园路1号", "广东省", "深圳市", "南山区");
        host.tap("张三");
        awaitTop(OrderDetailActivity.class);
        assertEquals("广东省深圳市南山区", text("addresslocation"));
        // One copy costs 68元, so one tap on plus makes two copies and 2 × 68 = 136元, which the
        // confirm dialog and the stored order (count 2, price 136) must both repeat.
        host.tap("plus");
        assertEquals("136元", text("bookallmoney"));
        host.tap("buybookbtn");
        awaitShown("本书籍需要136元");
        host.tap("确定");
        // The order row is stored before it gets its prepayid, so waiting on the size alone could
        // read the order before the WeChat step has run.
        await(() -> backend.orders().size() == 1 && backend.orders().get(0).has("prepayid"));
        JsonObject order = backend.orders().get(0);
        assertEquals("4", order.get("type").getAsString());
        assertEquals(2, order.get("count").getAsInt());
        assertEquals(136, order.get("price").getAsInt());
        assertEquals("张三", order.getAsJsonObject("address").get("name").getAsString());
        awaitWeChatSendReq();
        // Status stays "1" (unpaid) because no payment result ever comes back to the app here.
        assertEquals("1", order.get("status").getAsString());
    }

    @Test
    public void loggedOutBuyingDoesNothingAndMyOrdersAsksToLogIn() {
        openBook(1);
        host.tap("buybook");
        // Logged out, the buy button leaves the book page on top instead of opening the order
        // form.
        assertTrue(host.top() instanceof BuyBookActivity);
        open(OrderActivity.class);
        awaitTop(LoginActivity.class);
    }

    @Test
    public void noOrderGoesOutWithoutADeliveryAddress() {
        login(USER, USER_PWD);
        openBook(2);
        host.tap("buybook");
        awaitTop(OrderDetailActivity.class);
        host.tap("buybookbtn");
        // Confirming with no address is refused by a toast before any dialog opens.
        assertEquals("请选择地址!", Host.lastToast());
        host.tap("adress1");
        awaitTop(AddressSelectActivity.class);
        // Opening the address list and backing out without choosing one must leave the order still
        // without an address, so the second attempt gets the same toast, shows no confirm dialog
        // and stores no order.
        host.back();
        awaitTop(OrderDetailActivity.class);
        host.tap("buybookbtn");
        assertEquals("请选择地址!", Host.lastToast());
        assertNull(host.find("确定"));
        assertTrue(backend.orders().isEmpty());
    }

    // ---- F. delivery addresses ----

    @Test
    public void theChosenOfTwoAddressesFillsTheOrder() {
        login(USER, USER_PWD);
        openAddresses(2);
        addAddress("张三", "13900000011", "科技园路1号", "广东省", "深圳市", "南山区");
        addAddress("李四", "13900000022", "西湖路8号", "浙江省", "杭州市", "西湖区");
        // The second of the two addresses is chosen so the form and the stored order can be told
        // apart from the first one.
        host.tap("李四");
        awaitTop(OrderDetailActivity.class);
        assertEquals("李四", text("addressname"));
        assertEquals("13900000022", text("addressphone"));
        assertEquals("浙江省杭州市西湖区", text("addresslocation"));
        // Once an address is chosen, the "adress1" prompt is gone from the order form.
        assertNull(host.find("adress1"));
        host.tap("buybookbtn");
        host.tap("确定");
        await(() -> backend.orders().size() == 1);
        assertEquals("李四", backend.orders().get(0).getAsJsonObject("address").get("name").getAsString());
    }

    @Test
    public void addingAnAddressNeedsTheRegionFromThePicker() {
        login(USER, USER_PWD);
        openAddresses(1);
        host.tap("addadress");
        awaitTop(AddressEditActivity.class);
        host.type("addressname", "张三");
        host.type("addressphone", "13900000011");
        host.type("addresite", "科技园路1号");
        // Name, phone and street without a region are refused with a toast, and the edit screen
        // stays on top.
        host.tap("addressave");
        assertEquals("请选择省份", Host.lastToast());
        assertTrue(host.top() instanceof AddressEditActivity);
        host.tap("selectAddress");
        pickRegion("广东省", "深圳市", "南山区");
        // The picker joins the three region names without separators into the selectAddress field,
        // the same form the address list and order form use.
        assertEquals("广东省深圳市南山区", text("selectAddress"));
        host.tap("addressave");
        awaitTop(AddressSelectActivity.class);
        awaitShown("广东省深圳市南山区科技园路1号");
        assertEquals("保存成功", Host.lastToast());
        JsonObject saved = backend.addresses().get(0);
        assertEquals("深圳市", saved.get("city").getAsString());
        assertEquals("科技园路1号", saved.get("site").getAsString());
    }

    @Test
    public void editingAnAddressSavesItUnderItsId() {
        login(USER, USER_PWD);
        openAddresses(1);
        addAddress("张三", "13900000011", "科技园路1号", "广东省", "深圳市", "南山区");
        // The id is kept so the save after editing can be checked as an update in place: still one
        // row, the same id and the new phone.
        int id = backend.addresses().get(0).get("id").getAsInt();
        host.tap("editaddress");
        awaitTop(AddressEditActivity.class);
        assertEquals("张三", text("addressname"));
        assertEquals("13900000011", text("addressphone"));
        host.type("addressphone", "13900000099");
        host.type("addresite", "观前街5号");
        host.tap("selectAddress");
        pickRegion("江苏省", "苏州市", "姑苏区");
        host.tap("addressave");
        awaitTop(AddressSelectActivity.class);
        awaitShown("江苏省苏州市姑苏区观前街5号");
        assertEquals(1, backend.addresses().size());
        JsonObject saved = backend.addresses().get(0);
        assertEquals(id, saved.get("id").getAsInt());
        assertEquals("13900000099", saved.get("phone").getAsString());
    }

    // ---- G. orders and payment ----

    @Test
    public void myOrdersListTheOrdersAndPullingRefreshesThem() {
        login(USER, USER_PWD);
        // One order of book 2, which the list shows at 45.5元.
        buy(2);
        open(MainActivity.class);
        host.tap("我的");
        host.tap("myorder");
        awaitTop(OrderActivity.class);
        awaitShown("购书:经营案例精选 x1");
        assertEquals("45.5元", text("price"));
        assertEquals("待支付", text("paybutton"));
        assertEquals("取消订单", text("paywritecom"));
        // Only the stored row changes; the pull must re-read the orders for the status to become
        // "已支付" and the cancel action to turn into the comment action.
        backend.orders().get(0).addProperty("status", "2");   // paid, from test code only
        host.pull("swipeRf");
        awaitShown("已支付");
        assertEquals("评论", text("paywritecom"));
    }

    @Test
    public void payingAPendingOrderRunsToAlipayOrWeChatAndLeavesItUnpaid() {
        login(USER, USER_PWD);
        buy(1);
        open(OrderActivity.class);
        awaitShown("待支付");
        host.tap("待支付");
        // Book 1's price appears in the pay dialog, with Alipay preselected.
        assertEquals("￥68", text("payDialogMoney"));
        assertEquals("支付宝支付", text("paybody"));
        host.tap("paybtn");
        JsonObject order = backend.orders().get(0);
        // order is the row object the backend holds, so polling sees the server's writes; the has
        // check keeps the wait from reading payway before it exists. With the default Alipay the
        // test expects payway "2".
        await(() -> "2".equals(order.has("payway") ? order.get("payway").getAsString() : null));
        assertTrue(host.waitFor(() -> "支付失败".equals(Host.lastToast()), 30000));   // Alipay's answer without its app

        // The same unpaid order is paid again, now switching to WeChat: payway becomes "1", a
        // prepayid is stored, and the status and button stay unpaid.
        host.tap("待支付");
        host.tap("paywayselect");
        host.tap("微信支付");
        assertEquals("微信支付", text("paybody"));
        host.tap("paybtn");
        await(() -> order.has("prepayid"));
        assertEquals("1", order.get("payway").getAsString());
        awaitWeChatSendReq();
        assertEquals("1", order.get("status").getAsString());
        assertEquals("待支付", text("paybutton"));
    }

    @Test
    public void aCancelledOrderCanNoLongerBePaid() {
        login(USER, USER_PWD);
        buy(1);
        open(OrderActivity.class);
        awaitShown("取消订单");
        // Cancelling sets the stored status to "3", removes the cancel action, and tapping the
        // cancelled entry opens no pay dialog.
        host.tap("取消订单");
        awaitShown("已取消");
        assertEquals("3", backend.orders().get(0).get("status").getAsString());
        assertNull(host.find("取消订单"));
        host.tap("已取消");
        assertNull(host.find("paybtn"));
    }

    @Test
    public void holdingAnOrderDeletesIt() {
        login(USER, USER_PWD);
        buy(1);
        // Two orders: index 0 is book 1 and index 1 is book 2, the order the rows are checked in
        // below.
        buy(2);
        open(OrderActivity.class);
        awaitShown("购书:老板的管理课 x1");
        host.hold("购书:老板的管理课 x1");
        assertEquals("删除后不可恢复，是否删除该条目？", text("tv_msg"));
        host.tap("btn_sure");
        await(() -> "删除成功".equals(Host.lastToast()));
        assertNull(host.find("购书:老板的管理课 x1"));
        assertTrue(host.find("购书:经营案例精选 x1") != null);
        // The deleted order stays in the backend with a "deleted" field, while the other order is
        // left without one.
        assertTrue(backend.orders().get(0).has("deleted"));
        assertFalse(backend.orders().get(1).has("deleted"));
    }

    @Test
    public void aCommentOnABoughtBookShowsOnTheBookPage() {
        login(USER, USER_PWD);
        buy(1);
        // The comment action appears only on a paid order, so the row is marked paid before the
        // list loads.
        backend.orders().get(0).addProperty("status", "2");   // paid, from test code only
        open(OrderActivity.class);
        awaitShown("评论");
        host.tap("评论");
        awaitTop(FeedBackOrderActivity.class);
        // An empty comment is refused with a toast and the comment screen stays.
        host.tap("send");
        assertEquals("请输入书籍评论内容！", Host.lastToast());
        host.type("et_cmmt", "物流很快，书很实用");
        host.tap("send");
        await(() -> !(host.top() instanceof FeedBackOrderActivity));
        assertEquals("评论成功", Host.lastToast());
        // The newest comment row must point at book 1, the book that was bought.
        JsonObject comment = backend.comments().get(backend.comments().size() - 1);
        assertEquals("book", comment.get("target").getAsString());
        assertEquals(1, comment.get("targetId").getAsInt());
        openBook(1);
        awaitShown("物流很快，书很实用");
    }

    @Test
    public void billsListPaidOrdersAndHoldingOneDeletesIt() {
        login(USER, USER_PWD);
        buy(1);
        buy(2);
        // Only order 0 is paid, so bills show book 1 as -68元 with the order's stored time and
        // leave the unpaid book 2 order out.
        backend.orders().get(0).addProperty("status", "2");   // paid, from test code only
        open(MainActivity.class);
        host.tap("我的");
        host.tap("bills");
        awaitTop(BillsActivity.class);
        awaitShown("购书:老板的管理课 x1");
        assertEquals("-68元", text("price"));
        assertEquals(backend.orders().get(0).get("time").getAsString(), text("time"));
        assertNull(host.find("购书:经营案例精选 x1"));
        host.hold("购书:老板的管理课 x1");
        host.tap("btn_sure");
        await(() -> host.find("购书:老板的管理课 x1") == null);
        assertEquals("删除成功", Host.lastToast());
    }

    @Test
    public void aPaidSignUpOrderOpensItsStatusPage() {
        login(USER, USER_PWD);
        open(MainActivity.class);
        host.tap("报名");
        awaitShown("signupbtn");
        host.type("signname", "王五");
        host.type("signsex", "男");
        host.type("signage", "30");
        host.type("signidCar", "110101199001011234");
        host.type("signphone", "13900000033");
        host.type("signcompany", "小店");
        host.tap("signcity");
        pickRegion("四川省", "成都市", "武侯区");
        // The sign-up form is sent with WeChat chosen as pay way, which must store exactly one
        // order.
        host.tap("signupbtn");
        host.tap("paywayselect");
        host.tap("微信支付");
        host.tap("paybtn");
        await(() -> backend.orders().size() == 1);
        backend.orders().get(0).addProperty("status", "2");   // paid, from test code only
        open(OrderActivity.class);
        awaitShown("报名详情");
        host.tap("报名详情");
        awaitTop(SignUpDetailsActivity2.class);
        // The status page URL must carry the token of the first stored session, the one the login
        // made.
        String token = backend.table("sessions").get(0).get("token").getAsString();
        assertEquals("https://www.app-portal.example/app/student/statusFile.html?token=" + token,
                ((WebView) host.find("webviewstr")).getUrl());
        // The web view must refuse mixed content on that page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) host.find("webviewstr")).getSettings().getMixedContentMode());
    }

    @Test
    public void weChatPayResultsShowOnTheResultScreen() {
        // Each row holds a PayResp errCode, the text expected in "messages" and the expected
        // toast; all three results are fed to the result screen in turn.
        Object[][] cases = {{0, "支付成功", "支付成功"}, {-2, "支付失败", "支付取消"}, {-1, "支付失败", "配置信息错误：appId和应用签名"}};
        for (Object[] c : cases) {
            PayResp resp = new PayResp();
            resp.errCode = (int) c[0];   // paid (0) set from test code only
            host.weChat(resp);
            assertEquals(c[1], text("messages"));
            assertEquals(c[2], Host.lastToast());
        }
    }

    // ---- helpers ----

    private void openBook(int id) {
        // The book id goes in the "bookid" extra; a non-empty name shows the book's details have
        // loaded.
        open(new Intent(RuntimeEnvironment.getApplication(), BuyBookActivity.class).putExtra("bookid", id));
        await(() -> text("name").length() > 0);
    }

    /** The address list as the user reaches it: buying a book, then the address panel. */
    private void openAddresses(int book) {
        openBook(book);
        host.tap("buybook");
        awaitTop(OrderDetailActivity.class);
        host.tap("adress1");
        awaitTop(AddressSelectActivity.class);
    }

    private void addAddress(String name, String phone, String site, String... region) {
        host.tap("addadress");
        awaitTop(AddressEditActivity.class);
        host.type("addressname", name);
        host.type("addressphone", phone);
        host.type("addresite", site);
        host.tap("selectAddress");
        pickRegion(region);
        host.tap("addressave");
        awaitTop(AddressSelectActivity.class);
        awaitShown(name);
    }

    private void pickRegion(String... names) {
        for (String name : names) host.tap(name);
    }

    /** Buys one copy of the book as the user does (adding an address first if there is none). */
    private void buy(int book) {
        // The count before buying picks out the new row: a second buy in a test waits for size 2
        // and a prepayid on index 1.
        int orders = backend.orders().size();
        openAddresses(book);
        // Settling lets the address list load before checking whether "张三" is already in it.
        host.settle();
        // Only the first buy in a test adds the address; later buys reuse it.
        if (host.find("张三") == null) addAddress("张三", "13900000011", "科技园路1号", "广东省", "深圳市", "南山区");
        host.tap("张三");
        awaitTop(OrderDetailActivity.class);
        host.tap("buybookbtn");
        host.tap("确定");
        await(() -> backend.orders().size() == orders + 1 && backend.orders().get(orders).has("prepayid"));
    }

    /** PayUtil.WXPay got as far as the WeChat SDK's sendReq (false: WeChat is not installed here). */
    private void awaitWeChatSendReq() {
        await(() -> {
            // Both the tag and the message must match the app's log output exactly, or the wait
            // runs out.
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TAG===");
            return logs.stream().anyMatch(l -> "false======".equals(l.msg));
        });
    }
}
