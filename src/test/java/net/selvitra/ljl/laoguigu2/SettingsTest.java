/*
 * Covers the Me tab's side screens: feedback, notices and the unread marks set by push messages,
 * the news and external web pages, version update, the FAQ, settings links and sharing to WeChat.
 * Most tests reach a screen through meTab and read page URLs through webUrl. They check outgoing
 * intents in the host's outside list instead of starting other apps. Some tests edit backend
 * tables before the app reads them, to give the user a notice of their own or to offer a newer
 * version. The sharing test swaps the application's WeChat API object for a recording proxy and
 * clears it afterwards.
 */
package net.selvitra.ljl.laoguigu2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import net.selvitra.ljl.laoguigu2.UI.activity.BannerWebViewActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.FAQActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.FeedBackActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.FeedBackWriteActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.MainActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.NoticationActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.SetActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.WebViewAllActivity;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import launcher.Host;

/** I feedback, J notices, push messages, news and the video-platform page, K settings, update, web pages, sharing. */
public class SettingsTest extends AppTest {

    private void meTab() {
        // Same helper as in the member tests: reopens the main screen each time before picking the
        // Me tab.
        open(MainActivity.class);
        host.tap("我的");
    }

    private String webUrl() {
        // Reads the URL the WebView currently holds; the cast and the call fail if the id is not
        // found.
        return ((WebView) host.find("webviewstr")).getUrl();
    }

    @Test
    public void feedbackIsWrittenAndShownInMyList() {
        login(USER, USER_PWD);
        meTab();
        host.tap("feedback");
        awaitTop(FeedBackActivity.class);
        // The contact button dials out through an intent that the host records; its data must be
        // the support number.
        host.tap("Contactus");
        assertEquals(Uri.parse("tel:02000000000"), host.outside.get(host.outside.size() - 1).getData());

        host.tap("writefeedback");
        awaitTop(FeedBackWriteActivity.class);
        host.type("et_cmmt", "希望多讲一些连锁经营的案例");
        // Sending returns to the feedback list, which must show the new text, and the stored row
        // belongs to user 1.
        host.tap("button");
        awaitTop(FeedBackActivity.class);
        awaitShown("希望多讲一些连锁经营的案例");
        assertEquals("反馈成功", Host.lastToast());
        JsonObject saved = backend.table("feedback").get(0);
        assertEquals(1, saved.get("userId").getAsInt());
    }

    @Test
    public void emptyOrShortFeedbackIsNotSent() {
        login(USER, USER_PWD);
        open(FeedBackWriteActivity.class);
        // Two content rules are checked. Empty text gets one toast, and text under ten characters
        // gets another; the screen stays open and nothing is stored.
        host.tap("button");
        assertEquals("请输入内容", Host.lastToast());
        host.type("et_cmmt", "太短了");
        host.tap("button");
        assertEquals("请输入10字以上的内容！", Host.lastToast());
        assertTrue(host.top() instanceof FeedBackWriteActivity);
        assertTrue(backend.table("feedback").isEmpty());
    }

    @Test
    public void myOwnNoticeIsDeletedAfterConfirming() {
        // Gives the second seeded notice to user 1, so it counts as the user's own and may be
        // deleted.
        backend.table("notices").get(1).addProperty("userId", 1);
        login(USER, USER_PWD);
        meTab();
        host.tap("mynotication");
        awaitTop(NoticationActivity.class);
        awaitShown("五一活动：年度会员限时优惠。");
        // A long press asks for confirmation. Confirming removes the notice from the list and from
        // the backend, leaving the other one, whose body is checked.
        host.hold("五一活动：年度会员限时优惠。");
        host.tap("btn_sure");
        await(() -> host.find("五一活动：年度会员限时优惠。") == null);
        assertEquals("删除成功", Host.lastToast());
        assertEquals(1, backend.table("notices").size());
        assertEquals("欢迎使用！新课程每周更新。", text("body"));
    }

    @Test
    public void systemNoticeMayNotBeDeleted() {
        login(USER, USER_PWD);
        meTab();
        host.tap("mynotication");
        awaitShown("系统提示");
        host.recreate();   // e.g. turned: the screen still answers
        awaitShown("系统提示");
        // Long pressing a system notice is refused by a toast and shows no confirm button, so both
        // notices remain.
        host.hold("系统提示");
        assertEquals("系统信息不允许删除", Host.lastToast());
        assertNull(host.find("btn_sure"));
        assertEquals(2, backend.table("notices").size());
        host.tap("finish");
        awaitTop(MainActivity.class);
    }

    @Test
    public void pushMessageShowsTheUnreadMarksUntilSeen() {
        login(USER, USER_PWD);
        meTab();
        // The unread count has no id to find, so it is taken by position, as the second child of
        // the Me tab label's parent.
        TextView dot = (TextView) ((ViewGroup) host.find("我的").getParent()).getChildAt(1);
        // A push message raises the count to 1 and also shows the notice mark on the Me tab.
        host.push("新课上线");
        await(() -> dot.isShown());
        assertEquals("1", dot.getText().toString());
        assertNotNull("the Me tab's notice mark", host.find("noticanum"));

        // Tapping the Me tab hides the count at once. The notice mark goes away only after the
        // notices screen has been opened and left.
        host.tap("我的");
        assertEquals(View.GONE, dot.getVisibility());
        host.tap("mynotication");
        awaitTop(NoticationActivity.class);
        host.tap("finish");
        awaitTop(MainActivity.class);
        assertNull(host.find("noticanum"));
    }

    @Test
    public void newsTabShowsTheNewsPage() {
        open(MainActivity.class);
        host.tap("新闻");
        // Read right after the tab tap, so the news page URL must be set synchronously when the
        // tab shows.
        assertEquals("https://www.campus-news.example/news.html", webUrl());
    }

    @Test
    public void officialVideoPlatformPageOpensFromMe() {
        meTab();
        host.tap("gfdy");
        awaitTop(WebViewAllActivity.class);
        assertEquals("https://v.douyin.com/JDVEwHG/", webUrl());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = "new build".getBytes(StandardCharsets.UTF_8);
        // Edits the seeded version row so the backend offers version 1.1 with notes and a download
        // served by the backend itself.
        JsonObject version = backend.table("version").get(0);
        version.addProperty("edition", "1.1");
        version.addProperty("illustrate", "新增课程分类");
        version.addProperty("url", backend.file("laoguigu-1.1.apk", apk));

        meTab();
        // Opening the Me tab checks for updates and offers the dialog; cancelling closes it. The
        // check from settings offers it again, and accepting downloads the file and hands an
        // install intent to the host.
        awaitShown("update_ok");
        assertEquals("新增课程分类", text("update_notes"));
        host.tap("update_cancel");
        assertNull(host.find("update_ok"));

        host.tap("setting");
        awaitTop(SetActivity.class);
        host.tap("catupdate");
        awaitShown("update_ok");
        host.tap("update_ok");
        await(() -> !host.outside.isEmpty());
        Intent install = host.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent carries a FileProvider URI under the app's authority. Its last path
        // segment names the file in the app's downloads folder, whose bytes must equal what the
        // backend served.
        assertEquals("net.selvitra.ljl.laoguigu2.fileprovider", install.getData().getAuthority());
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                install.getData().getLastPathSegment());
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void noNewerVersionIsToldOnlyInSettings() {
        meTab();
        host.tap("setting");
        awaitTop(SetActivity.class);
        host.tap("catupdate");
        // With the seeded version, the settings check reports being up to date by toast and shows
        // no update dialog.
        await(() -> "已经是最新版本,感谢使用".equals(Host.lastToast()));
        assertNull(host.find("update_ok"));
    }

    @Test
    public void faqShowsTheAgreement() {
        meTab();
        host.tap("commonproblem");
        awaitTop(FAQActivity.class);
        // The FAQ text arrives after the screen opens, so the test waits for its heading instead
        // of asserting at once.
        await(() -> text("qabady").startsWith("用户协议与常见问题"));
    }

    @Test
    public void privacyPolicyAndOfficialWebsiteOpenFromSettings() {
        meTab();
        host.tap("setting");
        host.tap("aboutPrivacy");
        awaitTop(BannerWebViewActivity.class);
        assertEquals("https://www.app-portal.example/schemeApp/privacyPolicy.jsp", webUrl());
        // The privacy page's WebView must never allow mixed content, so an HTTPS page cannot load
        // plain HTTP resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) host.find("webviewstr")).getSettings().getMixedContentMode());
        host.back();
        awaitTop(SetActivity.class);
        host.tap("OfficialWeb");
        awaitTop(WebViewAllActivity.class);
        assertEquals("https://www.app-home.example/", webUrl());
    }

    @Test
    public void appIsSharedToWeChatWithMyInviteLink() throws Exception {
        List<BaseReq> sent = new ArrayList<>();
        Field api = AppApplication.class.getDeclaredField("api");
        api.setAccessible(true);
        // The proxy records every sendReq argument. It answers false to boolean methods and null
        // to the rest, so nothing reaches the real SDK.
        api.set(null, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
        // The finally block clears the static field, because the base class resets only
        // ConstantUtil's statics and later tests would otherwise inherit the proxy.
        try {
            login(USER, USER_PWD);
            meTab();
            host.tap("setting");
            host.tap("share_app");
            await(() -> !sent.isEmpty());
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
            // The share goes to a chat session, and its link appends user 1's invite code to the
            // backend's own URL.
            assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
            assertEquals("给你分享成功老板的经验，快来体验吧", req.message.title);
            assertEquals(backend.url() + "invite?code=u1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        } finally {
            api.set(null, null);
        }
    }
}
