/*
 * Robolectric tests of HomeActivity's Mine tab against the local ApiServer: the mail row opening
 * MailActivity, the row's message dot, replying from the mail, and following a lecturer. Accounts
 * sign in over HTTP, through signIn here or ProfileAuthTest's helpers, and the app hears of a
 * sign-in through a LoginEvent on its event bus. row() lays the mine list out at a fixed size so
 * that its rows exist, then finds one by its title text. signIn is public static and is reused by
 * other test classes.
 */
package com.evribex.app.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evribex.app.HomeActivity;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.ProfileAuthTest;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.HomeTabDotEvent;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.mine.activity.MailActivity;
import com.evribex.app.mine.activity.UserInfoActivity;
import com.google.gson.JsonObject;
import com.seltalio.plugin.login.data.LoginBeanData;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.evribex.app.train.TrainEnrolTest.waitFor;

/** Mine, HomeActivity's last tab: its mail row opens the in-app mail with the signed-in user's reminders; a lecturer's page. */
@RunWith(RobolectricTestRunner.class)
public class MineMailTest {
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * The seed's first user sees three reminders and one comment. A reply written through the
     * comment's popup and editor dialog is confirmed by a toast, and the second user's mailbox
     * then lists that reply and one reminder.
     */
    @Test
    public void theMailRowOpensTheUsersReminders() throws Exception {
        // signed in as the seed's first user, as the sign-in screens announce it
        LoginEvent signIn = new LoginEvent(true);
        signIn.setLoginBeanData(new LoginBeanData(1, signIn("13800000001", "123456"), 1, true));
        EventBusUtil.getEventBusUtil().post(signIn);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_mine).performClick();
        // Idling the main looper runs the work posted by the tab switch, so the mine list is
        // filled before row() reads it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // row returns null when no row has that title, which assertNotNull then reports.
        View mail = row(home.findViewById(R.id.recycler), "站内信");
        assertNotNull(mail);
        mail.performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MailActivity.class.getName(), next.getComponent().getClassName());

        MailActivity mailbox = Robolectric.buildActivity(MailActivity.class, next).setup().get();
        RecyclerView reminders = mailbox.findViewById(R.id.rv_remind);
        waitFor(() -> reminders.getAdapter() != null && reminders.getAdapter().getItemCount() == 3);
        RecyclerView comments = mailbox.findViewById(R.id.rv_comment);
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);

        // a reply to that comment, written in the mail, goes to the mail of the comment's author (王护士)
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A RecyclerView creates no child views until it is measured and laid out, so it gets a
        // fixed 1080 by 1920 frame before getChildAt(0) is read.
        comments.layout(0, 0, 1080, 1920);
        comments.getChildAt(0).findViewById(R.id.ll_content).performClick();
        // The reply choice sits in a PopupWindow rather than a Dialog, so it is found through the
        // application's shadow; first_ll is its first entry.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.first_ll).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edit_open_editor_et)).setText("请补充心电图和肌钙蛋白结果");
        editor.findViewById(R.id.edit_open_submit_tv).performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        // her mail: the reply, and no reminder but that of the live lesson she signed up for
        String hers = ProfileAuthTest.signIn("13800000002");
        // Signing the second user up for course 901 gives her the single reminder expected below.
        ProfileAuthTest.post("/course/signUp?courseId=901", "{}", hers);
        // Replays the intent that first opened the mail, so only the signed-in account differs.
        MailActivity herMail = Robolectric.buildActivity(MailActivity.class, next).setup().get();
        RecyclerView herReminders = herMail.findViewById(R.id.rv_remind);
        waitFor(() -> herReminders.getAdapter() != null && herReminders.getAdapter().getItemCount() == 1);
        RecyclerView herComments = herMail.findViewById(R.id.rv_comment);
        waitFor(() -> herComments.getAdapter() != null && herComments.getAdapter().getItemCount() == 1);
    }

    /**
     * The dot follows a HomeTabDotEvent posted on the default EventBus and is cleared by opening
     * the row. The row is looked up again after each change because the list may rebind its views.
     */
    @Test
    public void aNewMessageDotsTheMailRowUntilItIsOpened() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_mine).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(home.findViewById(R.id.recycler), "站内信").findViewById(R.id.message_dot).getVisibility());
        EventBus.getDefault().post(new HomeTabDotEvent(true));
        View mail = row(home.findViewById(R.id.recycler), "站内信");
        assertEquals(View.VISIBLE, mail.findViewById(R.id.message_dot).getVisibility());
        mail.performClick();
        assertEquals(View.GONE, row(home.findViewById(R.id.recycler), "站内信").findViewById(R.id.message_dot).getVisibility());
    }

    @Test
    public void followingALecturerIsTheFollowersOwn() throws Exception {
        ProfileAuthTest.signIn("13800000001");
        Intent page = new Intent().putExtra("type", "yisheng").putExtra("id", "2");
        TextView follow = Robolectric.buildActivity(UserInfoActivity.class, page).setup().get().findViewById(R.id.guanzhu);
        // The follow tap waits until the lecturer query is in the log, so it comes after the
        // page's own load.
        waitFor(() -> last("/lecturer/queryLecturerById") != null);
        follow.performClick();
        // contentEquals works with whatever CharSequence the TextView holds, where String.equals
        // would fail on a non-String text.
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        // the page, opened again, has it from the server; another user does not follow
        TextView again = Robolectric.buildActivity(UserInfoActivity.class, page).setup().get().findViewById(R.id.guanzhu);
        waitFor(() -> "已关注".contentEquals(again.getText()));
        // A third account asks the server directly, with the lecturer id sent as a JSON number;
        // its isFollow must read 0.
        JsonObject other = ProfileAuthTest.post("/lecturer/queryLecturerById", "{\"lecturerId\":2}", ProfileAuthTest.signIn("13800000003"));
        assertEquals(0, other.getAsJsonObject("data").get("isFollow").getAsInt());
    }

    /** The row of the mine list whose title is name. */
    private static View row(View list, String name) {
        // A RecyclerView only creates rows inside its measured area, so a 4000-pixel-tall frame
        // lets rows far down the list be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Rows without a tv_name view are skipped rather than failing the cast.
            TextView title = group.getChildAt(i).findViewById(R.id.tv_name);
            if (title != null && name.contentEquals(title.getText())) return group.getChildAt(i);
        }
        return null;
    }

    private static ApiServer.Request last(String endpoint) {
        for (int i = ApiServer.requests().size() - 1; i >= 0; i--) {
            if (ApiServer.requests().get(i).path.endsWith(endpoint)) return ApiServer.requests().get(i);
        }
        return null;
    }

    /**
     * Posts phone and password as JSON to the password sign-in endpoint and returns the response's
     * data field as the token. The values go into the JSON text as they are, so they must contain
     * no quote or backslash.
     */
    public static String signIn(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.base() + ApiServer.APP + "/user/v_718/userPasswordLogin").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an HTTP error status, so a failed sign-in fails the calling
        // test instead of returning.
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
        }
    }
}
