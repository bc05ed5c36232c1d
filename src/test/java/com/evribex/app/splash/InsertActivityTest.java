/*
 * Drives the first-run guide InsertActivity, whose pages live in an MZBannerView's ViewPager. For
 * each of the three pages, the test switches to it and waits until the server has seen that page's
 * picture request and every attached page has a drawable. Tapping the first page must start
 * nothing and leave IS_FIRST false. Tapping the last page must open LoginXActivity, set IS_FIRST
 * and finish the guide.
 */
package com.evribex.app.splash;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.app.config.AppConfig;
import com.evribex.app.user.login.LoginXActivity;
import com.evribex.app.view.autoviewpager.MZBannerView;
import com.evribex.app.workstation.FinalKit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.stream.IntStream;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evribex.app.train.TrainEnrolTest.waitFor;

/** The first-run guide: three pages, each with its picture from the server, and only the last one's tap leads on to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class InsertActivityTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void eachPageShowsItsPictureAndOnlyTheLastLeadsToSignIn() throws Exception {
        InsertActivity guide = Robolectric.buildActivity(InsertActivity.class).setup().get();
        ViewPager pages = ((MZBannerView<?>) guide.findViewById(R.id.banner)).getViewPager();
        assertEquals(3, pages.getAdapter().getCount());
        // swiped to, each page shows its picture, fetched from the server
        for (int i = 0; i < 3; i++) {
            // Pages are numbered from 1 in the picture path, so index 0 asks for welcome1.png.
            String picture = "/APK/kln/plugin/drawable/welcome" + (i + 1) + ".png";
            // Passing false switches pages without smooth scrolling, so the change happens at
            // once.
            pages.setCurrentItem(i, false);
            // Both conditions must hold: the server saw this page's picture, and every page view
            // attached to the pager shows an image.
            waitFor(() -> ApiServer.requests().stream().anyMatch(r -> r.path.equals(picture))
                    && IntStream.range(0, pages.getChildCount()).allMatch(c -> ((ImageView) pages.getChildAt(c)).getDrawable() != null));
        }

        page(pages, 0).findViewById(R.id.iv).performClick();
        // peek leaves the queue untouched; null means the tap on the first page started nothing.
        assertNull(Shadows.shadowOf(guide).peekNextStartedActivity());
        assertFalse(FinalKit.fetchBoolean(AppConfig.Companion.getIS_FIRST()));

        page(pages, 2).findViewById(R.id.iv).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginXActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(FinalKit.fetchBoolean(AppConfig.Companion.getIS_FIRST()));
        assertTrue(guide.isFinishing());
    }

    private static View page(ViewPager pages, int position) {
        // The page view is taken through the adapter by position, because the pager's child order
        // need not follow page positions.
        return (View) pages.getAdapter().instantiateItem(pages, position);
    }
}
