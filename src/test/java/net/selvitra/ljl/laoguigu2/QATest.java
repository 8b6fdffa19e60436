/*
 * Exercises the video question tab, the user's own question list and the teacher's review of text
 * questions. openQA reaches the tab in a chosen login state. phoneVideo puts a fake clip into the
 * phone's media list, and upload carries it through the picker and the description screen. row
 * then looks up a backend table by a field's string value to confirm what the app sent, or that
 * something was deleted. Several tests tap an entry twice because the first tap only requests
 * permissions. Tests that switch users close the host and build a new one before logging in again.
 */
package net.selvitra.ljl.laoguigu2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import net.selvitra.ljl.laoguigu2.UI.activity.LoginActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.MainActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.QACommentDetailActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.QADetailsActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.QAListActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.QAWriteActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.QuestionAuditTeacherActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.SelectVideoActitity;
import net.selvitra.ljl.laoguigu2.UI.activity.UpLoadVideoDetailedActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VideoQAnswerAuditActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;

import launcher.Host;
import launcher.PhoneMedia;

/**
 * D1-D5 video Q&A in the 问答 tab, O1 my video questions, O2 the teacher's review of text questions.
 * Seeded: question 1 of the user, answered by the teacher; question 2 of the user, unanswered; one
 * text question waiting for review.
 */
public class QATest extends AppTest {
    /**
     * Content of every fake phone video; the gallery test compares the saved copy with it byte for
     * byte.
     */
    private static final byte[] CLIP = "a short clip".getBytes(StandardCharsets.UTF_8);

    /** Opens the tabs (after logging in, when a phone is given, and the Me tab once) and the 问答 tab. */
    private void openQA(String phone, String pwd) {
        // Login comes before the tabs open. The Me tab is visited only to wait until the profile
        // replaces the login prompt, so later rank-dependent actions see the logged-in state.
        if (phone != null) login(phone, pwd);
        open(MainActivity.class);
        if (phone != null) {
            host.tap("我的");
            await(() -> !"点击登录".equals(text("loginandname2")));
        }
        // Switching tabs loads the question list, and waiting for the first question text confirms
        // the list arrived.
        host.tap("问答");
        awaitShown("QAText");
    }

    private File phoneVideo(String name) throws Exception {
        // The clip is written to the app's cache directory and registered with the launcher's
        // media list, so the video picker lists it under the file name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), CLIP);
        PhoneMedia.addVideo(file);
        return file;
    }

    /** In the phone's video list: picks the video, goes on, describes it and uploads it. */
    private void upload(File video, String synopsis) {
        awaitTop(SelectVideoActitity.class);
        awaitShown(video.getName());
        host.tap(video.getName());
        host.tap("selectIndexVideo");
        awaitTop(UpLoadVideoDetailedActivity.class);
        host.type("synopsis", synopsis);
        host.tap("addVideoProblems");
        // Returning to the main screen is the only completion signal. Callers then poll the
        // backend for the new row, because the upload may still be in flight.
        awaitTop(MainActivity.class);
    }

    private JsonObject row(String table, String key, String value) {
        // Compares the string form of the field, so numeric ids are passed as strings such as "2".
        // Rows lacking the field are skipped, and null means no match, which tests use both to
        // wait for creation and to confirm deletion.
        return backend.table(table).stream().filter(r -> r.has(key) && value.equals(r.get(key).getAsString())).findFirst().orElse(null);
    }

    @Test
    public void questionListSearchesAndRefreshes() {
        openQA(null, null);
        assertEquals("问:门店排班怎么安排？", text("QAText"));
        // The second question sits below the first row, so the list is scrolled before that
        // question can be found.
        host.scroll("videolistRec");
        awaitShown("问:深蹲时膝盖疼怎么办？");
        host.tap("searchbtn");
        // A word from the first question's title filters out the second question. A query with no
        // match then empties the list and shows the empty-state view.
        host.type("video_searchdata", "排班");
        await(() -> host.find("问:深蹲时膝盖疼怎么办？") == null);
        assertEquals("问:门店排班怎么安排？", text("QAText"));
        host.type("video_searchdata", "没有这个问题");
        await(() -> host.find("QAText") == null);
        assertTrue(host.find("playvideoqa").isShown());
        // Pulling to refresh restores the full list, and the spinner must stop once loading ends.
        host.pull("srl_refresh");
        awaitShown("问:门店排班怎么安排？");
        await(() -> !((SwipeRefreshLayout) host.find("srl_refresh")).isRefreshing());
    }

    @Test
    public void askByUploadingAVideo() throws Exception {
        openQA(USER, USER_PWD);
        File clip = phoneVideo("myclip.mp4");
        // The first tap only asks for storage and camera permissions and leaves the main screen in
        // place; the second tap opens the picker.
        host.tap("uploadVideo");
        assertFalse("storage and camera asked first", host.permissionsAsked.isEmpty());
        assertTrue(host.top() instanceof MainActivity);
        host.tap("uploadVideo");
        awaitTop(SelectVideoActitity.class);
        host.tap("myclip.mp4");
        host.tap("selectIndexVideo");
        awaitTop(UpLoadVideoDetailedActivity.class);
        assertEquals("myclip.mp4", text("videoTitle"));
        // Only the date prefix, built from today's date in UTC, is compared, since the shown text
        // may continue past the date.
        assertTrue(text("videodate"), text("videodate").startsWith("日期:" + LocalDate.now(ZoneOffset.UTC)));
        host.tap("addVideoProblems");
        // An empty description is refused with a toast and the screen stays open, so no problem
        // row is created.
        assertEquals("视频描述不能为空", Host.lastToast());
        assertTrue(host.top() instanceof UpLoadVideoDetailedActivity);
        host.type("synopsis", "这个动作怎么做才对");
        host.tap("addVideoProblems");
        awaitTop(MainActivity.class);
        await(() -> row("problems", "synopsis", "这个动作怎么做才对") != null);
        JsonObject asked = row("problems", "synopsis", "这个动作怎么做才对");
        // The new question belongs to user 1, the logged-in seeded user, and starts unanswered
        // with status 0.
        assertEquals(1, asked.get("userId").getAsInt());
        assertEquals("0", asked.get("status").getAsString());
        host.pull("srl_refresh");
        awaitShown("问:这个动作怎么做才对");
    }

    @Test
    public void watchTheAnswer() {
        openQA(null, null);
        host.scroll("videolistRec");
        // The answered marker of the scrolled-to row opens a pop-up with the teacher's name and
        // the answer text. Tapping play must switch the control to its pause label.
        host.tap("已回答▶");
        awaitShown("btnclose");
        assertEquals("李老师", text("theadertitle"));
        assertEquals(" 膝盖不要超过脚尖", text("QAText"));
        host.tap("播放");
        assertNotNull("the answer plays in the pop-up", host.find("暂停"));
        host.tap("btnclose");
        assertNull(host.find("btnclose"));
    }

    @Test
    public void teacherAnswersByUploadingAVideo() throws Exception {
        openQA(TEACHER, TEACHER_PWD);
        File clip = phoneVideo("answer.mp4");
        // As with asking, the first tap on the unanswered marker asks for permissions. The second
        // opens the picker for answering question 2, the unanswered one.
        host.tap("未回答");
        host.tap("未回答");
        upload(clip, "先排早晚高峰");
        await(() -> row("answers", "synopsis", "先排早晚高峰") != null);
        // The answer is linked to question 2 and sets that question's status to 1. After a
        // refresh, the first row shows the answered marker.
        assertEquals(2, row("answers", "synopsis", "先排早晚高峰").get("problemId").getAsInt());
        assertEquals("1", row("problems", "id", "2").get("status").getAsString());
        host.pull("srl_refresh");
        await(() -> "已回答▶".equals(text("alreadyAnswered")));
        assertEquals("问:门店排班怎么安排？", text("QAText"));
    }

    @Test
    public void saveAQuestionVideoToTheGallery() throws Exception {
        openQA(USER, USER_PWD);
        File clip = phoneVideo("keep.mp4");
        host.tap("uploadVideo");
        host.tap("uploadVideo");
        upload(clip, "保存这个视频");
        await(() -> row("problems", "synopsis", "保存这个视频") != null);
        host.pull("srl_refresh");
        awaitShown("问:保存这个视频");
        // The save button on the question's row copies its video into the public camera folder.
        // Exactly one file with the prefix and extension must appear, and it must hold the clip's
        // bytes.
        host.tap("iv_share_top");
        await(() -> "视频保存成功,请到相册查看".equals(Host.lastToast()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera")
                .listFiles((dir, name) -> name.startsWith("lggQAVideo") && name.endsWith(".MP4"));
        assertEquals(1, saved.length);
        assertArrayEquals(CLIP, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void myQuestionsShowAnswersAndDelete() {
        login(USER, USER_PWD);
        open(MainActivity.class);
        host.tap("我的");
        host.tap("问答审核");
        awaitTop(VideoQAnswerAuditActivity.class);
        awaitShown(" 门店排班怎么安排？");
        // Editing mode shows checkboxes. The first one marks question 2, whose row is listed
        // first.
        host.tap("btn_editor");
        host.tap("mCheckBox");
        host.scroll("recyclequestion");
        host.tap("评论▶");   // the other row's answer, looked at before confirming
        awaitShown("btnclose");
        assertEquals(" 膝盖不要超过脚尖", text("QAText"));
        host.tap("btnclose");
        // Confirming deletes only the checked question, both in the backend and in the list, so
        // question 1 remains and moves to the top.
        host.tap("btn_deleteOk");
        await(() -> "删除成功".equals(Host.lastToast()));
        assertNull(row("problems", "id", "2"));
        assertNotNull(row("problems", "id", "1"));
        await(() -> host.find(" 门店排班怎么安排？") == null);
        assertNotNull(host.find(" 深蹲时膝盖疼怎么办？"));
        host.tap("mCheckBox");   // the row left, now first
        host.tap("btn_deleteOk");
        await(() -> row("problems", "id", "1") == null);
    }

    @Test
    public void teacherReviewsASubmittedQuestion() {
        login(TEACHER, TEACHER_PWD);
        open(MainActivity.class);
        host.tap("我的");
        host.tap("问答审核老师");
        awaitTop(QuestionAuditTeacherActivity.class);
        awaitShown("标题:新店开业怎么做宣传？");
        open(QAListActivity.class);
        host.back();   // the review list resumes again: its one question once
        awaitTop(QuestionAuditTeacherActivity.class);
        // A single adapter item shows that resuming the review list reloads it instead of
        // appending the same question again.
        assertEquals(1, ((RecyclerView) host.find("recyclerQuesAudit")).getAdapter().getItemCount());
        host.tap("学员小王");
        awaitShown("okaudit");
        host.tap("okaudit");
        // Confirming with empty remarks sets an error on the remarks field instead of sending the
        // review.
        assertEquals("请输入审核评语", ((TextView) host.find("audittext")).getError().toString());
        host.type("audittext", "问题清楚，通过");
        host.tap("okaudit");
        await(() -> "审核完成".equals(Host.lastToast()));
        assertEquals("审核通过", text("examine"));
        JsonObject ask = row("asks", "id", "1");
        // A passed review stores examine 1 on the ask and saves the remarks as its content.
        assertEquals("1", ask.get("examine").getAsString());
        assertEquals("问题清楚，通过", ask.get("content").getAsString());
    }

    @Test
    public void loggedOutAskingDoesNothingAndMyQuestionsAskForLogin() throws Exception {
        openQA(null, null);
        phoneVideo("clip.mp4");
        // With nobody logged in, both taps leave the main screen on top, and the my-questions
        // entry opens the login screen instead.
        host.tap("uploadVideo");
        host.tap("uploadVideo");
        assertTrue(host.top() instanceof MainActivity);
        host.tap("我的");
        host.tap("问答审核");
        awaitTop(LoginActivity.class);
    }

    @Test
    public void onlyATeacherAnswersOrReviews() throws Exception {
        openQA(USER, USER_PWD);
        phoneVideo("clip.mp4");
        // For an ordinary user, the unanswered marker, the answer entry in my questions and the
        // teacher review entry all lead nowhere. The review entry shows a no-permission toast, and
        // no ask becomes reviewed.
        host.tap("未回答");
        host.tap("未回答");
        assertTrue(host.top() instanceof MainActivity);
        host.tap("我的");
        host.tap("问答审核");
        awaitShown("评论");
        host.tap("评论");
        assertTrue(host.top() instanceof VideoQAnswerAuditActivity);
        host.back();
        host.tap("问答审核老师");
        await(() -> "无权操作".equals(Host.lastToast()));
        assertNull(row("asks", "examine", "1"));

        // A fresh host starts a new app run for the teacher; the base class closes this
        // replacement after the test.
        host.close();
        host = new Host();
        login(TEACHER, TEACHER_PWD);
        open(MainActivity.class);
        host.tap("我的");
        await(() -> "李老师".equals(text("loginandname2")));
        host.tap("问答审核");
        awaitShown("评论");
        // For the teacher the answer entry behaves like asking: the first tap requests permissions
        // and the second opens the video picker.
        host.tap("评论");
        host.tap("评论");
        awaitTop(SelectVideoActitity.class);
    }

    @Test
    public void textQuestionIsPostedReviewedFoundAnsweredAndLiked() {   // D6-D8
        openQA(USER, USER_PWD);
        host.tap("qaList");
        awaitTop(QAListActivity.class);
        awaitShown("新店开业怎么做宣传？");
        host.tap("writeqa");
        awaitTop(QAWriteActivity.class);
        // An empty title is refused by a toast before anything is posted.
        host.tap("sendQA");
        assertEquals("请输入问题", Host.lastToast());
        host.type("QATitle", "怎样提高客流？");
        host.type("QABody", "小区门口的水果店，下午客人很少");
        host.tap("sendQA");
        awaitTop(QAListActivity.class);
        awaitShown("怎样提高客流？");
        // The search on the list screen filters by a word of the new title, hiding the seeded
        // question.
        host.type("qasearch", "客流");
        await(() -> host.find("新店开业怎么做宣传？") == null);
        assertNotNull(host.find("怎样提高客流？"));

        host.close();
        host = new Host();
        login(TEACHER, TEACHER_PWD);
        open(MainActivity.class);
        host.tap("我的");
        host.tap("问答审核老师");
        // The new question waits in the teacher's review list. Once approved, it is listed in the
        // tab, while the seeded question still awaiting review is not.
        awaitShown("标题:怎样提高客流？");
        host.tap("标题:怎样提高客流？");
        host.type("audittext", "通过");
        host.tap("okaudit");
        await(() -> "审核完成".equals(Host.lastToast()));
        host.back();
        host.tap("问答");
        host.tap("qaList");
        awaitShown("怎样提高客流？");
        assertNull("not yet reviewed", host.find("新店开业怎么做宣传？"));

        host.tap("怎样提高客流？");
        awaitTop(QADetailsActivity.class);
        awaitShown("小区门口的水果店，下午客人很少");
        host.tap("aswrite");
        host.type("qa_comment_text", "试试傍晚打折");
        host.tap("qa_comment_send");
        awaitShown("试试傍晚打折");
        host.tap("qaaswlike");
        // The like is counted through the backend's like table, which must hold exactly one row
        // after the tap.
        await(() -> backend.table("askLikes").size() == 1);
        host.tap("0");   // the answer's reply count
        awaitTop(QACommentDetailActivity.class);
        host.tap("aswrite");
        host.type("qa_comment_text", "谢谢老师");
        host.tap("qa_comment_send");
        awaitShown("谢谢老师");
    }
}
