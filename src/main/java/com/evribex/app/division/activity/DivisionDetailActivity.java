/*
 * Shows one channel: a head fragment on top and a tabbed pager of its pages below. Both are built
 * from the "categoryId" intent extra. The page list is fetched by posting that id. The reply is
 * stored in the activity-scoped view model's LiveData, and the observer on that LiveData fills the
 * adapter and names the tabs. The network callback therefore never touches views, and the observer
 * runs only while this activity's lifecycle allows.
 */
package com.evribex.app.division.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.division.activity.ui.main.DivisionDetailHeadFragment;
import com.evribex.app.division.activity.ui.main.DivisionDetailModel;
import com.evribex.app.division.activity.ui.main.DivisionDetailPageAdapter;
import com.evribex.app.division.bean.SelectByChannelListBean;
import com.evribex.app.network.UrlConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Division (channel) detail: the head with banner, counts and subscription on top, one page per
 * channel menu below. Started with the channel id as the String extra "categoryId".
 */
public class DivisionDetailActivity extends EaseActivity {
    private String categoryId;
    private TabLayout tabs;
    private ViewPager view_pager;
    private DivisionDetailPageAdapter pageAdapter;
    private DivisionDetailModel model;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_division_detail;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        // Read once and handed unchanged to the head fragment, the page adapter and the request,
        // so all three refer to the same channel.
        categoryId = getIntent().getStringExtra("categoryId");
        tabs = findViewById(R.id.tabs);
        view_pager = findViewById(R.id.view_pager);
        // Replacing rather than adding keeps a single head fragment in fl_head.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_head, DivisionDetailHeadFragment.Companion.newInstance(categoryId))
                .commit();
        pageAdapter = new DivisionDetailPageAdapter(getSupportFragmentManager(), categoryId);
        view_pager.setAdapter(pageAdapter);
        // With the pager linked, the tabs follow the adapter. The loop in the observer names tabs
        // only after the adapter has been notified, so it labels the rebuilt tabs.
        tabs.setupWithViewPager(view_pager);
        // Scoped to this activity, so the same model instance is returned on every call here.
        model = ViewModelProviders.of(this).get(DivisionDetailModel.class);
        model.getSelectChannelList().observe(this, new Observer<List<SelectByChannelListBean.Data>>() {
            @Override
            public void onChanged(@Nullable List<SelectByChannelListBean.Data> list) {
                // A null list is ignored and leaves the current pages and tab titles as they were.
                if (list == null) {
                    return;
                }
                pageAdapter.setList(list);
                pageAdapter.notifyDataSetChanged();
                // Stops at the shorter of the list and the tab count. For example, 5 modules but 3
                // tabs names only tabs 0 to 2, and getTabAt never gets an out-of-range index.
                for (int i = 0; i < list.size() && i < tabs.getTabCount(); i++) {
                    tabs.getTabAt(i).setText(list.get(i).getModuleName());
                }
            }
        });
        getChannelList();
    }

    private void getChannelList() {
        Map<String, String> param = new HashMap<>();
        // The body is a JSON object with the single key "id", for example {"id":"12"} when
        // categoryId is "12".
        param.put("id", categoryId);
        Kalle.post(UrlConfig.Companion.getSelectByChannelList())
                .body(new JsonBody(new JSONObject(param).toString()))
                .perform(new SimpleCallback<SelectByChannelListBean>() {
                    @Override
                    public void onResponse(SimpleResponse<SelectByChannelListBean, String> response) {
                        // A failed call or an empty success leaves the LiveData untouched, so the
                        // observer is not triggered.
                        if (response.isSucceed() && response.succeed() != null) {
                            // setValue is what reaches the observer registered in doCreateEvent.
                            // LiveData requires it to run on the main thread.
                            model.getSelectChannelList().setValue(response.succeed().getData());
                        }
                    }
                });
    }
}
