/*
 * Shows up to three live courses as rows in a vlayout DelegateAdapter, or a single placeholder row
 * when the list is empty or missing. A course row shows the start time as hour and minute, text
 * fields from the entity, a status badge and a background chosen by isAfter. Tapping a course
 * sends a click event through SensorsDataApiManage and then opens LiveDetailActivity with the
 * course id. Tapping the placeholder opens LivingForeshowActivity.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.LivingEntity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.app.home.activity.LivingForeshowActivity;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * 主页 直播
 */

public class MainPageCategoryLiveAdapter  extends DelegateAdapter.Adapter<MainPageCategoryLiveAdapter.MainPageCategoryHolde>{

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Stays null with the two-argument constructor, in which case the single row binds as the
     * placeholder.
     */
    List<LivingEntity>livings;
    /**
     * Defaults to one row, so the two-argument constructor shows exactly one placeholder row.
     */
    protected int count = 1;

    public MainPageCategoryLiveAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    /**
     * With 5 items the count is 3, with 2 items it is 2, and with 0 items it is 1.
     */
    public MainPageCategoryLiveAdapter(Context context, LayoutHelper layoutHelper,List<LivingEntity>livings) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        // Caps the list at three rows; an empty list keeps one row so the placeholder branch shows.
        count = livings.size()==0?1:(livings.size()<=3?livings.size():3);
        this.livings = livings;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPageCategoryHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPageCategoryHolde(
                LayoutInflater.from(context).inflate(R.layout.liveand_list_item, parent, false));    }

    @Override
    public void onBindViewHolder(MainPageCategoryHolde holder, int position) {
        // A null or empty list binds the placeholder; with items, position is always below the
        // list size because count is capped at the list size.
        if (livings!=null&&livings.size()>0){
            holder.liveand_list_rl.setVisibility(View.VISIBLE);
            holder.liveand_list_rl_no.setVisibility(View.GONE);
            final LivingEntity entity = livings.get(position);
            // Text and background are filled for every item so a recycled row never keeps what it
            // showed before; the badge is shown only for live items.
            holder.tv_live_name.setText(entity.getName());
            holder.tv_duties.setText(entity.getUserDuties());
            holder.tv_hospital.setText(entity.getUserCompany());
            holder.iv_full_name.setText(entity.getUserNickName());
            // Formats the start time, which is compared below with System.currentTimeMillis, as
            // hour:minute in the device's default time zone.
            SimpleDateFormat startTime = new SimpleDateFormat("HH:mm");
            holder.tv_live_time.setText(startTime.format(entity.getLiveStartTime()));

            holder.iv_is_live.setVisibility(View.GONE);

            if (entity.isLiveing()){
                if (entity.isAfter()){
                    // Takes now plus 60,000 ms; for example, a start 30 s from now is earlier than
                    // this and shows icon_jijiangkaishi, while a start 5 minutes away leaves the
                    // badge hidden.
                    long time=System.currentTimeMillis()+60*1000;
                    if (time>entity.getLiveStartTime()){
                        holder.iv_is_live.setVisibility(View.VISIBLE);
                        holder.iv_is_live.setBackgroundResource(R.drawable.icon_jijiangkaishi);
                    }
                }
                else {
                    holder.iv_is_live.setVisibility(View.VISIBLE);
                    holder.iv_is_live.setBackgroundResource(R.drawable.icon_zhibozhong);
                }
            }
            // isAfter decides the background: shadow with the tv_live_xian line hidden when false,
            // and noshadow with the line shown when true.
            if (!entity.isAfter()){
                holder.liveand_list_rl.setBackgroundResource(R.drawable.shadow);
                holder.tv_live_xian.setVisibility(View.GONE);
            }else {
                holder.liveand_list_rl.setBackgroundResource(R.drawable.noshadow);
                holder.tv_live_xian.setVisibility(View.VISIBLE);

            }
            // Replaces any listener left on a recycled row and captures this row's entity.
            holder.root.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    dataEmbeddingPoint("app_tuijian_dianjizhibo",entity);

                    Intent intent = new Intent(context, LiveDetailActivity.class);
                    intent.putExtra("courseId", entity.getId());
                    context.startActivity(intent);
                }
            });
        }else {
            // INVISIBLE rather than GONE keeps the course layout's space while the placeholder is
            // shown.
            holder.liveand_list_rl.setVisibility(View.INVISIBLE);
            holder.liveand_list_rl_no.setVisibility(View.VISIBLE);
            // The placeholder click sends no tracking event.
            holder.root.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(context, LivingForeshowActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Holds the course row views and the empty-state layout, plus root, which receives the click
     * listener.
     */
    public static class MainPageCategoryHolde extends RecyclerView.ViewHolder {
        ImageView iv_is_live;
        TextView tv_live_time;
        TextView tv_live_name;
        TextView iv_full_name;
        TextView tv_hospital;
        TextView tv_duties;
        TextView tv_live_xian;
        LinearLayout liveand_list_rl,liveand_list_rl_no;
        View root;
        public MainPageCategoryHolde(View itemView) {
            super(itemView);
            tv_live_time =(TextView)itemView.findViewById(R.id.tv_live_time);
            tv_live_name =(TextView)itemView.findViewById(R.id.tv_live_name);
            iv_full_name =(TextView)itemView.findViewById(R.id.iv_full_name);
            tv_hospital =(TextView)itemView.findViewById(R.id.tv_hospital);
            tv_duties =(TextView)itemView.findViewById(R.id.tv_duties);
            tv_live_xian=(TextView)itemView.findViewById(R.id.tv_live_xian);
            iv_is_live =(ImageView) itemView.findViewById(R.id.iv_is_live);
            liveand_list_rl=(LinearLayout)itemView.findViewById(R.id.liveand_list_rl);
            liveand_list_rl_no=(LinearLayout)itemView.findViewById(R.id.liveand_list_rl_no);
            this.root = itemView;
        }
    }

    //数据埋点通用方法
    private  void dataEmbeddingPoint(String title,LivingEntity livingEntity){
        // Any exception while building or sending the event is printed and swallowed, so the
        // caller still goes on to open the live course.
        try{
            JSONObject  properties=new JSONObject();
            // Sends the course id as target and its name as title under the event name passed in,
            // such as "app_tuijian_dianjizhibo".
            properties.put("target",livingEntity.getId());
            properties.put("title",livingEntity.getName());
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(),title,properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
