/*
 * Lists current and upcoming live sessions in a pull-to-refresh RecyclerView, loaded ten per page
 * by a JSON POST. doCreateEvent runs initView before getData, so the adapter exists before the
 * asynchronous response fills the shared foreshowList that it renders. onRefresh and onLoadMore
 * set pageNo and call getData; page 1 replaces the list and later pages append to it. Each row
 * shows a day heading from getGroupTitle, the start time and a status label worked out from the
 * start, end and current times.
 */
package com.evribex.app.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.home.bean.LivingForeshowBean;
import com.evribex.app.home.bean.LivingForeshowEntity;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class LivingForeshowActivity extends EaseActivity implements OnLoadMoreListener, OnRefreshListener {
    private SimpleToolbar toolbar;
    private RecyclerView rv_living_foreshow;
    private SmartRefreshLayout smart_layout;
    private CommonAdapter commonAdapter;
    /**
     * Shared between the adapter, which is built from it, and getData, which clears and appends to
     * it; each change is followed by notifyDataSetChanged.
     */
    private ArrayList<LivingForeshowEntity> foreshowList = new ArrayList<>();//直播预告显示列表
    /**
     * Page for the next request: onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int pageNo = 1;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7)
     * maps to index 6.
     */
    private String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};



    private LinearLayout ll_result;
    private LinearLayout ll_viewDisconnect;
    private TextView tv_LoadAgain;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_living_foreshow;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        initView();
        getData();
    }


    private void initView() {

        ll_result=findViewById(R.id.ll_result);
        ll_viewDisconnect=findViewById(R.id.ll_viewDisconnect);

        tv_LoadAgain=findViewById(R.id.tv_LoadAgain);

        // Connectivity is checked once at startup, and the two layouts are passed to
        // DisconnectUtil in opposite order depending on the result.
        boolean connected = NetworkUtil.isNetworkAvailable(this);

        if (connected){
            //连接
            DisconnectUtil.showMainDisconnect(ll_result,ll_viewDisconnect);
        }else {

            DisconnectUtil.showMainDisconnect(ll_viewDisconnect,ll_result);
        }


        /*
         * 重新加载点击事件
         * */
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The retry checks connectivity again and refetches only when a network is
                // available.
                boolean connected = NetworkUtil.isNetworkAvailable(LivingForeshowActivity.this);

                if (connected){

                    DisconnectUtil.showMainDisconnect(ll_result,ll_viewDisconnect);
                    // pageNo is left unchanged, so the retry asks for the same page as before.
                    getData();

                }else {
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect,ll_result);

                }

            }
        });



        toolbar = findViewById(R.id.toolbar);
        toolbar.set_title("更多直播");
        rv_living_foreshow = findViewById(R.id.rv_living_foreshow);
        smart_layout = findViewById(R.id.smart_layou);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);
        smart_layout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_living_foreshow.setLayoutManager(layoutManager);

        //预告适配器
        commonAdapter = new CommonAdapter<LivingForeshowEntity>(LivingForeshowActivity.this, R.layout.item_living_foreshow, foreshowList) {
            @Override
            public void convert(CommonViewHolder holder, final LivingForeshowEntity entity) {


                // A new formatter is made for each bound row; the fixed HH:mm pattern gives
                // 24-hour times such as 09:05.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);

                /*最后一条 隐藏分割线*/
                if (holder.getAdapterPosition() == foreshowList.size() - 1) {

                    // Rows are recycled, so the divider is hidden only at the last position and
                    // set back to visible everywhere else; without the else branch, a reused last
                    // row would keep its divider hidden.
                    holder.getView(R.id.line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.line).setVisibility(View.VISIBLE);
                }

                // Joins getGroupTitle's day heading and the HH:mm start time with one space.
                holder.setText(R.id.tv_time, getGroupTitle(entity.getLiveStartTime()) + " " + format.format(entity.getLiveStartTime()));
                holder.setCircleImageWithGlide(R.id.img_teacher_head, entity.getHeadPhoto());
                holder.setText(R.id.tv_teacher, entity.getUserName());
                holder.setText(R.id.tv_duties, entity.getDuties());

                TextView tv = (TextView) holder.getView(R.id.is_has_live);
                // Label rules: started and ended gives 已结束, started but not ended gives 立即进入,
                // starting within ten minutes gives 即将开始, anything later gives 立即报名; if either
                // time equals currentTime exactly, no branch sets the label and a recycled view
                // keeps its old text.
                long liveStartTime = entity.getLiveStartTime();
                long liveEndTime = entity.getLiveEndTime();
                long currentTime = System.currentTimeMillis();

                //1.判断直播是否已开启
                if (liveStartTime < currentTime) {
                    //2.判断直播是否已经结束
                    if (liveEndTime < currentTime) {
                        //直播已开启 且已经结束为 - 已结束
                        tv.setBackgroundResource(R.drawable.bg_corners_gradient);
                        tv.setText("已结束");

                    } else if (liveEndTime > currentTime) {
                        //直播已开启 且未结束为 - 立即进入
                        tv.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
                        tv.setText("立即进入");

                    }
                } else if (liveStartTime > currentTime) {
                    //判断直播开始时间与当前时间的差值是否小于10分钟 小于则显示为即将开始
                    if (liveStartTime - currentTime < 1000 * 60 * 10) {
                        //直播未开启 且直播时间与当前时间差值小于10分钟的  为即将开始
                        tv.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
                        // The threshold is 1000*60*10 = 600000 ms. A start 5 minutes away gives
                        // 300000, which is below it, so this label shows; at 15 minutes away the
                        // gap is 900000 and the else branch applies.
                        tv.setText("即将开始");
                    } else {
                        //直播未开启 且直播时间与当前时间差值不小于10分钟的  为立即报名
                        tv.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
                        tv.setText("立即报名");

                    }


                }


                holder.setText(R.id.tv_hospital_name, entity.getHospitalName());
                holder.setText(R.id.tv_foreshow, entity.getCourseName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The numeric id is turned into a String by joining it with "" before the
                        // detail screen is opened.
                        ActionManage.Companion.builder().doIntentLiveDetail(LivingForeshowActivity.this, entity.getId() + "");
                    }
                });

            }

        };


        rv_living_foreshow.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();

    }

    /***
     * 获取直播预告列表
     */
    private void getData() {

        // The body is a JSON object with string values, e.g. {"pageSize":"10","pageNo":"2"} for
        // the second page.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNo", pageNo + "");
        JSONObject json = new JSONObject(params);


        Kalle.post(UrlConfig.Companion.getLivingForeshow())
                .body(new JsonBody(json.toString()))
                .perform(new SimpleCallback<LivingForeshowBean>() {
                    @Override
                    public void onResponse(SimpleResponse<LivingForeshowBean, String> response) {
                        // Both indicators stop before success is checked, so a failed or empty
                        // response still ends the spinner.
                        smart_layout.finishRefresh();
                        smart_layout.finishLoadMore();
                        if (response != null && response.isSucceed()) {

                            LivingForeshowBean livingForeshowBean = response.succeed();

                            // Null or empty data leaves foreshowList unchanged, so a refresh that
                            // returns nothing keeps the old rows.
                            if (livingForeshowBean.getData() != null && livingForeshowBean.getData().size() > 0) {


                                List<LivingForeshowEntity> data = livingForeshowBean.getData();

                                // Page 1 replaces the list so a refresh does not duplicate rows;
                                // later pages are appended after the existing ones.
                                if (pageNo == 1) {
                                    foreshowList.clear();
                                }
                                foreshowList.addAll(data);
                                commonAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                });

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request and is not rolled back if that page comes
        // back empty.
        pageNo += 1;

        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response clear foreshowList before it adds the new rows.
        pageNo = 1;
        getData();
    }

    /**
     * Builds a day heading for a millisecond timestamp, using the default calendar: 今天 for today,
     * 明天 for tomorrow, otherwise the weekday name, each followed by the date in MM月dd日 form.
     */
    private String getGroupTitle(long times) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        Calendar now = Calendar.getInstance();
        Calendar instance = Calendar.getInstance();
        Date date = new Date(times);
        instance.setTime(date);
        //同一年同一个月 同一天
        if (now.get(Calendar.YEAR) == instance.get(Calendar.YEAR) && now.get(Calendar.MONTH) == instance.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) == instance.get(Calendar.DAY_OF_MONTH)) {
            //同一天
            return "今天  " + format.format(times);

        }
        //明天（跨月、跨年也算）
        Calendar tomorrow = Calendar.getInstance();
        // Adding one day rolls over months and years, and the check compares YEAR with
        // DAY_OF_YEAR, so 31 December followed by 1 January still counts as tomorrow.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        if (tomorrow.get(Calendar.YEAR) == instance.get(Calendar.YEAR) && tomorrow.get(Calendar.DAY_OF_YEAR) == instance.get(Calendar.DAY_OF_YEAR)) {
            return "明天 " + format.format(times);

        }

        // Any other day, past or further ahead, gets its weekday name; the appended month and day
        // tell apart sessions that fall on the same weekday.
        return weeks[instance.get(Calendar.DAY_OF_WEEK) - 1] + "  " + format.format(times);
    }
}
