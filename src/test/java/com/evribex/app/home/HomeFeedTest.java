/*
 * Drives HomeActivity's feed tab against the local ApiServer. The checks are made on the pager's
 * titles, on item counts, and on the requests the server recorded. Three small helpers read the
 * server's request log and find pager pages by their "position" argument, so tests can check what
 * a page asked for without access to its internals. The second test lays out the recommend list so
 * it can click the live title, then builds the live schedule from the intent that click recorded.
 */
package com.evribex.app.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.evribex.app.HomeActivity;
import com.evribex.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evribex.app.train.TrainEnrolTest.waitFor;

/** The home feed, HomeActivity's first tab: category tabs, the recommend page, a category's lessons. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void tabsGroupTheCategoriesAndACategoryListsItsLessons() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // homeFragment may be set before its view exists, so both are awaited before the pager is
        // looked up.
        waitFor(() -> home.homeFragment != null && home.homeFragment.getView() != null);
        ViewPager pager = home.homeFragment.getView().findViewById(R.id.view_pager);
        // More than two pages means the category tabs have arrived after the two fixed ones.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2);
        // the two fixed tabs first, then one tab per parent category, in the order first seen
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("全部", pager.getAdapter().getPageTitle(1));
        assertEquals("内科", pager.getAdapter().getPageTitle(2));
        // The two fixed tabs plus the three parent categories in the server's data make five
        // pages.
        assertEquals(5, pager.getAdapter().getCount());

        // the recommend page: search bar, banner, classes, live title, lives, preview, headlines, hot title, hot lessons
        RecyclerView feed = pager.findViewById(R.id.rv_homepage_recommond);
        // Nine sections are listed above, so a count above eight means every section has been
        // added.
        waitFor(() -> feed.getAdapter().getItemCount() > 8);
        // Each section comes from its own endpoint, so finding these requests shows the page asked
        // the server for them.
        assertTrue(received("/homePage/controlPanel") && received("/homePage/banner") && received("/homePage/hotCourse"));

        // on a parent category's tab (内科, id 1), choosing a category of its menu (心血管, id 11)
        // asks for that category's lessons
        pager.setCurrentItem(2);
        // The pager creates a page's fragment lazily, so the wait covers both the fragment and its
        // view.
        waitFor(() -> page(home, 2) != null && page(home, 2).getView() != null);
        android.widget.RadioGroup menu = page(home, 2).getView().findViewById(R.id.rg_items);
        assertEquals("全部", ((android.widget.RadioButton) menu.getChildAt(0)).getText().toString());
        assertEquals("心血管", ((android.widget.RadioButton) menu.getChildAt(1)).getText().toString());
        // the tab opens on its "全部": the lessons of all 内科's categories
        waitFor(() -> request("/course/list", "firstId", "1") != null);
        // An empty secondId together with firstId 1 is the 全部 request, which covers every category
        // under 内科.
        assertEquals("", request("/course/list", "firstId", "1").param("secondId"));
        menu.getChildAt(1).performClick();
        // the page's first load may reach the server after the choice: look for the choice's request
        waitFor(() -> request("/course/list", "secondId", "11") != null);
        // The choice keeps its parent, so the request carries both ids, 1 and 11.
        assertEquals("1", request("/course/list", "secondId", "11").param("firstId"));
    }

    @Test
    public void theLiveTitleOpensTheLiveSchedule() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.homeFragment != null && home.homeFragment.getView() != null
                && home.homeFragment.getView().findViewById(R.id.rv_homepage_recommond) != null);
        RecyclerView feed = home.homeFragment.getView().findViewById(R.id.rv_homepage_recommond);
        // A height of 6000 lets the list bind rows lower in the feed, such as the live section's
        // title. A phone-sized height might leave that row unbound, and findViewById would then
        // return null.
        feed.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 6000);
        android.view.View more = feed.findViewById(R.id.main_page_category_xtitle_open);
        more.performClick();
        // The click only records the intent, and the schedule activity is then built from it.
        android.content.Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(com.evribex.app.home.activity.LivingForeshowActivity.class.getName(), next.getComponent().getClassName());

        com.evribex.app.home.activity.LivingForeshowActivity schedule =
                Robolectric.buildActivity(com.evribex.app.home.activity.LivingForeshowActivity.class, next).setup().get();
        RecyclerView lives = schedule.findViewById(R.id.rv_living_foreshow);
        // the lesson on air first, to be entered now, then the two still to come, whatever the time of day
        waitFor(() -> lives.getAdapter() != null && lives.getAdapter().getItemCount() == 3);
        assertTrue(received("/course/livePreview"));
        lives.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        lives.layout(0, 0, 1080, 1920);
        // The first row is the lesson on air, with the label that invites the user to enter now.
        assertEquals("急性胸痛的快速鉴别（直播）", ((android.widget.TextView) lives.getChildAt(0).findViewById(R.id.tv_foreshow)).getText().toString());
        assertEquals("立即进入", ((android.widget.TextView) lives.getChildAt(0).findViewById(R.id.is_has_live)).getText().toString());
    }

    /**
     * Returns the feed's child fragment whose "position" argument matches, or null if none has
     * been created yet. The default of -1 means fragments without the argument never match a real
     * position.
     */
    private static android.support.v4.app.Fragment page(HomeActivity home, int position) {
        for (android.support.v4.app.Fragment f : home.homeFragment.getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position) return f;
        }
        return null;
    }

    /**
     * True if any request the server has recorded ends with the given endpoint; matching the end
     * of the path ignores any common path prefix.
     */
    private static boolean received(String endpoint) {
        for (ApiServer.Request r : ApiServer.requests()) if (r.path.endsWith(endpoint)) return true;
        return false;
    }

    /**
     * Returns the earliest recorded request for the endpoint whose parameter matches, or null.
     * Calling equals on value means a null parameter gives no match instead of throwing.
     */
    private static ApiServer.Request request(String endpoint, String name, String value) {
        for (ApiServer.Request r : ApiServer.requests()) if (r.path.endsWith(endpoint) && value.equals(r.param(name))) return r;
        return null;
    }
}
