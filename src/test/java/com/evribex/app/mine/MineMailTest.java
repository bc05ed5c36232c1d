package com.evribex.app.mine;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.HomeActivity;
import com.evribex.app.R;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.mine.activity.MailActivity;
import com.seltalio.plugin.login.data.LoginBeanData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.evribex.app.train.TrainEnrolTest.waitFor;

/** Mine, HomeActivity's last tab: its mail row opens the in-app mail with the signed-in user's reminders. */
@RunWith(RobolectricTestRunner.class)
public class MineMailTest {
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void theMailRowOpensTheUsersReminders() throws Exception {
        // signed in as the seed's first user, as the sign-in screens announce it
        LoginEvent signIn = new LoginEvent(true);
        signIn.setLoginBeanData(new LoginBeanData(1, signIn("13800000001", "123456"), 1, true));
        EventBusUtil.getEventBusUtil().post(signIn);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_mine).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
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
    }

    /** The row of the mine list whose title is name. */
    private static View row(View list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView title = group.getChildAt(i).findViewById(R.id.tv_name);
            if (title != null && name.contentEquals(title.getText())) return group.getChildAt(i);
        }
        return null;
    }

    public static String signIn(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.base() + ApiServer.APP + "/user/v_718/userPasswordLogin").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
        }
    }
}
