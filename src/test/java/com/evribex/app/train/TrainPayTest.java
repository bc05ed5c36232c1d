/*
 * Covers paying for premium course 101 and redeeming study card CARD002, with the first seed user
 * signed in before each test. PayTask.answerForTest gives a canned Alipay client result. The test
 * shows that a client "paid" is not enough, and that only TrainApi's server-side mark followed by
 * a pay event closes the screen. The card test runs through an empty number, a wrong password, a
 * correct redemption and a second redemption. The canned answer is cleared after every test.
 */
package com.evribex.app.train;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.ProfileAuthTest;
import com.evribex.app.wxapi.WxPayListenEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import server.ApiServer;
import server.TrainApi;

import static com.evribex.app.train.TrainEnrolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paying for a premium course and redeeming a study card. */
@RunWith(RobolectricTestRunner.class)
public class TrainPayTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        ProfileAuthTest.signIn("13800000001");
    }

    @After
    public void noTestAnswer() {
        // Clearing the canned answer keeps it from reaching another test.
        PayTask.answerForTest(null);
    }

    @Test
    public void onlyTheServersPayStatusCountsAsPaid() throws Exception {
        JsonObject course = get("/jppx/jpkListInfo?id=101").getAsJsonObject("data");
        Intent start = new Intent().putExtra("JpkPayActivity", course.toString());
        JpkPayActivity pay = Robolectric.buildActivity(JpkPayActivity.class, start).setup().get();
        // The price shown comes from course 101's data on the server.
        assertEquals("￥99", ((TextView) pay.findViewById(R.id.pay_info_jg)).getText().toString());

        // Alipay's client answers "paid" (9000), but the order is still unpaid on the server
        PayTask.answerForTest(Collections.singletonMap("resultStatus", "9000"));
        // The Alipay box is chosen before the pay button so that the canned Alipay answer is used.
        pay.findViewById(R.id.pay_selecor_alipay_box).performClick();
        pay.findViewById(R.id.pay_subway_no).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed check leaves the pay screen open.
        assertFalse(pay.isFinishing());
        String orderNo = null;
        // Searches every order on the server for course 101; if there are several, the last one
        // seen is kept.
        for (java.util.Map.Entry<String, JsonObject> o : TrainApi.orders().entrySet()) {
            if (o.getValue().get("courseId").getAsInt() == 101) orderNo = o.getKey();
        }
        // A payChannel of "0" shows the order is still unpaid on the server.
        assertEquals("0", TrainApi.orders().get(orderNo).get("payChannel").getAsString());

        // the payment service's notice marks it paid; the next pay result then closes the screen
        TrainApi.markPaid(orderNo);
        // A WxPayListenEntity posted on the default EventBus makes the screen check again. With
        // the order now marked paid, it finishes.
        EventBus.getDefault().post(new WxPayListenEntity());
        waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStudyCardIsRedeemedOnce() throws Exception {
        AddTrainActivity add = Robolectric.buildActivity(AddTrainActivity.class).setup().get();
        EditText card = add.findViewById(R.id.train_card_code_ed);
        EditText password = add.findViewById(R.id.train_pw_code_ed);
        TextView result = add.findViewById(R.id.sccuer_tv);

        // A number made only of spaces is rejected as empty before any request is sent.
        card.setText("  ");
        add.findViewById(R.id.yes_btn_tv).performClick();
        assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());

        card.setText("CARD002");
        password.setText("000000");
        add.findViewById(R.id.yes_btn_tv).performClick();
        // A wrong password gives an error in the result text rather than a toast.
        waitFor(() -> result.getText().toString().contains("卡号错误"));

        password.setText("222222");
        add.findViewById(R.id.yes_btn_tv).performClick();
        waitFor(() -> result.getText().toString().equals("兑换成功！"));

        // The same card and password a second time is refused as already used, and the entry form
        // remains on screen.
        add.findViewById(R.id.yes_btn_tv).performClick();
        waitFor(() -> result.getText().toString().contains("学习卡已使用"));
        assertTrue(add.findViewById(R.id.sccuer_train_edt_rl).isShown());
    }

    private static JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(ApiServer.base() + ApiServer.APP + path).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
