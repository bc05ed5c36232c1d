/*
 * Shows a fixed number of course cards in one vlayout section, filling each card from an optional
 * list of LivingEntity items when that list has an entry for the card's position. The caller sets
 * the row count, and it can exceed the list size, so both binding and clicks check bounds before
 * reading the list. A tap opens the live or lesson detail screen for the course and then logs the
 * click through the static dataEmbeddingPoint, which MainPageCategoryRemenXAdapter also calls. The
 * static createList splits a list into consecutive groups of a fixed size, such as the lists
 * passed to the second constructor.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.entity.network.LivingEntity;
import com.evribex.entity.recommend.ChannelBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 主页 课程adapter
 */

public class MainPageCategoryRemenAdapter extends DelegateAdapter.Adapter<MainPageCategoryRemenAdapter.MainPageCategoryRemenHolde> {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<LivingEntity> list;
    /**
     * Number of rows reported to RecyclerView; it is never derived from the list, so a count of 4
     * with a 2-item list gives two filled rows and two unfilled ones.
     */
    private int count = 0;

    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    public static final int INDEX_5 = 5;

    private int index = 1;
    /**
     * Field shared by all rows: when a row's nick name is null, it is reset to an empty name so
     * no earlier row's name is shown.
     */
    private String userNickName = "";//讲者 过长兼容

    /**
     * With no list, list stays null, so count rows are still created but none is filled and none
     * reacts to taps.
     */
    public MainPageCategoryRemenAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
    }

    /**
     * The list may be null or shorter than count; both cases are checked per position when binding
     * and clicking.
     */
    public MainPageCategoryRemenAdapter(Context context, LayoutHelper layoutHelper, int count, List<LivingEntity> list, int index) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.index = index;
        this.list = list;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPageCategoryRemenHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPageCategoryRemenHolde(LayoutInflater.from(context).inflate(
                R.layout.lesson_list_gridview, parent, false));
    }

    @Override
    public void onBindViewHolder(MainPageCategoryRemenHolde holder, int position) {
        // A position past the end of a short last group binds as an empty row.
        if (list != null && position < list.size() && list.get(position) != null) {
            if (list.get(position).getUserNickName() != null) {
                // A name longer than three characters keeps its first three and gains an ellipsis,
                // so "Abcdef" shows as "Abc..."; a name of three or fewer characters is shown
                // unchanged, with length counted in UTF-16 chars.
                if (list.get(position).getUserNickName().length() > 3) {
                    String nickName = list.get(position).getUserNickName().substring(0, 3);
                    userNickName = nickName + "...";//兼容讲者长度
                } else {
                    userNickName = list.get(position).getUserNickName();
                }
            } else {
                userNickName = "";
            }
            // Name and duties share one text view, separated by two spaces.
            holder.tv_name_and_duits.setText(userNickName + "  " + list.get(position).getUserDuties());
            holder.tv_hospital.setText(list.get(position).getUserCompany());
            holder.mian_less_title.setText(list.get(position).getName());
            ImageLoadHelper.loadImage(context, list.get(position).getPic(), holder.iv_lesson_img);
        }

        // Each bind replaces the listener, so a recycled view always acts for the position it was
        // last bound to.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty row past the end of the list does nothing.
                if (list != null && list.size() > position && list.get(position) != null) {
                    Intent intent = null;
                    // Live courses open LiveDetailActivity and all others open
                    // LessonDetailActivity, and both get the course id under the courseId extra.
                    if (list.get(position).isLiveing()) {
                        intent = new Intent(context, LiveDetailActivity.class);
                    } else {
                        intent = new Intent(context, LessonDetailActivity.class);
                    }
                    intent.putExtra("courseId", list.get(position).getId());
                    context.startActivity(intent);
                    // The click is logged after the screen is started, with the course id and name
                    // as the event's target and title.
                    dataEmbeddingPoint("app_tuijian_dianjikecheng", list.get(position).getId(), list.get(position).getName(), null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class MainPageCategoryRemenHolde extends RecyclerView.ViewHolder {
        View rootView;
        private ImageView iv_lesson_img;
        private TextView tv_name_and_duits;
        private TextView tv_hospital;
        private TextView mian_less_title;

        public MainPageCategoryRemenHolde(View itemView) {
            super(itemView);
            iv_lesson_img = (ImageView) itemView.findViewById(R.id.iv_lesson_img);
            tv_name_and_duits = (TextView) itemView.findViewById(R.id.tv_name_and_duits);
            tv_hospital = (TextView) itemView.findViewById(R.id.tv_hospital);
            mian_less_title = (TextView) itemView.findViewById(R.id.mian_less_title);
            rootView = itemView;
        }
    }


    //链表对象根据长度分解集合，准备给各个列表赋值
    public static List<List<LivingEntity>> createList(List<LivingEntity> targe, int size) {
        // Groups are filled in list order, and an empty input gives an empty result.
        List<List<LivingEntity>> listArr = new ArrayList<List<LivingEntity>>();
        //获取被拆分的数组个数
        int arrSize = targe.size() % size == 0 ? targe.size() / size : targe.size() / size + 1;
        for (int i = 0; i < arrSize; i++) {
            List<LivingEntity> sub = new ArrayList<LivingEntity>();
            //把指定索引数据放入到list中
            for (int j = i * size; j <= size * (i + 1) - 1; j++) {
                if (j <= targe.size() - 1) {
                    sub.add(targe.get(j));
                }
            }
            listArr.add(sub);
        }
        return listArr;
    }

    /**
     * Builds the event's properties from eventName and sends them with trackClick. BUTTON_READMORE
     * adds eventType and fromType only for itemId shipin or yuedu, and unmatched event names are
     * sent with empty properties. Any exception, including one from a null eventName or a null
     * itemId in the BUTTON_READMORE checks, is printed and swallowed, so that event is not sent.
     */
    public static void dataEmbeddingPoint(String eventName, String itemId, String itmeName, ChannelBean channelBean) {
        try {
            JSONObject properties = new JSONObject();
            if (eventName.equals("BUTTON_READMORE") && itemId.equals("shipin")) {
                properties.put("eventType", "shipin");
                properties.put("fromType", "android");
            } else if (eventName.equals("BUTTON_READMORE") && itemId.equals("yuedu")) {
                properties.put("eventType", "yuedu");
                properties.put("fromType", "android");
            } else if (eventName.equals("app_tuijian_zhiboyugao")) {
                //无额外属性
            } else if (eventName.equals("app_tuijian_tuijianzhuanti")) {
                // Returning here skips tracking entirely rather than sending the event without a
                // target.
                if (channelBean == null) return;
                properties.put("target", channelBean.getId());
            } else if (eventName.equals("app_tuijian_banner")) {
                if (itemId == null) return;
                properties.put("app_tuijian_banner", itemId);
            } else if (eventName.equals("app_tuijian_dianjikecheng")) {
                properties.put("target", itemId);
                properties.put("title", itmeName);
            }
            // The application object, not the adapter's context, is used to obtain the SensorsData
            // API.
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
