/*
 * Supplies a vlayout section that always holds exactly one row with two tappable areas, and relays
 * their clicks to the HomeJopsListener given to the constructor. A tap on main_page_class_ll_dt
 * calls doJixiandati and a tap on main_page_class_ll_mr calls doMenriJob; with a null listener
 * both taps are ignored. The LayoutHelper from the constructor is handed back unchanged when the
 * DelegateAdapter asks for this section's layout.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evribex.app.R;
import com.evribex.app.home.inter.HomeJopsListener;

/**
 * 自定义的Adapter需要继承DelegateAdapter.Adapter
 */
public class MainPagerCategoryCassAdapter extends DelegateAdapter.Adapter<MainPagerCategoryCassAdapter.MainPagerCategoryCassHodle> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Checked on each tap rather than at bind time, so a null listener just makes the buttons
     * inert.
     */
    private HomeJopsListener listener;
    private RecyclerView.LayoutParams layoutParams;


    public MainPagerCategoryCassAdapter(Context context, LayoutHelper linearLayoutHelper, HomeJopsListener listener){
        this.context = context;
        this.layoutHelper = linearLayoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPagerCategoryCassHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must contain both LinearLayouts looked up by the holder, or their
        // click setup fails.
        return new MainPagerCategoryCassHodle(LayoutInflater.from(context).inflate(R.layout.main_page_categoryclass_view,parent, false));
    }

    @Override
    public void onBindViewHolder(MainPagerCategoryCassHodle holder, int position) {
        // Listeners are set again on each bind, and the position is ignored because the single row
        // has no data.
        holder.main_page_class_ll_dt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.doJixiandati();
                }
            }
        });
        holder.main_page_class_ll_mr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.doMenriJob();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at one row regardless of any data, so this section is always shown.
        return 1;
    }

    public static class MainPagerCategoryCassHodle extends RecyclerView.ViewHolder{
        View rootView;
        LinearLayout main_page_class_ll_dt;
        LinearLayout main_page_class_ll_mr;
        public MainPagerCategoryCassHodle(View itemView) {
            super(itemView);
            // Kept as a direct handle to the row's root view.
            this.rootView = itemView;
            main_page_class_ll_dt = (LinearLayout) itemView.findViewById(R.id.main_page_class_ll_dt);
            main_page_class_ll_mr = (LinearLayout) itemView.findViewById(R.id.main_page_class_ll_mr);
        }
    }
}
