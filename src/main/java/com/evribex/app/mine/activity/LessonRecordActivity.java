/*
 * Shows the user's lesson listening records from the server as an expandable list grouped by
 * report date, fetched ten per page. getData requests page pageNo. A pull-down refresh resets
 * pageNo to 1, and the first page clears all held data; a pull-up load increments pageNo and
 * appends. Each page passes through category, which extends the parallel group and child lists.
 * dataCategory then rebuilds the date-keyed map, hands it with the ordered dates to the adapter
 * and expands every group. Failed or empty later pages roll pageNo back so the same page is asked
 * for again.
 */
package com.evribex.app.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.EaseActivity;
import com.evribex.app.HomeActivity;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.mine.adapter.LessonRecordExpandaAdapter;
import com.evribex.app.mine.bean.ClassRecordBean;
import com.evribex.app.mine.bean.ClassRecordEntity;
import com.evribex.app.mine.view.CusListView;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 听课记录
 */

public class LessonRecordActivity extends EaseActivity {

    private SimpleToolbar toolbar;

    private RelativeLayout rl_lessonRecord_bg;
    private TextView tv_lessonRecord;
    private CusListView expandableListView;
    private LinearLayout ll_result;
    private LinearLayout ll_viewDisconnect;
    private TextView tv_LoadAgain;
    private LessonRecordExpandaAdapter adapter;

    /**
     * 按上报日期分组，后加入的日期排在最前
     */
    private List<String> group = new ArrayList<>();
    /**
     * Entry i holds the records of the date at group index i; the two lists grow together and are
     * cleared together.
     */
    private List<List<ClassRecordEntity>> child = new ArrayList<>();
    /**
     * ArrayMap does not keep insertion order, so the ordered dates travel separately in group.
     */
    private ArrayMap<String, List<ClassRecordEntity>> map = new ArrayMap<>();

    /**
     * Page requested next. Load-more raises it before fetching, and failures or an empty later
     * page lower it again.
     */
    private int pageNo = 1;

    /**
     * 上一条记录的上报日期
     */
    private String lastReportDate = "";

    /**
     * The list receiving records while dates stay equal; it survives between pages, so a run of
     * one date can continue onto the next page.
     */
    private List<ClassRecordEntity> currentGroup = null;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_lesson_record;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);

        toolbar = findViewById(org.devio.takephoto.R.id.toolbar);
        toolbar.set_title("听课记录");

        rl_lessonRecord_bg = findViewById(R.id.rl_lessonRecord_bg);
        tv_lessonRecord = findViewById(R.id.tv_lessonRecord);
        expandableListView = findViewById(R.id.expandableListView);
        ll_result = findViewById(R.id.ll_result);
        ll_viewDisconnect = findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = findViewById(R.id.tv_LoadAgain);

        // The network check only swaps the argument order, choosing which of the result and
        // disconnect layouts is brought forward; getData below runs either way.
        if (NetworkUtil.isNetworkAvailable(this)) {
            DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);
        } else {
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);
        }
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Retrying keeps pageNo unchanged, so it asks again for the page that was current.
                if (NetworkUtil.isNetworkAvailable(LessonRecordActivity.this)) {
                    DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);
                    getData();
                } else {
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);
                }
            }
        });

        adapter = new LessonRecordExpandaAdapter(this);
        expandableListView.setAdapter(adapter);
        setListener();
        getData();
    }

    private void getData() {
        Kalle.get(UrlConfig.Companion.getClassRecord())
                .param("pageNo", pageNo + "")
                .param("pageSize", "10")
                .perform(new SimpleCallback<ClassRecordBean>() {
                    @Override
                    public void onResponse(SimpleResponse<ClassRecordBean, String> response) {
                        // A null or failed response shows the failure text when there is one, then
                        // rolls back pagination through finishFailedLoad.
                        if (null == response || !response.isSucceed()) {
                            if (null != response)
                                EToast.showToast(response.failed());
                            finishFailedLoad();
                            return;
                        }
                        ClassRecordBean classRecordBean = response.succeed();
                        if (null != classRecordBean.getData()) {
                            if (null != classRecordBean.getData().getList() && classRecordBean.getData().getList().size() > 0) {
                                List<ClassRecordEntity> recordEntitys = classRecordBean.getData().getList();
                                //刷新上拉下拉的操作
                                if (pageNo == 1) {
                                    // 1. 清空原始数据

                                    clearData();

                                    // 2. 进行数据分类处理。
                                    dataCategory(recordEntitys);
                                    expandableListView.onRefreshComplete();
                                } else {
                                    dataCategory(recordEntitys);
                                    expandableListView.onLoadMoreComplete();
                                }

                                expandableListView.setVisibility(View.VISIBLE);
                                rl_lessonRecord_bg.setVisibility(View.GONE);
                                //如果返回的数据没有10条，就是没有更多数据了
                                if (recordEntitys.size() == 10) {
                                    // If the real last page holds exactly 10 records, more is
                                    // still reported; the next load then returns an empty list,
                                    // and the pageNo > 1 branch turns it off.
                                    expandableListView.isHaveMoreDate(true);
                                } else {
                                    expandableListView.isHaveMoreDate(false);
                                }
                            } else if (pageNo > 1) {
                                // Example: page 3 comes back empty, so pageNo drops back to 2 and
                                // a later pull-up asks for page 3 again.
                                pageNo--;
                                expandableListView.onLoadMoreComplete();
                                expandableListView.isHaveMoreDate(false);
                            } else {
                                // An empty first page hides the list and shows the empty background with
                                // a link home.
                                expandableListView.setVisibility(View.GONE);
                                rl_lessonRecord_bg.setVisibility(View.VISIBLE);
                            }
                        } else {
                            finishFailedLoad();
                        }
                    }
                });
    }

    private void setListener() {
        expandableListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        expandableListView.setGroupIndicator(null);
        // Returning true consumes group taps, so groups cannot be collapsed and stay open as
        // expanded in dataCategory.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        expandableListView.setonLoadMoreListener(new CusListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // 上拉，加载下一页数据
                pageNo++;
                getData();
            }
        });

        //下拉刷新事件
        expandableListView.setonRefreshListener(new CusListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //执行下拉刷新的时候需要执行的操作，重新获取最新数据
                pageNo = 1;
                getData();
            }
        });

        tv_lessonRecord.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View view) {
                startActivity(new Intent(LessonRecordActivity.this, HomeActivity.class).putExtra("SkipHomeActivity", 0));
            }
        });
    }

    private void dataCategory(List<ClassRecordEntity> beans) {

        // category adds the new records to group and child first; the map is then refilled from
        // all groups, not only the new ones.
        category(beans);

        // 顺序映射数据，并变成可视化的。
        for (int i = 0; i < group.size(); i++)
            for (int j = 0; j < child.get(i).size(); j++)
                map.put(group.get(i), child.get(i));

        // The nested loop above repeats the same put for each record, leaving one entry per date.
        // If a date reappears after another date, group lists it twice while map keeps only the
        // later list under that key.
        adapter.setList(map, group);
        // Every group is expanded after each page, including groups added by earlier pages.
        for (int i = 0; i < adapter.getGroupCount(); i++)
            expandableListView.expandGroup(i);
    }

    private void finishFailedLoad() {
        // A failed load-more gives back its page number. For example, a failed request for page 3
        // sets pageNo back to 2, so the next pull-up retries page 3; on page 1 only the refresh
        // state is closed.
        if (pageNo > 1) {
            pageNo--;
            expandableListView.onLoadMoreComplete();
        } else {
            expandableListView.onRefreshComplete();
        }
    }

    private void clearData() {
        if (null != map)
            map.clear();
        if (null != group)
            group.clear();
        if (null != child)
            child.clear();
        // lastReportDate is reset so the first record of refreshed data is compared with a fresh
        // start, not with the last date of the old list; before the first page, currentGroup is
        // null and both fields still hold their initial values.
        if (null != currentGroup) {
            currentGroup.clear();
            lastReportDate = "";
        }

    }

    /**
     * 按上报日期把记录分组
     */
    private void category(List<ClassRecordEntity> beans) {
        String reporttime = "";

        // 日期与上一条相同则归入当前分组，否则新建分组
        for (int i = 0; i < beans.size(); i++) {
            // Records are expected in date runs: only a change from the previous record's date
            // opens a new group. Example: dates A, A, B give group A with two records and group B
            // with one; if the next page starts with B, its record joins that B group.
            reporttime = beans.get(i).getLastReportDt();
            if (!lastReportDate.equals(reporttime)) {
                // 新建分组
                currentGroup = new ArrayList<>();
                // Dates and their record lists are both appended, so they keep the server's order
                // and the same index.
                group.add(reporttime);
                child.add(currentGroup);


            }
            lastReportDate = reporttime;
            currentGroup.add(beans.get(i));
        }
    }
}
