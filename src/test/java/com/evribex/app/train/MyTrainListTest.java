/*
 * Robolectric tests of MyTrainListActivity against the local ApiServer. A course unlocked by
 * redeeming a study card is listed with the card's name as its label, only for the account that
 * redeemed it. A first page that comes back empty clears rows left from an earlier account.
 */
package com.evribex.app.train;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.ProfileAuthTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;

import server.ApiServer;

import static com.evribex.app.train.TrainEnrolTest.waitFor;
import static org.junit.Assert.assertEquals;

/** My trainings: a course unlocked with a study card shows under the card's company, for the user who redeemed it. */
@RunWith(RobolectricTestRunner.class)
public class MyTrainListTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void aRedeemedCourseIsListed() throws Exception {
        String token = ProfileAuthTest.signIn("13800000001");
        // Redeems the card with a GET whose query carries card number, password, source and token.
        // The body is read and dropped, and openStream throws on an error status.
        try (InputStream in = new URL(ApiServer.base() + ApiServer.APP + "/jppx/purchaseJpkCard?cardNo=CARD001&password=111111&source=1&token=" + token).openStream()) {
            in.readAllBytes();
        }
        MyTrainListActivity mine = Robolectric.buildActivity(MyTrainListActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_my_train);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes UNSPECIFIED specs, and the 4000-pixel layout gives the list room to
        // create its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        String label = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_myjpklist_title_tv);
            // label stays null when no row has that title, and the assertion below then reports
            // null.
            if (title.getText().toString().equals("儿科常见病用药")) {
                label = ((TextView) list.getChildAt(i).findViewById(R.id.item_myjpklist_color_tv)).getText().toString();
            }
        }
        assertEquals("示例医药学习卡", label);
        // another user has redeemed nothing
        assertEquals(0, ProfileAuthTest.post("/jppx/myJppxList", "{}", ProfileAuthTest.signIn("13800000002")).getAsJsonArray("data").size());
    }

    @Test
    public void aFirstPageThatComesBackEmptyEmptiesTheList() throws Exception {
        String token = ProfileAuthTest.signIn("13800000011");
        ProfileAuthTest.post("/jppx/purchasePxk", "{\"courseId\":201,\"type\":1,\"realName\":\"张三\",\"userPhone\":\"13800000011\"}", token);
        ActivityController<MyTrainListActivity> mine = Robolectric.buildActivity(MyTrainListActivity.class).setup();
        RecyclerView list = mine.get().findViewById(R.id.recycler_my_train);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // an account with no courses signs in, and the screen comes back
        ProfileAuthTest.signIn("13800000012");
        // Once an account without courses is signed in, pause and resume make the screen ask for
        // its first page again, and the earlier row must go.
        mine.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }
}
