/*
 * Robolectric tests of the live room MainActivity, opened with a room id in the intent extra named
 * "MainActivity", against the in-process ApiServer started once for the class. Each test signs a
 * user in with ProfileAuthTest.signIn, drives the activity's views, and polls with waitFor until
 * the app's asynchronous work shows up, reading what the app sent from the server's request log
 * through last. The first test follows room 901 from its detail request to a posted question and a
 * paid gift. The other two open room 12, where a WatchCheckFragment appears, and check its
 * required answer and that a restart does not show it twice.
 */
package com.seltalio.plugin.live;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.ProfileAuthTest;
import com.google.gson.JsonObject;
import com.seltalio.plugin.live.fragment.WatchCheckFragment;
import com.seltalio.plugin.live.keyboard.SimpleUserdefEmoticonsKeyBoard;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ApiServer;
import server.LiveApi;

import static com.evribex.app.train.TrainEnrolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A live lesson: the room's detail, its audience through the message socket, a question from the keyboard, a gift; the watch check. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * Runs once before any test, so the server is up before setup() lets the activity send its
     * first requests.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void theRoomCountsItsAudienceAndTakesQuestions() throws Exception {
        // The token is kept for the points query at the end, which reads this user's profile.
        String token = ProfileAuthTest.signIn("13800000002"); // 王护士, 30 points
        Intent start = new Intent().putExtra("MainActivity", "901");
        MainActivity room = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // Waits for the detail request, then checks that it carried the room id given in the
        // intent.
        waitFor(() -> last("/v_718/course/detail") != null);
        assertEquals("901", last("/v_718/course/detail").param("id"));

        TextView audience = room.findViewById(R.id.tv_title_message_sum);
        // Polled rather than asserted at once, since the audience label is filled in only after
        // setup returns.
        waitFor(() -> audience.getText().toString().equals("1 人正在观看"));

        SimpleUserdefEmoticonsKeyBoard keyboard = room.findViewById(R.id.keyboard);
        keyboard.getEtChat().setText("胸痛多久需要就医？");
        // Clicking send posts the text typed into the keyboard's chat field as a comment.
        keyboard.findViewById(R.id.btn_send).performClick();
        waitFor(() -> last("/comment/insert") != null);
        assertEquals("胸痛多久需要就医？", last("/comment/insert").param("content"));
        // Checks the posted content and also the type value the app sends with it.
        assertEquals("5", last("/comment/insert").param("type"));
        // the question is hers, and a cup (20 points) is paid from her points
        waitFor(() -> questions().get("total").getAsInt() == 1);
        assertEquals("王护士", questions().getAsJsonArray("list").get(0).getAsJsonObject().get("userName").getAsString());
        room.sendGift(901, "3", "1", "奖杯");
        // Waits until LiveApi has recorded the gift, so the points are read only after the charge.
        waitFor(() -> !LiveApi.giftsSent().isEmpty());
        // 10 is her 30 points less the cup's 20, read from her own profile with the token from
        // sign-in.
        assertEquals(10, ProfileAuthTest.post("/userPersonal/userPersonal", "{}", token).getAsJsonObject("data").get("integral").getAsInt());
    }

    @Test
    public void theWatchCheckWantsItsRequiredAnswerThenCloses() throws Exception {
        ProfileAuthTest.signIn("13800000001");
        MainActivity room = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("MainActivity", "12")).setup().get();
        waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("WatchCheckFragment") != null);
        View form = room.getSupportFragmentManager().findFragmentByTag("WatchCheckFragment").getView();
        // Submitting with the name field still empty is refused with a toast.
        form.findViewById(R.id.tv_watch_check_submit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        // The name is the first row of the form's RecyclerView, and its EditText is found inside
        // that row's view.
        EditText name = ((RecyclerView) form.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.et_content);
        name.requestFocus();
        name.setText("李明");
        form.findViewById(R.id.tv_watch_check_submit).performClick();
        // A valid submit removes the fragment, so the lookup by its tag ends up null.
        waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("WatchCheckFragment") == null);
        // The answers reach the server as a JSON string under the parameter quesqionJson, which
        // must hold the typed name as a value.
        assertTrue(last("/watchCheck/addByWatchCheck").param("quesqionJson").contains("\"value\":\"李明\""));
    }

    @Test
    public void theWatchCheckShowsOnceWhenTheRoomComesBack() throws Exception {
        ProfileAuthTest.signIn("13800000012");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("MainActivity", "12")).setup();
        MainActivity room = controller.get();
        waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("WatchCheckFragment") != null);
        // Keeps the detail value from the first load, so the wait below can tell when a new one
        // has arrived.
        Object shown = room.getViewModel().getData().getValue();
        controller.pause().stop().restart().start().resume(); // the detail is loaded again
        // Compares by reference: any newly posted detail object ends the wait, even one equal in
        // content.
        waitFor(() -> room.getViewModel().getData().getValue() != shown);
        // Exactly one WatchCheckFragment must be among all the fragments after the second load.
        assertEquals(1, room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WatchCheckFragment).count());
    }

    /** The room's question area as the server lists it. */
    private static JsonObject questions() {
        // Posts with no token and turns any failure into an unchecked IllegalStateException, so
        // callers need not declare it.
        try {
            return ProfileAuthTest.post("/comment/list?questionId=901", "{}", null).getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Scans the request log backward and returns the latest request whose path ends with endpoint,
     * or null if none has arrived yet. The suffix match lets "/comment/insert" find a path with
     * any prefix in front of it.
     */
    private static ApiServer.Request last(String endpoint) {
        List<ApiServer.Request> all = ApiServer.requests();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.endsWith(endpoint)) return all.get(i);
        return null;
    }
}
