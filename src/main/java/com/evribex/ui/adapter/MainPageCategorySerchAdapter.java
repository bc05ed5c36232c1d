/*
 * Draws the single header row of the home page: a search bar showing a hot keyword from the
 * server, and icons for downloads, the lesson-listening record and site mail. Each click handler
 * first logs a named click event through dataEmbeddingPoint, which sends it with no properties,
 * and then starts the matching screen. The mail handler also clears the stored unread flag and
 * hides the unread dot before it opens the mail screen.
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
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.entity.network.GetMainIndexAndSearchResponse;
import com.evribex.app.download.activity.DownloadManageActivity;
import com.evribex.app.mine.activity.LessonRecordActivity;
import com.evribex.app.mine.activity.MailActivity;
import com.evribex.app.home.activity.SearchNewActivity;

import org.json.JSONObject;

/**
 * 主页 title
 */

public class MainPageCategorySerchAdapter extends DelegateAdapter.Adapter<MainPageCategorySerchAdapter.MainPagerCategoryHandle> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * This is null when the adapter is built with the two-argument constructor, and the search
     * text then keeps what the layout supplies.
     */
    private GetMainIndexAndSearchResponse getMainIndexAndSearchResponse;//title 热词

    public MainPageCategorySerchAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public MainPageCategorySerchAdapter(Context context, LayoutHelper layoutHelper, GetMainIndexAndSearchResponse getMainIndexAndSearchResponse) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.getMainIndexAndSearchResponse = getMainIndexAndSearchResponse;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPagerCategoryHandle onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPagerCategoryHandle(LayoutInflater.from(context).inflate(
                R.layout.item_main_page_title, parent, false));
    }

    @Override
    public void onBindViewHolder(final MainPagerCategoryHandle holder, int position) {
        //设置服务器返回的热词
        if (getMainIndexAndSearchResponse != null && getMainIndexAndSearchResponse.getData().getWeekdayHotCourseKeyWord() != null && !getMainIndexAndSearchResponse.getData().getWeekdayHotCourseKeyWord().equals("")) {
            holder.main_page_category_serche_tv.setText(getMainIndexAndSearchResponse.getData().getWeekdayHotCourseKeyWord());
        }
        holder.main_page_category_serche_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the search screen starts.
                dataEmbeddingPoint("app_shouye_sousuo");
                context.startActivity(new Intent(context, SearchNewActivity.class));
            }
        });
        // The download and record handlers keep the same order as search: log first, then open the
        // screen.
        holder.main_page_category_xiazai_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataEmbeddingPoint("app_shouye_huancun");
                context.startActivity(new Intent(context, DownloadManageActivity.class));
            }
        });
        holder.main_page_category_lishi_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataEmbeddingPoint("app_shouye_tingkejilu");
                Intent inte = new Intent(context, LessonRecordActivity.class);
                context.startActivity(inte);
            }
        });
        holder.main_page_category_zhanneixin_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataEmbeddingPoint("app_shouye_zhanneixin");
                // The unread flag is cleared and the dot hidden at tap time; this adapter only
                // ever hides the dot and never shows it.
                MyPreferences.setMail(false);
                holder.iv_mailReadPoint.setVisibility(View.GONE);
                Intent intent = new Intent(context, MailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is always exactly one header row, whether or not a keyword response was given.
        return 1;
    }

    /**
     * Holds the header's views, looked up once for each inflated row.
     */
    public static class MainPagerCategoryHandle extends RecyclerView.ViewHolder {
        TextView main_page_category_serche_tv;
        ImageView main_page_category_zhanneixin_iv;
        ImageView iv_mailReadPoint;
        ImageView main_page_category_lishi_iv;
        ImageView main_page_category_xiazai_iv;
        LinearLayout main_page_category_serche_rl;

        public MainPagerCategoryHandle(View itemView) {
            super(itemView);
            main_page_category_serche_tv = (TextView) itemView.findViewById(R.id.main_page_category_serche_tv);
            main_page_category_zhanneixin_iv = (ImageView) itemView.findViewById(R.id.main_page_category_zhanneixin_iv);
            iv_mailReadPoint = (ImageView) itemView.findViewById(R.id.iv_mailReadPoint);
            main_page_category_lishi_iv = (ImageView) itemView.findViewById(R.id.main_page_category_lishi_iv);
            main_page_category_xiazai_iv = (ImageView) itemView.findViewById(R.id.main_page_category_xiazai_iv);
            main_page_category_serche_rl = (LinearLayout) itemView.findViewById(R.id.main_page_category_serche_rl);

        }
    }

    /**
     * Sends eventName with an empty JSONObject, adding no properties, unlike the static helper in
     * MainPageCategoryRemenAdapter. Any exception from obtaining the tracker or from sending is
     * printed and swallowed, so a failed log never stops the click's navigation.
     */
    protected void dataEmbeddingPoint(String eventName) {
        try {
            JSONObject properties = new JSONObject();
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
