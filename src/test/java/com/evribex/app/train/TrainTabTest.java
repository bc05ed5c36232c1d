/*
 * Runs TrainFragment inside a bare FragmentActivity against ApiServer and waits on the adapter's
 * item count, because the list fills only after the server answers. The first test checks the
 * premium list's first course title. It checks that clicking a course starts JppxDetailsActivity
 * with the course id as a string extra. It also checks that leaving and re-entering a tab quickly
 * does not let the stale answer add rows. The second test starts JppxDetailsActivity directly and
 * checks that its buy button starts JpkPayActivity with a JSON extra carrying the same id.
 */
package com.evribex.app.train;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evribex.app.R;
import com.seltalio.plugin.live.jppx.JppxDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.ApiServer;

import static com.evribex.app.train.TrainEnrolTest.waitFor;
import static org.junit.Assert.assertEquals;

/** The training tab: premium courses first, training classes on the second tab, a course opens its details. */
@RunWith(RobolectricTestRunner.class)
public class TrainTabTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, so all tests share it, and the expected row counts depend on
        // its seeded data.
        ApiServer.start();
    }

    @Test
    public void theTabListsCoursesAndOpensOne() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrainFragment train = TrainFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its recycler view exists before the
        // host is searched for it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, train).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // banner row, then the three premium courses
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Robolectric runs no real layout pass; without measuring and laying out at a 1080x1920
        // box, getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // Child 0 is the banner row counted in the 4 above, so child 1 is the first premium
        // course.
        TextView firstTitle = list.getChildAt(1).findViewById(R.id.train_main_item_con_tv);
        assertEquals("心电图快速判读", firstTitle.getText().toString());
        list.getChildAt(1).findViewById(R.id.train_main_list_item_ll).performClick();
        Intent details = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(JppxDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("JppxDetailsActivity"));

        // the training classes: one open class, the ended one under past classes
        host.findViewById(R.id.train1).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        // the premium tab left at once: its late answer adds no rows to the training tab
        host.findViewById(R.id.competitive1).performClick();
        host.findViewById(R.id.train1).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The sleep lets the premium tab's late answer arrive, and idling the main looper then
        // runs its callback; the count must still be 4 afterwards.
        Thread.sleep(500);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aPremiumCourseIsBoughtFromItsDetails() throws Exception {
        Intent start = new Intent().putExtra("JppxDetailsActivity", "103");
        JppxDetailsActivity details = Robolectric.buildActivity(JppxDetailsActivity.class, start).setup().get();
        TextView buy = details.findViewById(R.id.tv_buy);
        // Comparing with Boolean.TRUE.equals also copes with a null tag while the details are
        // still loading.
        waitFor(() -> Boolean.TRUE.equals(buy.getTag()));
        buy.performClick();
        Intent pay = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(JpkPayActivity.class.getName(), pay.getComponent().getClassName());
        // The extra is a JSON string, so parsing it and reading id as an int checks that the
        // string "103" passed in came out as the number 103.
        assertEquals(103, new com.google.gson.JsonParser().parse(pay.getStringExtra("JpkPayActivity")).getAsJsonObject().get("id").getAsInt());
    }
}
