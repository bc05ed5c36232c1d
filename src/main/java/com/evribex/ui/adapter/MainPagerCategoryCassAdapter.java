/*
 * Supplies one fixed row for a vlayout DelegateAdapter list, with two tappable panels: one opens
 * AnswerStartWebActivity on a page under the web server URL, and the other opens MyTaskActivity.
 * The LayoutHelper passed to the constructor is returned unchanged from onCreateLayoutHelper, so
 * the caller decides how this row is placed in the combined list.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evribex.app.R;
import com.evribex.app.ServerConfig;
import com.evribex.ui.activity.AnswerStartWebActivity;
import com.evribex.ui.activity.MyTaskActivity;

public class MainPagerCategoryCassAdapter extends DelegateAdapter.Adapter<MainPagerCategoryCassAdapter.MainPagerCategoryCassHodle> {

    private Context context;
    private LayoutHelper layoutHelper;
    private RecyclerView.LayoutParams layoutParams;


    /**
     * The same context inflates the row and starts both activities from the click handlers.
     */
    public MainPagerCategoryCassAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public MainPagerCategoryCassHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPagerCategoryCassHodle(LayoutInflater.from(context).inflate(R.layout.main_page_categoryclass_view, parent, false));

    }

    /**
     * Listeners are attached on every bind rather than once at creation. The position is ignored
     * because there is only ever one row.
     */
    @Override
    public void onBindViewHolder(MainPagerCategoryCassHodle holder, int position) {

        holder.main_page_class_ll_dt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数据埋点
                MainPageCategoryRemenAdapter.dataEmbeddingPoint("app_tuijian_jixiandati", "", null, null);
                //点击直接跳入限时答题
                Intent intent = new Intent(context, AnswerStartWebActivity.class);
                // The address is the ServerConfig web server base URL with a fixed page path
                // appended, and it is passed under the "url" extra.
                intent.putExtra("url", ServerConfig.getWebServerUrl() + "webNewLimitDati/index#/");
                context.startActivity(intent);
            }
        });
        holder.main_page_class_ll_mr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数据埋点，点击后跳入我的任务界面
                MainPageCategoryRemenAdapter.dataEmbeddingPoint("app_tuijian_meirirenwu", "", null, null);
                context.startActivity(new Intent(context, MyTaskActivity.class));
            }
        });


    }

    @Override
    public int getItemCount() {
        // Fixed at 1: the row has no backing data, so the DelegateAdapter places exactly one copy
        // of it.
        return 1;
    }


    /**
     * Looks up the two panels once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public static class MainPagerCategoryCassHodle extends RecyclerView.ViewHolder {
        View rootView;
        LinearLayout main_page_class_ll_dt;
        LinearLayout main_page_class_ll_mr;

        public MainPagerCategoryCassHodle(View itemView) {
            super(itemView);
            rootView = itemView;
            main_page_class_ll_dt = (LinearLayout) itemView.findViewById(R.id.main_page_class_ll_dt);
            main_page_class_ll_mr = (LinearLayout) itemView.findViewById(R.id.main_page_class_ll_mr);
        }
    }

}
