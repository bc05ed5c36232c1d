/*
 * Checks HomeActivity's departments tab and the department page, including subscriptions and
 * paging, under Robolectric against ApiServer, which is started once for the class. Tests that
 * need an account sign in through another test class's helper and post the LoginEvent that makes
 * App keep the token. Tests that stop the server bring it back with StartTest.startAgain. Lists
 * are never attached to a laid-out window, so tests either read adapter counts or lay a list out
 * by hand, and waitFor polls until the server's answers reach the views.
 */
package com.evribex.app.division;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evribex.app.HomeActivity;
import com.evribex.app.R;
import com.evribex.app.StartTest;
import com.evribex.app.completeuserinfo.ProfileAuthTest;
import com.evribex.app.division.activity.DivisionDetailActivity;
import com.evribex.app.division.activity.ui.main.DivisionDetailTabOtherFragment;
import com.evribex.app.division.fragment.DivisionFragment;

import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.mine.activity.SubscribeActivity;
import com.evribex.app.view.autoviewpager.MZBannerView;
import com.seltalio.plugin.login.data.LoginBeanData;
import com.yanzhenjie.kalle.Kalle;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Supplier;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evribex.app.train.TrainEnrolTest.waitFor;
import static com.evribex.app.mine.MineMailTest.signIn;

/** Departments, HomeActivity's second tab: categories, their departments, and a department's page. */
@RunWith(RobolectricTestRunner.class)
public class DivisionTest {
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void aDepartmentOpensWithItsHeadAndMenus() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tapping the tab button and idling the looper runs the fragment transaction; after that
        // the tab is found by its type among the activity's fragments.
        home.findViewById(R.id.ll_division).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DivisionFragment tab = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DivisionFragment) tab = (DivisionFragment) f;
        }
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        RecyclerView list = pager.findViewById(R.id.rv_division);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying the list out at a phone-sized 1080 by 1920 makes it create child
        // views, so the first row can be read and clicked as a user would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String title = ((TextView) list.getChildAt(0).findViewById(R.id.main_page_image_title)).getText().toString();

        list.getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DivisionDetailActivity.class.getName(), next.getComponent().getClassName());
        DivisionDetailActivity detail = Robolectric.buildActivity(DivisionDetailActivity.class, next).setup().get();
        TextView head = detail.findViewById(R.id.tv_channel_title);
        // The page's head must show the title the clicked row showed, once the page's data
        // arrives.
        waitFor(() -> title.contentEquals(head.getText()));
        TabLayout menus = detail.findViewById(R.id.tabs);
        waitFor(() -> menus.getTabCount() == 2);
        assertEquals("课程", menus.getTabAt(0).getText().toString());
        assertEquals("资讯", menus.getTabAt(1).getText().toString());
        // the lessons menu lists the department's lessons
        RecyclerView lessons = detail.findViewById(R.id.rv_division_detail);
        waitFor(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() > 0);
    }

    @Test
    public void openingTheDepartmentsTabOnARunningHomeKeepsItShown() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // as SubscribeActivity does through HomeActivity.openHomeTab(context, 1)
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("SkipHomeActivity", 1));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DivisionFragment tab = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DivisionFragment) tab = (DivisionFragment) f;
        }
        // The new intent goes to the running HomeActivity, which must show the departments tab and
        // hide the home tab instead of leaving the first tab up.
        assertFalse(tab.isHidden());
        assertTrue(home.homeFragment.isHidden());
    }

    @Test
    public void subscribingFlipsTheButtonAndTheCount() throws Exception {
        LoginEvent signIn = new LoginEvent(true);
        // The helper's result goes in as the token. Posting the event has App store it and put it
        // in Kalle's header before the page loads.
        signIn.setLoginBeanData(new LoginBeanData(1, signIn("13800000001", "123456"), 1, true));
        EventBusUtil.getEventBusUtil().post(signIn);
        DivisionDetailActivity detail = Robolectric.buildActivity(DivisionDetailActivity.class,
                new Intent().putExtra("categoryId", "101")).setup().get();
        TextView order = detail.findViewById(R.id.order_tv);
        TextView count = detail.findViewById(R.id.tv_order_num);
        waitFor(() -> count.getText().length() > 0);
        // The count reads like N订阅; stripping the word leaves the number to compare against.
        int before = Integer.parseInt(count.getText().toString().replace("订阅", ""));
        assertEquals("+订阅", order.getText().toString());

        // Subscribing turns the button to 已订阅 and adds one to the count. The second tap
        // unsubscribes, turning it to 订阅 without the plus and taking the one away.
        order.performClick();
        waitFor(() -> "已订阅".contentEquals(order.getText()));
        assertEquals((before + 1) + "订阅", count.getText().toString());
        Thread.sleep(1100); // the button takes one tap a second
        order.performClick();
        waitFor(() -> "订阅".contentEquals(order.getText()));
        assertEquals(before + "订阅", count.getText().toString());
    }

    @Test
    public void leavingBeforeTheSubscribeAnswerComesDoesNotCrash() throws Exception {
        LoginEvent signIn = new LoginEvent(true);
        signIn.setLoginBeanData(new LoginBeanData(1, signIn("13800000001", "123456"), 1, true));
        EventBusUtil.getEventBusUtil().post(signIn);
        ActivityController<DivisionDetailActivity> detail = Robolectric.buildActivity(DivisionDetailActivity.class,
                new Intent().putExtra("categoryId", "102")).setup();
        TextView count = detail.get().findViewById(R.id.tv_order_num);
        waitFor(() -> count.getText().length() > 0);
        detail.get().findViewById(R.id.order_tv).performClick();
        // she taps subscribe and leaves at once; the answer arrives after the page is gone
        detail.pause().stop().destroy();
        // Waits until Kalle has no call running, so the answer has been handled against the
        // destroyed page before the test ends.
        waitFor(() -> Kalle.client().dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void aDepartmentLeftIsGoneFromMySubscriptionsOnRefresh() throws Exception {
        // No other test in this class signs in with this phone, so its subscriptions are only what
        // this test sets.
        String token = ProfileAuthTest.signIn("13800000003");
        // Operation 1 subscribes to department 101 directly on the server; operation 2 below
        // unsubscribes.
        ProfileAuthTest.post("/channel/subscribe", "{\"id\":\"101\",\"operation\":\"1\"}", token);
        SubscribeActivity mine = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_subscribe);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // she leaves her only department, comes back and pulls the list down
        ProfileAuthTest.post("/channel/subscribe", "{\"id\":\"101\",\"operation\":\"2\"}", token);
        // Calls the refresh handler directly with the refresh layout, as a pull would.
        mine.onRefresh(mine.findViewById(R.id.smart_layout));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aDepartmentWithoutBannersShowsItsBackground() throws Exception {
        DivisionDetailActivity detail = Robolectric.buildActivity(DivisionDetailActivity.class,
                new Intent().putExtra("categoryId", "302")).setup().get();
        MZBannerView<?> banner = detail.findViewById(R.id.banner);
        // With no banners from the server, the banner holds a single page, the background.
        waitFor(() -> banner.getViewPager().getAdapter().getCount() == 1);
    }

    @Test
    public void theMenusAreBackAfterARotation() throws Exception {
        ActivityController<DivisionDetailActivity> detail = Robolectric.buildActivity(DivisionDetailActivity.class,
                new Intent().putExtra("categoryId", "101")).setup();
        // a menu of any other type shows the department's contents
        detail.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                DivisionDetailTabOtherFragment.Companion.newInstance("101"), "contents").commitNow();
        waitFor(() -> listed(detail.get().findViewById(R.id.rv_division_detail)));
        // Recreation destroys the activity and builds a new one, and the fragment manager restores
        // the tagged fragment. Both the page's own list and the restored fragment's list must then
        // fill again.
        detail.recreate();
        waitFor(() -> listed(detail.get().findViewById(R.id.rv_division_detail)) && listed(detail.get()
                .getSupportFragmentManager().findFragmentByTag("contents").getView().findViewById(R.id.rv_division_detail)));
    }

    private static boolean listed(RecyclerView list) {
        // Null-checked because right after recreation the view or its adapter may not exist yet.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        DivisionDetailActivity detail = Robolectric.buildActivity(DivisionDetailActivity.class,
                new Intent().putExtra("categoryId", "101")).setup().get();
        DivisionDetailTabOtherFragment contents = DivisionDetailTabOtherFragment.Companion.newInstance("101");
        detail.getSupportFragmentManager().beginTransaction().add(android.R.id.content, contents).commitNow();
        RecyclerView list = contents.getView().findViewById(R.id.rv_division_detail);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // With the server down, the load-more call fails; waiting for Kalle to drain makes sure it
        // has failed before the server comes back.
        ApiServer.stop();
        try {
            contents.onLoadMore(null);
            waitFor(() -> Kalle.client().dispatcher().runningCallsCount() == 0);
        } finally {
            StartTest.startAgain();
        }
        // Requests recorded up to now are skipped below, so only the retry's request is looked at.
        int sent = ApiServer.requests().size();
        contents.onLoadMore(null);
        Supplier<ApiServer.Request> asked = () -> ApiServer.requests().stream().skip(sent)
                .filter(r -> r.path.endsWith("/channel/channelContent")).findFirst().orElse(null);
        waitFor(() -> asked.get() != null);
        // Page 2 is expected: the failed call must not have moved the page number on, so the retry
        // asks for the same page.
        assertEquals("2", asked.get().param("pageNo"));
    }
}
