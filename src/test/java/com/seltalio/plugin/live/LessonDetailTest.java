/*
 * Drives LessonDetailActivity for lesson "1" after ProfileAuthTest.signIn, against ApiServer. Play
 * time is simulated by idling the main looper for fixed durations. Watched minutes are read
 * through getWatchMin and the FinalKit key from getWatchMinKey, and server effects are checked by
 * scanning ApiServer.requests(). The tests cover the first chapter's video, a question,
 * collecting, the five-minute sign-in rule, minutes reported at stop not being sent twice, and a
 * voice question whose preview fails.
 */
package com.seltalio.plugin.live;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.ProfileAuthTest;
import com.evribex.app.mine.activity.LessonRecordActivity;
import com.evribex.app.mine.activity.MyCollectActivity;
import com.evribex.app.mine.bean.ClassRecordEntity;
import com.evribex.app.workstation.FinalKit;
import com.seltalio.plugin.live.keyboard.SimpleUserdefEmoticonsKeyBoard;
import com.seltalio.plugin.live.lesson.LessonDetailActivity;
import com.seltalio.plugin.live.lmnview.LmnPlay;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.ApiServer;

import static com.evribex.app.train.TrainEnrolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A recorded lesson: its details and first chapter, asking the lecturer, collecting it, five minutes watched, signing in. */
@RunWith(RobolectricTestRunner.class)
public class LessonDetailTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void theLessonPlaysItsFirstChapterAndTakesQuestions() throws Exception {
        // Signs in before the activity is built, so its requests go out as that user.
        ProfileAuthTest.signIn("13800000002"); // 王护士, with no lessons of her own yet
        Intent start = new Intent().putExtra("LessonDetailActivity", "1");
        LessonDetailActivity lesson = Robolectric.buildActivity(LessonDetailActivity.class, start).setup().get();
        LmnPlay player = lesson.findViewById(R.id.playview);
        // The player's path stays null until the lesson's answer has arrived, so the test polls
        // for it.
        waitFor(() -> player.getMediaPlayer().getPath() != null);
        assertTrue(player.getMediaPlayer().getPath().endsWith("/video/course-1-1.m3u8"));

        SimpleUserdefEmoticonsKeyBoard keyboard = lesson.findViewById(R.id.keyboard);
        keyboard.getEtChat().setText("血压多少需要用药？");
        keyboard.findViewById(R.id.btn_send).performClick();
        waitFor(() -> last("/comment/insert") != null);
        ApiServer.Request asked = last("/comment/insert");
        assertEquals("血压多少需要用药？", asked.param("content"));
        // The type is "6" and the questionId is the lesson id "1" passed in the start intent.
        assertEquals("6", asked.param("type"));
        assertEquals("1", asked.param("questionId"));

        // signing in needs five watched minutes
        lesson.onQianDaoClick();
        // Checked at once, with no play time yet, so the refusal comes straight away.
        assertEquals("观看时间少于5分钟, 暂不能签到", ShadowToast.getTextOfLatestToast());

        // the lesson she collects and the minutes she watched show in her collection and her lesson records
        keyboard.findViewById(R.id.btn_shoucang).performClick();
        waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        // five minutes of play, each reported, and she can sign in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> lesson.getWatchMin() == 5);
        lesson.onQianDaoClick();
        waitFor(() -> Boolean.TRUE.equals(lesson.getViewModel().isSigin().getValue()));
        RecyclerView collected = Robolectric.buildActivity(MyCollectActivity.class).setup().get().findViewById(R.id.rv_lesson);
        // The collection screen is built after collecting, so its list must already hold the
        // lesson.
        waitFor(() -> collected.getAdapter().getItemCount() == 1);
        ExpandableListView records = Robolectric.buildActivity(LessonRecordActivity.class).setup().get().findViewById(R.id.expandableListView);
        waitFor(() -> records.getExpandableListAdapter() != null && records.getExpandableListAdapter().getGroupCount() == 1);
        // The first child of the only group must be this lesson's record.
        assertEquals("高血压的规范化管理", ((ClassRecordEntity) records.getExpandableListAdapter().getChild(0, 0)).getCourseName());
    }

    @Test
    public void minutesReportedOnLeavingAreNotReportedAgain() throws Exception {
        ProfileAuthTest.signIn("13800000002");
        ActivityController<LessonDetailActivity> controller = Robolectric.buildActivity(LessonDetailActivity.class,
                new Intent().putExtra("LessonDetailActivity", "1")).setup();
        LessonDetailActivity lesson = controller.get();
        LmnPlay player = lesson.findViewById(R.id.playview);
        waitFor(() -> player.getMediaPlayer().getPath() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        waitFor(() -> lesson.getWatchMin() == 2);
        // she leaves: her two minutes are reported; she comes back, watches one more and leaves again
        int before = count("/course/watchVideoAddIntegral");
        controller.pause().stop();
        // After the stop, the stored minute count has been cleared to 0 while the in-memory one
        // keeps 2.
        waitFor(() -> FinalKit.fetchInt(lesson.getWatchMinKey()) == 0);
        controller.restart().resume();
        waitFor(() -> player.getMediaPlayer().getPath() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The in-memory count goes on from 2 to 3 after the return.
        waitFor(() -> lesson.getWatchMin() == 3);
        controller.pause().stop();
        // Exactly two reports follow the snapshot, one per stop, and the last carries 1 minute,
        // not 3, so the two minutes already sent are not sent again.
        waitFor(() -> count("/course/watchVideoAddIntegral") == before + 2);
        assertEquals("1", last("/course/watchVideoAddIntegral").param("listenCourseMinutes"));
    }

    private static int count(String endpoint) {
        int n = 0;
        // Counts matches over every request since the server started, so callers compare against
        // an earlier count.
        for (ApiServer.Request r : ApiServer.requests()) if (r.path.endsWith(endpoint)) n++;
        return n;
    }

    @Test
    public void aVoiceQuestionWhosePreviewCannotPlayGoesBackToThePreviewButton() throws Exception {
        ProfileAuthTest.signIn("13800000002");
        Intent start = new Intent().putExtra("LessonDetailActivity", "1");
        LessonDetailActivity lesson = Robolectric.buildActivity(LessonDetailActivity.class, start).setup().get();
        lesson.findViewById(R.id.btn_voice_or_texts).performClick();
        Dialog recorder = ShadowDialog.getLatestDialog();
        TextView message = recorder.findViewById(R.id.tv_record_message);
        // record, stop, then preview; the host has no audio for the file, so the preview fails at once
        for (int tap = 0; tap < 3; tap++) {
            // Taps less than a second apart are dropped, so 1100 ms keeps each tap apart from the
            // one before.
            if (tap > 0) Thread.sleep(1100); // taps on the button less than a second apart are dropped
            recorder.findViewById(R.id.iv_start_record).performClick();
        }
        // After record, stop and a failed preview, the message is back at the preview label.
        assertEquals("播放试听", message.getText().toString());
    }

    private static ApiServer.Request last(String endpoint) {
        List<ApiServer.Request> all = ApiServer.requests();
        // Scans from the newest request, so it returns the latest match, or null when there is
        // none.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.endsWith(endpoint)) return all.get(i);
        return null;
    }
}
