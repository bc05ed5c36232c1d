/*
 * Renders the home page's live-session rows as one vlayout DelegateAdapter section, returning the
 * LayoutHelper passed to the constructor unchanged. Rows arrive through setData, which swaps the
 * list and redraws. Each bind fills the hospital, speaker name and duties, cover image, a status
 * badge and the start time as hours and minutes. The badge is chosen by comparing the session's
 * start and end timestamps with the device clock. A tap goes through
 * PerfectClickListener.onNoDoubleClick to HomeJopsListener.doLiveItemClick with the row's id, and
 * nothing is called when no listener was given.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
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
import com.evribex.app.home.bean.MainLiveBean;
import com.evribex.app.home.inter.HomeJopsListener;
import com.evribex.app.utils.PerfectClickListener;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MainPageCategoryLiveAdapter extends DelegateAdapter.Adapter<MainPageCategoryLiveAdapter.MainPageCategoryHolde> {
    private Context context;
    private LayoutHelper layoutHelper;
    private HomeJopsListener listener;
    /**
     * Starts as an empty list, so getItemCount is 0 before setData runs. setData may replace it
     * with null, which getItemCount also treats as 0.
     */
    List<MainLiveBean.DataEntity> livings = new ArrayList<>();

    public  MainPageCategoryLiveAdapter(Context context,LayoutHelper layoutHelper, HomeJopsListener listener){
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.listener = listener;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPageCategoryHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPageCategoryHolde(LayoutInflater.from(context).inflate(R.layout.liveand_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MainPageCategoryHolde holder,final int position) {
        //医院
        holder.tv_hospital.setText(livings.get(position).getHospitalName());

        // Name and duties are written in every branch, empty text included, because a recycled
        // holder would otherwise keep the previous row's values.
        if(!StringUtil.isEmpty(livings.get(position).getUserName())){
            if(!StringUtil.isEmpty(livings.get(position).getDuties())){
                holder.tv_name.setText(livings.get(position).getUserName());
                holder.tv_duties.setText(livings.get(position).getDuties());
            }else{
                holder.tv_name.setText(livings.get(position).getUserName());
                holder.tv_duties.setText("");
            }
        }else{
            if(!StringUtil.isEmpty(livings.get(position).getDuties())){
                holder.tv_name.setText("");
                holder.tv_duties.setText(livings.get(position).getDuties());
            }else{
                holder.tv_name.setText("");
                holder.tv_duties.setText("");
            }
        }

        //封面图
        ImageLoadHelper.loadImageWithRRect(context,livings.get(position).getCoverPicUrl(), holder.iv_live_image);

        //是否直播
        long liveTime = livings.get(position).getLiveStartTime();//当前直播开始的时间
        long lastTime = livings.get(position).getLiveEndTime();//当前直播结束的时间
        long yourmilliseconds = System.currentTimeMillis();//获取手机当前系统时间戳
        // Badge rule, with now as the device clock in epoch ms. Start and end both in the past
        // gives the ended label on bg_corners_gradient. Started but not yet ended gives the
        // enter-now label. A future start chooses between the starting-soon and sign-up labels
        // below.
        if (liveTime<yourmilliseconds ){//当前时间大于直播开始时间
            if (lastTime<yourmilliseconds){//当前时间大于直播结束时间
                //直播已结束
                holder.iv_is_live.setBackgroundResource(R.drawable.bg_corners_gradient);
                holder.iv_is_live.setText("已结束");
            }else if (lastTime>yourmilliseconds){//当前时间小于直播结束时间
                //直播进行中
                holder.iv_is_live.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
                holder.iv_is_live.setText("立即进入");
            }
        }else if (liveTime>yourmilliseconds){//当前时间小于直播开始时间
            // Milliseconds until start. 10*60*1000 is 600000, so a start 5 minutes away (300000)
            // shows the starting-soon label, while one 15 minutes away (900000) shows the sign-up
            // label.
            long jianGetime = liveTime-yourmilliseconds;
            if (jianGetime<10*60*1000){//当前时间距直播开始间隔小于10分钟
                //直播即将开始
                holder.iv_is_live.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
                holder.iv_is_live.setText("即将开始");
            }else {
                //立即报名
                holder.iv_is_live.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
                holder.iv_is_live.setText("立即报名");
            }
        }
        //直播开始的时间
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long StartTime = livings.get(position).getLiveStartTime();
        // Formats the epoch-millisecond start in the device's default time zone and keeps only
        // hours and minutes, so a session on another day shows just its clock time.
        String Start_time = sdf.format(StartTime);
        holder.tv_start_time.setText(Start_time);

        holder.root.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // position is the value captured when this row was bound. The id is read from
                // whatever list the field holds at the moment of the tap.
                if(listener!=null){
                    listener.doLiveItemClick(livings.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return livings!=null?livings.size():0;
    }
    public void setData(List<MainLiveBean.DataEntity> livings) {
        this.livings = livings;
        this.notifyDataSetChanged();
    }
    /**
     * Caches the views of liveand_list_item so each bind reuses them. root is the whole row and
     * carries the tap listener.
     */
    public static class MainPageCategoryHolde extends RecyclerView.ViewHolder{
        View root;
        LinearLayout ll_live_item;
        ImageView iv_live_image;
        TextView iv_is_live;
        TextView tv_name;
        TextView tv_duties;
        TextView tv_hospital;
        TextView tv_start_time;

        public MainPageCategoryHolde(View view) {
            super(view);
            ll_live_item  =  view.findViewById(R.id.ll_live_item );
            iv_live_image =  view.findViewById(R.id.iv_live_image);
            iv_is_live =  view.findViewById(R.id.iv_is_live);
            tv_name =  view.findViewById(R.id.tv_name);
            tv_hospital =  view.findViewById(R.id.tv_hospital);
            tv_duties =  view.findViewById(R.id.tv_duties);
            tv_start_time =  view.findViewById(R.id.tv_start_time);
            this.root = view;
        }
    }

    /**
     * Leaves the list as it is and only asks the RecyclerView to rebind every row from it.
     */
    public void setEmptyData(String msg) {
        this.notifyDataSetChanged();
    }
}
