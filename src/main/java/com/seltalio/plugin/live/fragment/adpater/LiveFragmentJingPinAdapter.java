/*
 * Shows one featured course card in a vlayout section, built from a JppxCourses set through
 * setData. Binding fills in the name, rounded cover image, an interest count and a price converted
 * from hundredths. A tap on the card starts JppxDetailsActivity with the course id as a string
 * extra. The section has no rows until data is set.
 */
package com.seltalio.plugin.live.fragment.adpater;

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
import com.seltalio.plugin.live.bean.JppxCourses;
import com.seltalio.plugin.live.jppx.JppxDetailsActivity;
import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.text.DecimalFormat;

/**
 * 精品学习
 */
public class LiveFragmentJingPinAdapter extends DelegateAdapter.Adapter<LiveFragmentJingPinAdapter.LiveFragmentJingPinHolde> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Stays null until setData; it decides whether the section shows one row or none.
     */
    private JppxCourses data;

    public LiveFragmentJingPinAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public JppxCourses getData() {
        return data;
    }

    /**
     * Only stores the reference; the host must trigger an adapter refresh for the change to
     * appear.
     */
    public void setData(JppxCourses data) {
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LiveFragmentJingPinHolde onCreateViewHolder(ViewGroup parent, int viewType) {

        return new LiveFragmentJingPinHolde(LayoutInflater.from(context).inflate(R.layout.train_main_list_iitem, parent, false));

    }

    @Override
    public void onBindViewHolder(LiveFragmentJingPinHolde holde, int position) {
        if (data != null) {

            holde.train_main_item_con_tv.setText(data.getCourse_name());
            // Loads with the application context rather than the adapter's context.
            ImageLoadHelper.loadImageWithRRect(App.Companion.get(), data.getCover_pic_url(), holde.train_main_item_img);
            // A zero or negative count shows blank text instead of "0位同仁有意向".
            if (data.getClick_count() > 0) {
                holde.train_main_item_tiem_dress_tv.setText(data.getClick_count() + "位同仁有意向");
            } else {
                holde.train_main_item_tiem_dress_tv.setText("");
            }
            // The price is kept in hundredths, and the "0.##" pattern drops trailing zeros, e.g.
            // 1999 gives "￥19.99", 1950 gives "￥19.5" and 2000 gives "￥20".
            holde.train_main_item_jg_tv.setText("￥" + new DecimalFormat("0.##").format(data.getSign_up_price() / 100.0));

            holde.train_main_item_jg_tv.setTextColor(context.getResources().getColor(R.color.category_tab_highlight_text_dark));

            holde.train_main_list_item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看详情
                    Intent intent = new Intent(context, JppxDetailsActivity.class);
                    // The id goes in as a String under the key "JppxDetailsActivity", so the
                    // details screen has to read a string extra with that key.
                    intent.putExtra("JppxDetailsActivity", data.getId() + "");
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Zero rows without data, so onBindViewHolder only runs once data is set.
        return data == null ? 0 : 1;
    }

    /**
     * Looks up the card's views once at creation so binding does not search the layout again.
     */
    class LiveFragmentJingPinHolde extends RecyclerView.ViewHolder {

        LinearLayout train_main_list_item_ll;
        TextView train_main_item_con_tv;
        ImageView train_main_item_img;
        TextView train_main_item_tiem_dress_tv;
        TextView train_main_item_jg_tv;

        public LiveFragmentJingPinHolde(View itemView) {
            super(itemView);
            train_main_list_item_ll = (LinearLayout) itemView.findViewById(R.id.train_main_list_item_ll);
            train_main_item_con_tv = (TextView) itemView.findViewById(R.id.train_main_item_con_tv);
            train_main_item_img = (ImageView) itemView.findViewById(R.id.train_main_item_img);
            train_main_item_tiem_dress_tv = (TextView) itemView.findViewById(R.id.train_main_item_tiem_dress_tv);
            train_main_item_jg_tv = (TextView) itemView.findViewById(R.id.train_main_item_jg_tv);


        }
    }
}
