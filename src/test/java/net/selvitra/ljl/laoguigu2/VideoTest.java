/*
 * Exercises the video screens through the shared host and test backend: the Video tab's
 * categories, a category's list, keyword search, the player with its comments, likes, collecting,
 * sharing, audio mode and related videos, and the history and interest lists reached from the Me
 * tab. The private helpers give the common paths: play walks from the tab to a player, watch opens
 * a player straight from an id the way the lists do, openFromMe opens an entry of the Me tab, and
 * videosOf reads the current user's video ids from a backend table. WeChat calls are detected from
 * the SDK's log output, since no WeChat app answers here.
 */
package net.selvitra.ljl.laoguigu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import net.selvitra.ljl.laoguigu2.UI.activity.InterestedActivity.InterestedActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.LoginActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.MainActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.MusicPlayerActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.SearchActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VideoItemActivity.VideoItemActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VideoPlayActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VipRechargeActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.historyActivity.HistoryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;
import launcher.Host;

/** C videos (Video tab, category, search, player and its header) and N history, interests, cache. */
public class VideoTest extends AppTest {

    /** From the Video tab: a category, then one of its videos, as far as the player's header. */
    private void play(String category, String video) {
        open(MainActivity.class);
        awaitShown(category);
        host.tap(category);
        awaitShown(video);
        host.tap(video);
        awaitTop(VideoPlayActivity.class);
        awaitShown("title");
    }

    /** Plays videos the way the lists open them (setup for the history and interest lists). */
    private void watch(int video, String tap) {
        // The video id goes in the "setVideoId" extra; an optional tap such as collecting runs
        // before backing out, so each call leaves one history row and possibly one collect row.
        open(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("setVideoId", video));
        awaitShown("title");
        if (tap != null) host.tap(tap);
        host.back();
    }

    private void openFromMe(String entry) {
        open(MainActivity.class);
        host.tap("我的");
        host.tap(entry);
    }

    private List<Integer> videosOf(String table) {
        // Rows are filtered by the logged-in user's id so only that user's history or collections
        // are compared.
        int me = backend.user(USER).get("id").getAsInt();
        return backend.table(table).stream().filter(r -> r.get("userId").getAsInt() == me)
                .map(r -> r.get("videoId").getAsInt()).collect(Collectors.toList());
    }

    private static boolean weChatAsked() {
        // A logged message starting with "sendReq" under the SDK's tag shows the app called
        // WeChat.
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq"));
    }

    @Test
    public void videoTabShowsTheServersCategories() {   // C1
        host.startLauncher();
        host.tap("okclick");
        awaitTop(MainActivity.class);
        awaitShown("管理理论");
        assertNotNull(host.find("经营案例"));
        host.tap("经营案例");
        awaitTop(VideoItemActivity.class);
        assertEquals("经营案例", text("toolbar_title"));
    }

    @Test
    public void categoriesStayCachedForAStartWithoutTheServer() throws Exception {   // N3
        open(MainActivity.class);
        awaitShown("经营案例");
        host.close();
        // The port is kept so the backend can be restarted on it in finally, leaving the server
        // running for the rest of the test run even if the cached-categories checks fail.
        int port = URI.create(backend.url()).getPort();
        backend.stop();
        try {
            host = new Host();
            open(MainActivity.class);
            awaitShown("管理理论");
            assertNotNull(host.find("经营案例"));
        } finally {
            backend = Backend.start(port);
        }
    }

    @Test
    public void categoryListsItsVideos() {   // C2
        login(USER, USER_PWD);
        open(MainActivity.class);
        awaitShown("管理理论");
        host.tap("管理理论");
        awaitShown("第三课 战略规划");
        // The category shows its videos with durations, and a video of the other category must not
        // appear.
        assertNotNull(host.find("时长:15:05"));
        assertNull(host.find("案例一 小店经营"));
        host.tap("第二课 团队建设");
        awaitTop(VideoPlayActivity.class);
        awaitShown("第二课 团队建设");
        // Started from any other place, the list has no series to load and the screen stays open
        // without crashing.
        host.start(new Intent(RuntimeEnvironment.getApplication(), VideoItemActivity.class).putExtra("from", "elsewhere"));
        assertTrue("no series: nothing to list", host.top() instanceof VideoItemActivity);
    }

    @Test
    public void searchFindsVideosByKeyword() {   // C3, with a typo first
        login(USER, USER_PWD);
        open(MainActivity.class);
        host.tap("searchvideo");
        awaitTop(SearchActivity.class);
        host.type("searchtitle", "战路");
        // The misspelled keyword finds nothing, so the hot-search tags stay shown and no result
        // appears.
        assertTrue(host.find("hot_search").isShown());
        assertNull(host.find("videoimg"));
        host.type("searchtitle", "战略");
        awaitShown("videoimg");
        host.tap("videoimg");
        awaitTop(VideoPlayActivity.class);
        awaitShown("第三课 战略规划");
    }

    @Test
    public void anEmptySearchGoesBackToTheHotTags() {
        open(SearchActivity.class);
        host.type("searchtitle", "案例");
        awaitShown("videoimg");
        host.type("searchtitle", "");
        // Clearing the box must drop the results and show the hot tags again.
        assertNull(host.find("searchdata"));
        assertNotNull(host.find("程序"));
        ((TextView) host.find("searchtitle")).setText("管理");   // cleared before this answer comes
        host.type("searchtitle", "");
        assertNull(host.find("searchdata"));
    }

    @Test
    public void playingAFreeVideoKeepsAWatchRecord() {   // C4, N3 (the proxy hands the player the URL)
        login(USER, USER_PWD);
        play("管理理论", "第一课 认识管理");
        assertEquals("理论篇", text("category"));
        host.tap("播放");
        assertNotNull(host.find("暂停"));
        // The watch record for video 1 is written after playback starts, so it is waited for.
        await(() -> videosOf("history").contains(1));
    }

    @Test
    public void aVideoNeedsLogIn() {
        open(MainActivity.class);
        awaitShown("管理理论");
        host.tap("管理理论");
        awaitShown("第一课 认识管理");
        host.tap("第一课 认识管理");
        awaitTop(LoginActivity.class);
        host.back();
        awaitTop(VideoItemActivity.class);
        // Tapping a video while logged out opens login, and backing out writes no watch record.
        assertTrue(backend.table("history").isEmpty());
    }

    @Test
    public void aLockedVideoAsksItsPriceAndOpensOnceTheOrderIsPaid() {   // C5 and the server's gate
        login(USER, USER_PWD);
        play("经营案例", "案例二 连锁扩张");
        // Until the order is paid, video 5's list stays hidden and audio and sharing do nothing.
        assertNull(host.find("listVideo"));
        host.tap("听音频");
        host.tap("分享");
        assertTrue(host.top() instanceof VideoPlayActivity);
        host.tap("videoimg");
        assertEquals("本视频需要59.9元", text("textbody"));
        host.tap("buyvip");
        awaitTop(VipRechargeActivity.class);
        host.back();
        awaitTop(VideoPlayActivity.class);
        host.tap("videoimg");
        host.tap("videobuy");
        await(VideoTest::weChatAsked);
        JsonObject order = backend.orders().get(0);
        assertEquals(5, order.get("videoId").getAsInt());
        // The order is stored for video 5 but stays unpaid, so reopening the video still shows no
        // list.
        assertEquals("1", order.get("status").getAsString());   // unpaid
        host.back();
        host.tap("案例二 连锁扩张");
        awaitTop(VideoPlayActivity.class);
        awaitShown("title");
        assertNull(host.find("listVideo"));

        host.back();
        order.addProperty("status", "2");   // as the payment service's notice would
        host.tap("案例二 连锁扩张");
        awaitTop(VideoPlayActivity.class);
        awaitShown("title");
        host.tap("播放");
        assertNotNull(host.find("暂停"));
    }

    @Test
    public void commentsAreReadWrittenAndLiked() {   // C6
        login(USER, USER_PWD);
        play("管理理论", "第一课 认识管理");
        host.scroll("fg_menu_rcy");
        awaitShown("讲得很清楚，推荐！");
        host.tap("aswrite");
        host.tap("tv_ok");
        assertEquals("请输入评论", Host.lastToast());
        host.type("et_cmmt", "老板必看的一课");
        host.tap("tv_ok");
        await(() -> "评论成功".equals(Host.lastToast()));
        host.scroll("fg_menu_rcy");
        awaitShown("老板必看的一课");
        // Two video comments: the one the backend already had plus the one written here.
        assertEquals(2, backend.comments().stream().filter(c -> "video".equals(c.get("target").getAsString())).count());
        host.tap("snmpraiselayout");
        await(() -> "1".equals(text("videosnmpraise")));
        assertEquals(1, backend.table("likes").size());
        List<Throwable> crashes = new ArrayList<>();
        // Errors raised while handling a server answer are collected instead of crashing; the
        // handler is reset before asserting so later tests are not affected.
        RxJavaPlugins.setErrorHandler(crashes::add);   // what handling an answer throws: a crash on a phone
        host.find("snmpraiselayout").performClick();   // the comments reload after the screen is left
        host.back();
        awaitTop(VideoItemActivity.class);
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(List.of(), crashes);
    }

    @Test
    public void collectingAVideoTogglesIt() {   // C7
        login(USER, USER_PWD);
        play("经营案例", "案例一 小店经营");
        host.tap("collectionvideo");
        await(() -> "收藏成功".equals(Host.lastToast()));
        // Collecting "案例一 小店经营" stores video 4 for the user, and the second tap removes it again.
        assertEquals(List.of(4), videosOf("collects"));
        host.tap("collectionvideo");
        await(() -> "取消收藏".equals(Host.lastToast()));
        assertTrue(videosOf("collects").isEmpty());
    }

    @Test
    public void sharingAVideoRunsToWeChat() {   // C8
        login(USER, USER_PWD);
        play("管理理论", "第一课 认识管理");
        host.tap("videoshare");   // the app checks storage before the user has answered the system
        // The first share tap shows the storage-permission notice; cancelling it and tapping again
        // opens the share panel.
        assertNotNull(host.find("分享需要开启内存卡读取权限"));
        host.tap("取消");
        host.tap("videoshare");
        awaitShown("wxshare");
        host.tap("wxshare");
        assertNull(host.find("wxshare"));
        await(VideoTest::weChatAsked);
    }

    @Test
    public void aVideoPlaysAsAudio() {   // C9
        login(USER, USER_PWD);
        play("管理理论", "第二课 团队建设");
        host.tap("music_videosummer");
        awaitTop(MusicPlayerActivity.class);
        assertEquals("第二课 团队建设", text("musictitle"));
        assertEquals("王老师", text("musicauthor"));
        // Audio mode starts playing, so the button offers pause, and one tap turns it back to
        // play.
        assertEquals("暂停", text("musicplay"));
        host.tap("musicplay");
        assertEquals("播放", text("musicplay"));
    }

    @Test
    public void relatedVideosComeFromTheSameCategory() {   // C10
        login(USER, USER_PWD);
        play("管理理论", "第二课 团队建设");
        awaitShown("第三课 战略规划");
        // Related videos come from the same category: "第三课 战略规划" at 99元 shows, a video from the
        // other category does not.
        assertEquals("99元", text("money"));
        assertNull(host.find("案例二 连锁扩张"));
        Activity first = host.top();
        host.tap("第三课 战略规划");
        // The current activity is kept so the wait ends only once the related video's screen has
        // replaced it.
        await(() -> host.top() != first);
        awaitShown("videoimg");
        assertEquals("第三课 战略规划", text("title"));
    }

    @Test
    public void historyPlaysAgainAndDeletesEntries() {   // N1
        login(USER, USER_PWD);
        watch(1, null);
        watch(2, null);
        watch(4, null);
        openFromMe("historicalRecords");
        awaitTop(HistoryActivity.class);
        awaitShown("第一课 认识管理");
        host.tap("第一课 认识管理");
        awaitTop(VideoPlayActivity.class);
        host.back();
        awaitTop(HistoryActivity.class);
        host.tap("btn_editor");
        host.tap("第一课 认识管理");
        host.tap("btn_editor");   // out of editing and in again: nothing selected
        host.tap("btn_editor");
        assertEquals("0", text("tv_select_num"));
        host.tap("第二课 团队建设");
        host.tap("案例一 小店经营");
        assertEquals("2", text("tv_select_num"));
        // Videos 1, 2 and 4 were watched; "第二课 团队建设" (2) and "案例一 小店经营" (4) are deleted, which
        // leaves only [1] in history.
        host.tap("btn_delete");
        assertEquals("删除后不可恢复，是否删除这2个条目？", text("tv_msg"));
        host.tap("btn_sure");
        await(() -> "删除成功!".equals(Host.lastToast()));
        assertEquals(List.of(1), videosOf("history"));
        assertNull(host.find("案例一 小店经营"));
    }

    @Test
    public void interestsListCollectedVideos() {   // N2
        login(USER, USER_PWD);
        watch(4, "collectionvideo");
        watch(2, "collectionvideo");
        openFromMe("interest");
        awaitTop(InterestedActivity.class);
        awaitShown("案例一 小店经营");
        assertNotNull(host.find("第二课 团队建设"));
        host.tap("案例一 小店经营");
        awaitTop(VideoPlayActivity.class);
        host.back();
        awaitTop(InterestedActivity.class);
        // Each tap on interestremove removes one collected video: first "第二课 团队建设" goes, leaving
        // [4], then the last one, after which the empty-list view shows.
        host.tap("interestremove");
        await(() -> "取消收藏".equals(Host.lastToast()) && host.find("第二课 团队建设") == null);
        assertEquals(List.of(4), videosOf("collects"));
        host.tap("interestremove");
        awaitShown("nointerest");
    }
}
