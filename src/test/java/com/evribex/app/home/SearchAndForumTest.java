/*
 * Robolectric tests that drive the keyword search screens and the case forum screens against the
 * local ApiServer, checking both what the screens show and what the server was sent. Each test
 * builds an activity, acts on its views, takes the intent that activity started from its shadow
 * and builds the next screen from that intent, so screens are chained as the app chains them.
 * Loads that finish later are awaited by polling an adapter's item count with waitFor. The request
 * log is read by path suffix, newest first, and tests compare it with a count taken just before
 * their own action.
 */
package com.evribex.app.home;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.view.wheelview.WheelView;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.home.activity.AllNewActivity;
import com.evribex.app.completeuserinfo.ProfileAuthTest;
import com.evribex.app.home.activity.BBSEditActivity;
import com.evribex.app.home.activity.BBSTopicCategoryActivity;
import com.evribex.app.home.activity.SearchFinishActivity;
import com.evribex.app.home.activity.SearchNewActivity;

import com.seltalio.plugin.login.data.LoginBeanData;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evribex.app.train.TrainEnrolTest.waitFor;
import static com.evribex.app.mine.MineMailTest.signIn;

/** Search from the home feed's search bar, and the case forum: its hot topics and a new post. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndForumTest {
    /**
     * Runs once before the first test, so every test of the class talks to the same server and its
     * request log.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * The keyboard's search key must start SearchFinishActivity with the typed text under
     * "keyWord". Replaying that intent into the results screen must then list exactly one lesson
     * and send the same text to /course/search.
     */
    @Test
    public void aSearchShowsTheMatchingLessons() throws Exception {
        // the home feed's search bar opens the search with from = "news"
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class,
                new Intent().putExtra("from", "news")).setup().get();
        EditText input = search.findViewById(R.id.et_input);
        input.setText("高血压");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // getNextStartedActivity removes and returns the intent; if the search key started nothing
        // it is null and the next line throws.
        Intent next = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(SearchFinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("高血压", next.getStringExtra("keyWord"));

        SearchFinishActivity results = Robolectric.buildActivity(SearchFinishActivity.class, next).setup().get();
        RecyclerView lessons = results.findViewById(R.id.rv_lesson);
        waitFor(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 1);
        assertEquals("高血压", lastParam("/course/search", "keyword"));
    }

    @Test
    public void theSearchHistoryShowsEachTermOnce() throws Exception {
        ActivityController<SearchNewActivity> controller = Robolectric.buildActivity(SearchNewActivity.class,
                new Intent().putExtra("from", "news")).setup();
        SearchNewActivity search = controller.get();
        EditText input = search.findViewById(R.id.et_input);
        for (String term : new String[]{"高血压", "糖尿病", "高血压"}) {
            input.setText(term);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            controller.pause().resume(); // back from the results
        }
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_local_notes).getVisibility());
        // Three searches with one repeated term leave two distinct terms, so the history must
        // count 2, not 3.
        assertEquals(2, ((ListView) search.findViewById(R.id.lv_local_notes)).getAdapter().getCount());
    }

    /**
     * recreate() tears the activity down and builds it again, as a configuration change does.
     * Afterwards exactly one visible fragment may sit in R.id.container.
     */
    @Test
    public void aTurnedNewsScreenShowsOneList() throws Exception {
        AllNewActivity news = Robolectric.buildActivity(AllNewActivity.class).setup().recreate().get();
        int shown = 0;
        // Fragments in other containers and hidden ones are left out of the count, since a tabbed
        // screen can keep hidden fragments added.
        for (Fragment f : news.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.container && !f.isHidden()) shown++;
        assertEquals(1, shown);
    }

    @Test
    public void aHotTopicOpensItsPosts() throws Exception {
        AllNewActivity news = Robolectric.buildActivity(AllNewActivity.class).setup().get();
        // getCurrent() resolves a state-dependent background to the drawable for the tab's present
        // state. As a GradientDrawable, its fill colour is then compared with R.color.app_blue.
        news.findViewById(R.id.tv_case).performClick();
        // the chosen tab's white label sits on the app's blue
        assertEquals(news.getResources().getColor(R.color.app_blue),
                ((GradientDrawable) news.findViewById(R.id.tv_case).getBackground().getCurrent()).getColor().getDefaultColor());
        // The grid exists only once the case tab's content is inflated, so the condition checks
        // for null before it expects three hot topics.
        waitFor(() -> news.findViewById(R.id.hls) != null
                && ((GridView) news.findViewById(R.id.hls)).getAdapter().getCount() == 3);
        GridView topics = news.findViewById(R.id.hls);
        // Position 1 is the grid's second topic, and the intent it starts must carry topicId "2"
        // as a String.
        topics.performItemClick(null, 1, 1);
        Intent next = Shadows.shadowOf(news).getNextStartedActivity();
        assertEquals(BBSTopicCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("topicId"));

        BBSTopicCategoryActivity topic = Robolectric.buildActivity(BBSTopicCategoryActivity.class, next).setup().get();
        RecyclerView posts = topic.findViewById(R.id.rv_bbs);
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 2);
        assertEquals("2", lastParam("/info/caseShare", "topicId"));
    }

    /**
     * An untitled post is refused before any request is made. A titled one is sent to
     * /info/addNote, closes the editor and shows in the forum list. Sign-in comes from the app's
     * event rather than the sign-in screens.
     */
    @Test
    public void aNewPostNeedsATitleAndJoinsTheForum() throws Exception {
        LoginEvent signIn = new LoginEvent(true);
        // The token comes from a real password sign-in against ApiServer; it is wrapped in
        // LoginBeanData and posted as the LoginEvent the app listens for.
        signIn.setLoginBeanData(new LoginBeanData(1, signIn("13800000001", "123456"), 1, true));
        EventBusUtil.getEventBusUtil().post(signIn);
        BBSEditActivity editor = Robolectric.buildActivity(BBSEditActivity.class).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("大家常用哪类降压药？");
        // With this count, the refusal is proved by the log not growing after the tap.
        int sent = ApiServer.requests().size();
        editor.findViewById(R.id.tv_submit).performClick();
        // without a title nothing is sent
        assertEquals(sent, ApiServer.requests().size());

        ((EditText) editor.findViewById(R.id.et_title)).setText("降压药选择");
        // 1100 ms clears the one-second window with 100 ms to spare, because the refused tap above
        // also counted as a tap.
        Thread.sleep(1100); // the button takes one tap a second
        editor.findViewById(R.id.tv_submit).performClick();
        waitFor(editor::isFinishing);
        assertEquals("降压药选择", lastParam("/info/addNote", "title"));
        // the new post leads the forum's list
        AllNewActivity news = Robolectric.buildActivity(AllNewActivity.class).setup().get();
        news.findViewById(R.id.tv_case).performClick();
        waitFor(() -> news.findViewById(R.id.rv_bbs) != null
                && ((RecyclerView) news.findViewById(R.id.rv_bbs)).getAdapter().getItemCount() == 5);
    }

    @Test
    public void aPostSendsItsTopicsWithoutTheAddTileAlsoWhenSentAgain() throws Exception {
        BBSEditActivity editor = Robolectric.buildActivity(BBSEditActivity.class).setup().get();
        ((EditText) editor.findViewById(R.id.et_title)).setText("降压药选择");
        ((EditText) editor.findViewById(R.id.et_content)).setText("大家常用哪类降压药？");
        waitFor(() -> ReflectionHelpers.getField(editor, "allTopicList") != null);
        // two topics through the add tile, 内科's 心血管 (11) and 消化 (12): [11, 12, add]
        for (int i = 0; i < 2; i++) {
            // Both rounds tap the add tile. The grid is [add] at first, so tap 0 opens it; then it
            // is [11, add], so tap 1 does. Each tap opens the wheel dialog, whose child position i
            // gives 11 and then 12.
            editor.topicClick(i);
            android.app.Dialog wheel = ShadowDialog.getLatestDialog();
            ((WheelView) wheel.findViewById(R.id.childWheelView)).setCurrentItem(i);
            wheel.findViewById(R.id.dialog_confirm_tv).performClick();
        }
        // signed out, the server turns the post down (so none joins the forum's list); the add
        // tile stays, and the post sent again still has both topics
        long sent = count("/info/addNote");
        editor.findViewById(R.id.tv_submit).performClick();
        // Waiting for exactly one call more than the snapshot ties the check to this tap, not to
        // posts from other tests.
        waitFor(() -> count("/info/addNote") == sent + 1);
        assertEquals("11;12", lastParam("/info/addNote", "topic"));
        // Three tiles are the two chosen topics plus the add tile, which is kept and never sent.
        assertEquals(3, ((GridView) editor.findViewById(R.id.gv_topic)).getAdapter().getCount());
        Thread.sleep(1100); // the button takes one tap a second
        editor.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> count("/info/addNote") == sent + 2);
        assertEquals("11;12", lastParam("/info/addNote", "topic"));
    }

    /**
     * Back is sent as a down and an up event, since Activity.onKeyUp is where the framework acts
     * on back. With a title typed, the editor must stay open and show a dialog.
     */
    @Test
    public void backOnATypedPostAsksBeforeLeaving() {
        BBSEditActivity editor = Robolectric.buildActivity(BBSEditActivity.class).setup().get();
        ((EditText) editor.findViewById(R.id.et_title)).setText("降压药选择");
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(editor.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Runs with ProfileAuthTest.InstantUpload installed as a shadow. After the photo callback
     * hands over a picture whose upload fails, the latest dialog must no longer be showing.
     */
    @Test
    @Config(shadows = ProfileAuthTest.InstantUpload.class)
    public void aFailedPictureUploadClosesTheSpinner() {
        BBSEditActivity editor = Robolectric.buildActivity(BBSEditActivity.class).setup().get();
        editor.takeSuccess(new TResult(new TImage("/sdcard/DCIM/unsent.jpg", null)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static long count(String endpoint) {
        return ApiServer.requests().stream().filter(r -> r.path.endsWith(endpoint)).count();
    }

    /**
     * Scans from newest to oldest so the latest call wins. With no match it returns the empty
     * string, and the assertion reports a mismatch instead of throwing.
     */
    private static String lastParam(String endpoint, String name) {
        List<ApiServer.Request> all = ApiServer.requests();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.endsWith(endpoint)) return all.get(i).param(name);
        return "";
    }
}
