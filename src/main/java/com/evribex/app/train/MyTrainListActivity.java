/*
 * Lists the user's training courses in pages of ten, fetched with a Kalle GET and shown through a
 * RecyclerView adapter over myTrainList. pageNo is shared by getData and the calls that trigger
 * it. Resume and pull-to-refresh reset it to 1, which makes getData replace the list, while
 * load-more advances it and appends. Each row is drawn in one of two styles by course_type, with a
 * status label chosen by pay_status, and tapping a row opens the matching detail screen. The
 * toolbar's right text jumps to the home screen, and the add icon opens AddTrainActivity.
 */
package com.evribex.app.train;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.kits.StringKit;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.EaseActivity;
import com.evribex.app.HomeActivity;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.train.bean.MyTrainBean;
import com.evribex.app.train.bean.MyTrainEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类 描 述：我的培训列表
 */
public class MyTrainListActivity extends EaseActivity implements OnLoadMoreListener, OnRefreshListener {

    private ImageView mytrain_add_img;
    private RecyclerView recycler_my_train;
    private SmartRefreshLayout smart_layout;
    private LinearLayoutManager linearLayoutManager;
    private CommonAdapter commonAdapter;
    /**
     * One-based page index; getData sends it and steps it back by one when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Backing list handed to the adapter by reference, so getData changes it in place and then
     * notifies the adapter.
     */
    private List<MyTrainEntity> myTrainList = new ArrayList<>();

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_mytrain;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        initView();
        // The isRegistered check avoids a duplicate registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Every return to this screen, such as coming back from AddTrainActivity, refetches the
        // first page and so replaces the whole list.
        pageNo = 1;
        getData();
    }

    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.mytrain_add_img:
                startActivity(new Intent(this, AddTrainActivity.class));
                break;
        }
    }

    private void initView() {
        SimpleToolbar toolbar = findViewById(org.devio.takephoto.R.id.toolbar);
        toolbar.set_title("我的培训");
        toolbar.set_right_text("查看全部");
        toolbar.get_right().setTextColor(getResources().getColor(R.color.c027cfa));
        toolbar.get_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HomeActivity with SkipHomeActivity set to 3 and closes this list.
                startActivity(new Intent(MyTrainListActivity.this, HomeActivity.class).putExtra("SkipHomeActivity", 3));
                finish();
            }
        });
        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        mytrain_add_img = (ImageView) findViewById(R.id.mytrain_add_img);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);
        mytrain_add_img.setOnClickListener(this);
        recycler_my_train = (RecyclerView) findViewById(R.id.recycler_my_train);
        linearLayoutManager = new LinearLayoutManager(this);
        recycler_my_train.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_divider_lines));
        recycler_my_train.addItemDecoration(decoration);
        // convert styles only course_type 2 and 3; any other type sets just its image and title,
        // and its other views keep whatever an earlier binding of that recycled row set.
        commonAdapter = new CommonAdapter<MyTrainEntity>(this, R.layout.item_myjpklist_view, myTrainList) {
            @Override
            public void convert(CommonViewHolder holder, MyTrainEntity myTrainEntity) {
                holder.setImageWithGlide(R.id.item_myjpklist_img, myTrainEntity.getCover_pic_url());
                holder.setText(R.id.item_myjpklist_title_tv, myTrainEntity.getCourse_name());
                int type = myTrainEntity.getCourse_type();
                int pay_status = myTrainEntity.getPay_status();
                // Type 2 is the 精品课 style. A non-blank company name replaces the status with a red
                // label of the company name plus 学习卡 and removes the date and city views (GONE).
                // Otherwise the label follows pay_status, and those views are only hidden
                // (INVISIBLE), so they keep their space.
                if (type == 2) {
                    //精品课标签
                    if (StringKit.isNotBlank(myTrainEntity.getCompany_name())) {
                        holder.setTextSize(R.id.item_myjpklist_color_tv, 12);
                        holder.setTextWithColor(R.id.item_myjpklist_color_tv, myTrainEntity.getCompany_name() + "学习卡", "#ff0000");
                        holder.getView(R.id.item_myjpklist_date_tv).setVisibility(View.GONE);
                        holder.getView(R.id.item_myjpklist_train_taddress).setVisibility(View.GONE);
                    } else {
                        // Status label by pay_status: 0 gives a red 待支付 at size 17; 1 gives blue
                        // study progress at size 12, e.g. study_hour 3 and sum_hour 10 give 学习
                        // 3/10; 2 and 3 give an empty label; any other value shows the sign-up
                        // price after ￥.
                        if (pay_status == 0) {
                            holder.setTextWithColor(R.id.item_myjpklist_color_tv, "待支付", "#f63636");
                            holder.setTextSize(R.id.item_myjpklist_color_tv, 17);
                        } else if (pay_status == 1) {
                            holder.setTextSize(R.id.item_myjpklist_color_tv, 12);
                            holder.setTextWithColor(R.id.item_myjpklist_color_tv, "学习 " + myTrainEntity.getStudy_hour() + "/" + myTrainEntity.getSum_hour(), "#027cfa");
                        } else if (pay_status == 2) {
                            holder.setTextSize(R.id.item_myjpklist_color_tv, 17);
                            holder.setTextWithColor(R.id.item_myjpklist_color_tv, "", "");
                        } else if (pay_status == 3) {
                            holder.setTextSize(R.id.item_myjpklist_color_tv, 17);
                            holder.setTextWithColor(R.id.item_myjpklist_color_tv, "", "");
                        } else {
                            holder.setTextSize(R.id.item_myjpklist_color_tv, 17);
                            holder.setText(R.id.item_myjpklist_color_tv, "￥" + myTrainEntity.getSign_up_price());
                        }
                        holder.getView(R.id.item_myjpklist_date_tv).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.item_myjpklist_train_taddress).setVisibility(View.INVISIBLE);
                    }
                    // The tag view is selected for 精品课 and unselected for 培训班, so the same view
                    // switches state as rows are recycled.
                    holder.getView(R.id.tv_train_pxk_jpx).setSelected(true);
                    holder.setTextWithColor(R.id.tv_train_pxk_jpx, "精品课", "#037BFF");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Appending an empty string turns the numeric id into the string
                            // argument the detail call takes.
                            ActionManage.Companion.builder().doIntentPxkDetail(MyTrainListActivity.this, myTrainEntity.getId() + "");
                        }
                    });
                } else if (type == 3) {
                    //培训课标签
                    if (pay_status == 0) {
                        holder.setTextWithColor(R.id.item_myjpklist_color_tv, "未报名", "#f63636");
                    } else if (pay_status == 1) {
                        holder.setTextWithColor(R.id.item_myjpklist_color_tv, "已支付", "#027cfa");
                    } else if (pay_status == 2) {
                        holder.setTextWithColor(R.id.item_myjpklist_color_tv, "已结束", "#999999");
                    } else if (pay_status == 3) {
                        holder.setTextWithColor(R.id.item_myjpklist_color_tv, "", "#999999");
                    } else {
                        holder.setText(R.id.item_myjpklist_color_tv, "￥" + myTrainEntity.getSign_up_price());
                    }
                    holder.setTextSize(R.id.item_myjpklist_color_tv, 12);
                    //培训课时间
                    holder.getView(R.id.item_myjpklist_date_tv).setVisibility(View.VISIBLE);
                    // Each date keeps everything after its first five characters, with dashes
                    // turned into dots, so a yyyy-MM-dd value shows as MM.dd. A null date, or one
                    // shorter than five characters, throws; the exception is caught and that side
                    // stays empty, so two missing dates show as a lone dash.
                    String start_dt = "";
                    String end_dt = "";
                    try {
                        start_dt = myTrainEntity.getStart_dt().substring(5);
                    } catch (Exception e) {
                    }
                    try {
                        end_dt = myTrainEntity.getEnd_dt().substring(5);
                    } catch (Exception e) {
                    }
                    try {
                        holder.setText(R.id.item_myjpklist_date_tv, start_dt.replace("-", ".") + "-" + end_dt.replace("-", "."));
                    } catch (Exception e) {
                    }
                    holder.getView(R.id.tv_train_pxk_jpx).setSelected(false);
                    holder.setTextWithColor(R.id.tv_train_pxk_jpx, "培训班", "#FAB202");
                    //培训课城市信息
                    holder.getView(R.id.item_myjpklist_train_taddress).setVisibility(View.VISIBLE);
                    String city = "";
                    try {
                        // The city loses its last character, so a three-character city keeps its
                        // first two; a null or empty city throws, and the caught exception leaves
                        // the text empty.
                        city = myTrainEntity.getCity().substring(0, myTrainEntity.getCity().length() - 1);
                    } catch (Exception e) {
                    }
                    holder.setText(R.id.item_myjpklist_train_taddress, city);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type 3 rows go through doIntentJpkDetail, while type 2 rows use
                            // doIntentPxkDetail.
                            ActionManage.Companion.builder().doIntentJpkDetail(MyTrainListActivity.this, myTrainEntity.getId() + "");
                        }
                    });
                }
            }
        };
        recycler_my_train.setAdapter(commonAdapter);
        // The list is still empty here; rows appear once getData fills it and notifies again.
        commonAdapter.notifyDataSetChanged();
    }

    private void getData() {
        // Sends pageNo and a fixed page size of 10. The callback stops both the refresh and
        // load-more indicators before checking the result, so they stop whether the request
        // succeeds or fails.
        Kalle.get(UrlConfig.Companion.getJPPXList())
                .param("pageNo", pageNo + "")  //页码
                .param("pageSize", "10")
                .perform(new SimpleCallback<MyTrainBean>() {
                    @Override
                    public void onResponse(SimpleResponse<MyTrainBean, String> response) {
                        smart_layout.finishLoadMore();
                        smart_layout.finishRefresh();
                        if (response != null && response.isSucceed()) {
                            MyTrainBean myTrainBean = response.succeed();
                            // Only the first page replaces the list, an empty first page leaving it
                            // empty; later pages are appended after it.
                            if (pageNo == 1) {
                                myTrainList.clear();
                            }
                            // A null bean or null data adds nothing; notifying even then redraws a
                            // list that was just cleared.
                            if (myTrainBean != null && myTrainBean.getData() != null && myTrainBean.getData().size() > 0) {
                                List<MyTrainEntity> data = myTrainBean.getData();
                                myTrainList.addAll(data);
                            }
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            // A failed later page steps pageNo back, so the next load-more asks
                            // for the same page again; page 1 stays at 1.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            // The failure message carried by the response is shown as a toast.
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and rolled back on failure.
        pageNo++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, so the response replaces the list instead of
        // appending to it.
        pageNo = 1;
        getData();
    }

    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        // Pairs with the registration made in doCreateEvent.
        EventBus.getDefault().unregister(this);
    }
}
