/*
 * Builds the home screen: a pager of category tabs loaded from the server, plus header buttons for
 * search, mail, listening records and downloads. onCreateView inflates the layout, binds the
 * views, posts the category request and wires the clicks. The reply arrives in
 * onNetRequestSuccess, where resetCategory groups the server categories behind four fixed leading
 * tabs; that list feeds a MainPageAdapter shared by the ViewPager and the tab strip. A failure
 * before the first successful load swaps the main content for a disconnect layout whose reload
 * button repeats the request. EventBus subscribers on the main thread switch the page, set the
 * search hint and show or hide the mail red dot, while visibility changes start and stop an
 * analytics timer.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.entity.local.CollegeSwitchFragmentEventBean;
import com.evribex.entity.local.MailRedPointEntity;
import com.evribex.entity.local.MainFragmentEventBean;
import com.evribex.entity.network.CategoryDataEntity;
import com.evribex.entity.network.CategoryItem;
import com.evribex.entity.network.GetLivingCategoryRequest;
import com.evribex.entity.network.GetLivingCategoryResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.activity.DownloadManageActivity;
import com.evribex.ui.activity.LessonRecordActivity;
import com.evribex.ui.activity.MailActivity;
import com.evribex.ui.activity.SearchNewActivity;
import com.evribex.ui.adapter.MainPageAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.lessonsort.XCategoryTabStrip;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.StringUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class MainPageFragment extends BaseFragment {
    private ViewPager view_pager;
    // 类别滑动条
    private XCategoryTabStrip category_strip;
    private MainPageAdapter mainPageAdapter;

    /**
     * Tab list built by resetCategory; its order fixes the pager indexes, with the fixed tabs
     * first.
     */
    private List<CategoryItem> items;// 直播分类标签

    private RelativeLayout rl_input;// 搜索包裹布局

    private ImageView iv_main_lessonRecord;// 听课记录

    private ImageView iv_main_download;// 缓存

    private LinearLayout ll_viewDisconnect;

    private LinearLayout ll_main;

    private TextView tv_LoadAgain;// 点击重新加载

    private ImageView iv_logo_image;
    /**
     * Set once a category load succeeds, so later request failures leave the loaded pages on
     * screen instead of showing the disconnect layout.
     */
    private boolean getLivingCategory = false;
    private TextView tv_input;
    private ImageView iv_mailReadPoint;
    /**
     * Root view kept so that setUserVisibleHint, which can run before onCreateView, only tracks
     * once the layout exists.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_page, null);
        initView(view);
        // The request is posted after initView, so the reply's handlers find the pager and the
        // disconnect views already bound.
        getCategory();
        setListener();
        return view;
    }

    private void setListener() {
        // The fragment itself is the listener for all five views; their ids are the cases
        // dispatched in onNoDoubleClick.
        rl_input.setOnClickListener(this);
        iv_main_lessonRecord.setOnClickListener(this);
        iv_main_download.setOnClickListener(this);
        iv_logo_image.setOnClickListener(this);
        tv_LoadAgain.setOnClickListener(this);
    }

    /**
     * 获取直播分类
     */
    private void getCategory() {
        GetLivingCategoryRequest r = new GetLivingCategoryRequest();
        // The path's hashCode is the request id; onNetRequestSuccess compares against the same
        // expression to recognise this reply.
        NetRequest.post("main/getLivingCategory", "main/getLivingCategory".hashCode(), r, GetLivingCategoryResponse.class, this);
    }

    private void initView(View view) {
        view_pager = (ViewPager) view.findViewById(R.id.view_pager);
        category_strip = (XCategoryTabStrip) view.findViewById(R.id.category_strip);
        rl_input = (RelativeLayout) view.findViewById(R.id.rl_input);
        iv_main_lessonRecord = (ImageView) view.findViewById(R.id.iv_main_lessonRecord);
        iv_main_download = (ImageView) view.findViewById(R.id.iv_main_download);
        ll_viewDisconnect = (LinearLayout) view.findViewById(R.id.ll_viewDisconnect);
        ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
        tv_LoadAgain = (TextView) view.findViewById(R.id.tv_LoadAgain);
        iv_logo_image = (ImageView) view.findViewById(R.id.iv_logo_image);
        tv_input = (TextView) view.findViewById(R.id.tv_input);
        iv_mailReadPoint = (ImageView) view.findViewById(R.id.iv_mailReadPoint);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible begins the "app_tab_zhibo" timer and becoming hidden ends it with a
        // JSON property object, so each visible period is timed as one span.
        if (view != null) {
            if (isVisibleToUser) {
                SensorsDataApiManage.getSensorsDataApiManageInstance().trackTimerBegin(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), "app_tab_zhibo");
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("time", null);
                    SensorsDataApiManage.getSensorsDataApiManageInstance().trackTimerEnd(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), "app_tab_zhibo", jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void switchFragment(CollegeSwitchFragmentEventBean eventBean) {
        if (view_pager != null) {
            // The event's position is used directly as a page index in the tab list built by
            // resetCategory.
            view_pager.setCurrentItem(eventBean.position);
        }
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        // 获取直播分类接口
        if (what == "main/getLivingCategory".hashCode()) {
            GetLivingCategoryResponse r = JsonUtil.json2Object(result, GetLivingCategoryResponse.class);
            LogUtil.i("result = ", result);
            // Only status 200 builds the pages; any other status leaves the pager as it was and
            // does not show the disconnect layout.
            if (r.getStatus() == 200) {
                getLivingCategory = true;
                DisconnectUtil.hideMainDisconnect(ll_viewDisconnect, ll_main);
                items = resetCategory(r.getData());
                try {
                    mainPageAdapter = new MainPageAdapter(getChildFragmentManager(), items);
                    view_pager.setAdapter(mainPageAdapter);
                    // Keeps every tab's page alive offscreen; with the four fixed tabs plus, say,
                    // three server groups, seven pages stay loaded.
                    view_pager.setOffscreenPageLimit(items.size());
                    category_strip.setViewPager(view_pager);

                } catch (Exception e) {
                }
                // 我的任务跳转过来
                if (MyPreferences.getMytask()) {
                    // Index 1 is always the second fixed tab added by resetCategory, and the
                    // preference flag is cleared so this jump happens only once.
                    view_pager.setCurrentItem(1);
                    MyPreferences.setMytask(false);
                }
                view_pager.addOnPageChangeListener(onPageChangeListener);


            }
        }
    }

    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
        super.onNetRequestFailed(what, reason, url, errorCode);
        // Only the first load swaps in the disconnect layout; after a success, later failures keep
        // the current pages.
        if (!getLivingCategory) {
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_main);
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            LogUtil.i("main_adapter", "=====================" + position);
        }
    };

    /**
     * 直播分类
     *
     * @param categories ：CategoryDataEntity
     */
    public static List<CategoryItem> resetCategory(List<CategoryDataEntity> categories) {
        List<CategoryItem> items = new ArrayList<>();
        // 推荐
        CategoryItem recommend = new CategoryItem();
        recommend.setName("推荐");
        CategoryDataEntity recommendEntity = new CategoryDataEntity();
        recommendEntity.setCategoryName("推荐");
        recommend.getChild().add(recommendEntity);
        items.add(recommend);

        // 超级面对面
        CategoryItem face_to_face = new CategoryItem();
        face_to_face.setName("超级面对面");
        CategoryDataEntity face_to_faceEntity = new CategoryDataEntity();
        face_to_faceEntity.setCategoryName("超级面对面");
        face_to_face.getChild().add(face_to_faceEntity);
        items.add(face_to_face);

        // 添加论坛标签
        CategoryItem luntan = new CategoryItem();
        luntan.setName("论坛");
        CategoryDataEntity luntanEntity = new CategoryDataEntity();
        luntanEntity.setCategoryName("论坛");
        luntan.getChild().add(luntanEntity);
        items.add(luntan);

        // 添加全部的直播
        CategoryItem all = new CategoryItem();
        all.setName("全部");
        CategoryDataEntity entity = new CategoryDataEntity();
        entity.setCategoryName("全部");
        all.getChild().add(entity);
        items.add(all);


        for (CategoryDataEntity category : categories) {
            boolean isfound = false;
            for (CategoryItem item : items) {
                // Tabs with a blank name are never matched, so each category with a blank parent
                // name gets a new tab of its own.
                if (StringUtil.isNotBlank(item.getName())) {
                    if (item.getName().equals(category.getParentName())) {
                        isfound = true;
                        item.getChild().add(category);
                        break;
                    }
                }
            }

            // A new group takes its name and parent id from the first category that has it; later
            // members only add children.
            if (!isfound) {
                CategoryItem toadd = new CategoryItem();
                toadd.getChild().add(category);
                toadd.setName(category.getParentName());
                toadd.setParentId(category.getParentId());
                items.add(toadd);
            }
        }
        return items;
    }


    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_LoadAgain:
                // Retries the same category request; on success the disconnect layout is hidden
                // again.
                getCategory();
                break;
            case R.id.rl_input:// 搜索
                dataEmbeddingPoint("app_shouye_sousuo");
                Intent intent = new Intent(getActivity(), SearchNewActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_logo_image:// 站内信
                dataEmbeddingPoint("app_shouye_zhanneixin");

                // Clears the stored unread-mail flag and hides the dot before opening the mail
                // screen, so the badge is gone when the user returns.
                MyPreferences.setMail(false);
                iv_mailReadPoint.setVisibility(View.GONE);
                Intent intent6 = new Intent(getActivity(), MailActivity.class);
                startActivity(intent6);
                break;
            case R.id.iv_main_lessonRecord:// 听课记录
                dataEmbeddingPoint("app_shouye_tingkejilu");

                Intent inte = new Intent(getActivity(), LessonRecordActivity.class);
                startActivity(inte);
                break;

            case R.id.iv_main_download:// 缓存功能
                dataEmbeddingPoint("app_shouye_huancun");

                startActivity(new Intent(getActivity(), DownloadManageActivity.class));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void weekdayHotCourseKeyWord(MainFragmentEventBean keyWordBean) {
        if (tv_input != null) {
            tv_input.setText(keyWordBean.keyWord);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showMailReadPoint(MailRedPointEntity entity) {
        // Sets the mail red dot straight from the event's flag, hiding it when the flag is false.
        if (entity.redPoint) {
            iv_mailReadPoint.setVisibility(View.VISIBLE);
        } else {
            iv_mailReadPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a click event with an empty property object; any exception is only printed, so a
     * tracking failure never blocks the navigation that follows.
     */
    private void dataEmbeddingPoint(String event) {
        try {
            JSONObject properties = new JSONObject();
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), event, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
