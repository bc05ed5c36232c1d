/*
 * Tests the invitation card of live lesson 901 and the WeChat share sheet. A private signIn logs
 * in through the password endpoint, posts a LoginEvent, and waits for the application to reload
 * the user the screens read. The tests then check the text on the card, the toasts the share sheet
 * shows for a missing client or an empty link, and a share from a lesson page. Every server-side
 * effect is read back through last().
 */
package com.evribex.app.invite;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.ProfileAuthTest;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.wxapi.ShareBean;
import com.evribex.app.wxapi.WXShareActivity;
import com.google.gson.JsonObject;
import com.seltalio.plugin.live.lesson.LessonDetailActivity;
import com.seltalio.plugin.live.lmnview.LmnPlay;
import com.seltalio.plugin.login.data.LoginBeanData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;


import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evribex.app.train.TrainEnrolTest.waitFor;

/** The invitation card of a live lesson, and sharing a page to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void theInvitationSignsUpAndShowsTheLessonAndTheUser() throws Exception {
        // The card shows the signed-in user, so the user must be loaded before the card is built.
        signIn("13800000001", "123456");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Invite_DialogActivity.class)
                .putExtra("Invite_DialogActivity", "901");
        Invite_DialogActivity card = Robolectric.buildActivity(Invite_DialogActivity.class, start).setup().get();
        TextView lecturer = card.findViewById(R.id.lecturename);
        // The lecturer's name arrives with the lesson, so non-empty text means the card has
        // loaded.
        waitFor(() -> lecturer.getText().length() > 0);
        assertEquals("[急性胸痛的快速鉴别（直播）]", ((TextView) card.findViewById(R.id.time)).getText().toString());
        assertEquals("李医生医生", ((TextView) card.findViewById(R.id.nickname)).getText().toString());
        assertEquals("张伟", lecturer.getText().toString());
        // The card signs up for the lesson it shows, using the course id taken from its extra.
        assertEquals("901", last("/course/signUp").param("courseId"));

        // without the WeChat client the share fails, and the card says so
        card.findViewById(R.id.shareTv).performClick();
        // No WeChat client is installed on the test device, so the share from the card fails.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageIsSharedOnlyWithWeChatInstalledAndAnAddress() throws Exception {
        Intent share = new Intent(RuntimeEnvironment.getApplication(), WXShareActivity.class)
                .putExtra("sharebean", new ShareBean.Builder("").setTitle("心衰指南").setId("7").setType("news").build());
        WXShareActivity noClient = Robolectric.buildActivity(WXShareActivity.class, share).setup().get();
        // Without the client, the sheet shows its toast and finishes during setup.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(noClient.isFinishing());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package with the client's package name on the shadow package manager is
        // enough for a package-based install check to find it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        WXShareActivity sheet = Robolectric.buildActivity(WXShareActivity.class, share).setup().get();
        sheet.findViewById(R.id.ll_weixin).performClick();
        assertEquals("分享链接不能为空", ShadowToast.getTextOfLatestToast());

        // a lesson's share from its page: WeChat takes it, the server hears of it and the sheet closes
        signIn("13800000001", "123456");
        LessonDetailActivity lesson = Robolectric.buildActivity(LessonDetailActivity.class, new Intent().putExtra("LessonDetailActivity", "1")).setup().get();
        LmnPlay player = lesson.findViewById(R.id.playview);
        // The player gets a path only after the lesson's details load, so the share started
        // afterwards has that lesson's data.
        waitFor(() -> player.getMediaPlayer().getPath() != null);
        lesson.findViewById(R.id.btn_multimedia).performClick();
        // The sheet is built from the intent the lesson page recorded, which carries that lesson's
        // share data.
        WXShareActivity lessonSheet = Robolectric.buildActivity(WXShareActivity.class, Shadows.shadowOf(lesson).getNextStartedActivity()).setup().get();
        lessonSheet.findViewById(R.id.ll_weixin).performClick();
        waitFor(lessonSheet::isFinishing);
        // The server's share callback received the lesson's id.
        assertEquals("1", last("/userPersonal/shareCallback").param("id"));
    }

    /** Signs in as the password page does and refreshes the user the screens read. */
    private static void signIn(String phone, String password) throws Exception {
        // Sent without a token; the answer's "data" field is the session token.
        JsonObject answer = post("/user/v_718/userPasswordLogin", "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        LoginEvent event = new LoginEvent(true);
        // Only the token is taken from the answer; the other values are fixed placeholders for the
        // event.
        event.setLoginBeanData(new LoginBeanData(-1, answer.get("data").getAsString(), -1, true));
        EventBusUtil.getEventBusUtil().post(event);
        boolean[] done = {false};
        // The callback flips an element of a one-element array because a lambda can capture only
        // effectively final locals; waiting on it makes sure the user is loaded before any screen
        // reads it.
        App.Companion.get().getUserParson(true, user -> done[0] = true);
        waitFor(() -> done[0]);
    }

    private static JsonObject post(String path, String json) throws Exception {
        return ProfileAuthTest.post(path, json, null);
    }

    /**
     * Scans from the end so it returns the newest matching request, which belongs to the current
     * test even after earlier tests called the same endpoint. It returns null when there is no
     * match.
     */
    private static ApiServer.Request last(String endpoint) {
        for (int i = ApiServer.requests().size() - 1; i >= 0; i--) {
            if (ApiServer.requests().get(i).path.endsWith(endpoint)) return ApiServer.requests().get(i);
        }
        return null;
    }
}
