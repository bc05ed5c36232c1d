/*
 * Sets up the top-level home screen as a ViewPager of category pages with a CategoryTabStrip bound
 * to it. After the view is created it fetches the flat category list, and creatNewList groups the
 * entries by parent name into page entries that start with two fixed tabs. The grouped list is
 * stored on App and handed to MainPageAdapter. DivisionEvent and CurrentItem move the pager to
 * another page, and on destroy the view tree is walked to clear drawable callbacks and remove
 * child views.
 */
package com.evribex.app.home.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.adapter.MainPageAdapter;
import com.evribex.app.event.DivisionEvent;
import com.evribex.app.home.bean.HomePageCategoryBean;
import com.evribex.app.home.bean.HomePageCategoryEntity;
import com.evribex.app.home.bean.NewHomePageCategoryEntity;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.sensors.tool.MainTabTool;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.view.category.CategoryTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    private ViewPager view_pager;
    private CategoryTabStrip category_strip;
    private MainPageAdapter mainPageAdapter;
    /**
     * Rebuilt from scratch by creatNewList on each successful category response.
     */
    private List<NewHomePageCategoryEntity> itemList;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void doCreateEvent(View view) {
        super.doCreateEvent(view);
        initView(view);
        getCategory();
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        MainTabTool.getInstance("首页").put("首页");
    }

    private void initView(View view) {
        category_strip = view.findViewById(R.id.category_strip);
        view_pager = view.findViewById(R.id.view_pager);
    }

    private void getCategory() {
        Kalle.post(UrlConfig.Companion.getHomeCategory()).perform(new SimpleCallback<HomePageCategoryBean>() {
            @Override
            public void onResponse(SimpleResponse<HomePageCategoryBean, String> response) {
                // When the request fails, the failure message from the response is shown as a
                // toast and the pager is left as it is.
                if (response.isSucceed() && response.succeed() != null) {
                    List<HomePageCategoryEntity> list = response.succeed().getList();
                    if (list != null && list.size() > 0) {
                        creatNewList(list);
                        if (itemList != null && itemList.size() > 0) {
                            // The grouped tabs are stored on the App before the pager is built
                            // from the same list.
                            App.Companion.get().setCatalogs(itemList);
                            initData(itemList);
                        }
                    }
                } else {
                    EToast.showToast(response.failed());
                }
            }
        });
    }
    //接收Fragment切换事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFragment(DivisionEvent event) {
        // The null check drops events that arrive before initView has found the pager.
        if (view_pager!=null)
        view_pager.setCurrentItem(event.position);
    }

    /**
     * Each incoming category joins the first group whose non-blank parent name equals its own;
     * otherwise it starts a new group. For example, input A/x, B/y, A/z gives 推荐, 全部, A[x,z],
     * B[y]. A parent named 推荐 or 全部 joins that fixed tab. Categories with a blank parent name
     * never match, so each one gets its own group.
     */
    private void creatNewList(List<HomePageCategoryEntity> list) {
        itemList = new ArrayList<>();
        //推荐只有一个标签，手动添加
        NewHomePageCategoryEntity recommendParent = new NewHomePageCategoryEntity();//创建推荐的大标签
        recommendParent.setParentName("推荐");
        HomePageCategoryEntity child1 = new HomePageCategoryEntity();
        child1.setCategoryName("推荐");
        recommendParent.getChild().add(child1);
        itemList.add(recommendParent);

        //全部手动添加
        NewHomePageCategoryEntity newHomePageCategoryEntity = new NewHomePageCategoryEntity();//创建全部的大标签
        newHomePageCategoryEntity.setParentName("全部");
        HomePageCategoryEntity child2 = new HomePageCategoryEntity();
        child2.setCategoryName("全部");
        newHomePageCategoryEntity.getChild().add(child2);
        itemList.add(newHomePageCategoryEntity);

        for (HomePageCategoryEntity i : list) {
            boolean isHave = false;
            for (NewHomePageCategoryEntity item : itemList) {
                if (StringUtil.isNotBlank(item.getParentName()) && item.getParentName().equals(i.getParentName())) {
                    isHave = true;
                    item.getChild().add(i);
                    break;
                }
            }
            if (!isHave) {
                NewHomePageCategoryEntity newEntity = new NewHomePageCategoryEntity();
                newEntity.getChild().add(i);
                newEntity.setParentName(i.getParentName());
                // The group's parentId is taken from the first category that created the group.
                newEntity.setParentId(i.getParentId());
                itemList.add(newEntity);
            }
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void initData(List<NewHomePageCategoryEntity> list) {
        // Any exception while building the adapter or binding the strip is caught and ignored, and
        // the page-change listener is added either way.
        try {
            mainPageAdapter = new MainPageAdapter(getChildFragmentManager(), list);
            view_pager.setAdapter(mainPageAdapter);
            category_strip.setViewPager(view_pager);
        } catch (Exception e) {
        }
        view_pager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    protected void doDestroyEvent(View view) {
        super.doDestroyEvent(view);
        unbindDrawables(view);
    }

    /**
     * Clears each background's callback, then walks into child views before removing them.
     * AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }

    }

    /**
     * Unlike switchFragment there is no null check, so this may only be called after doCreateEvent
     * has found the pager.
     */
    public void CurrentItem(int i) {
        view_pager.setCurrentItem(i);
    }
}
