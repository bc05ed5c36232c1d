/*
 * Supplies the single header row of the home page as one vlayout section, laid out with the
 * LayoutHelper passed in; it holds a search bar and three shortcut icons. When built with a
 * MainSearchBean, the bind shows that bean's weekday hot-course keyword in the search bar. It also
 * toggles the mail red dot from the comment and message flags. The two-argument constructor leaves
 * those views as inflated. Each tap target opens an activity through the stored Context: search,
 * downloads, lesson record or mail.
 */
package com.evribex.app.home.adapter;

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
import com.evribex.app.download.activity.DownloadManageActivity;
import com.evribex.app.home.activity.SearchNewActivity;
import com.evribex.app.home.bean.MainSearchBean;
import com.evribex.app.mine.activity.LessonRecordActivity;
import com.evribex.app.mine.activity.MailActivity;

public class MainPageCategorySerchAdapter extends DelegateAdapter.Adapter<MainPageCategorySerchAdapter.MainPagerCategoryHandle> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Null when the two-argument constructor is used, which skips all data-driven binding and
     * keeps only the click listeners.
     */
    private MainSearchBean mainSearchBean;

    public MainPageCategorySerchAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }


    public MainPageCategorySerchAdapter(Context context, LayoutHelper layoutHelper, MainSearchBean mainSearchBean) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mainSearchBean = mainSearchBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPagerCategoryHandle onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPagerCategoryHandle(LayoutInflater.from(context).inflate(R.layout.item_main_page_title, parent, false));
    }

    @Override
    public void onBindViewHolder(MainPagerCategoryHandle holder, int position) {
        if (mainSearchBean != null) {
            // A null or empty keyword leaves the text view unchanged rather than blanking it.
            if (mainSearchBean.getData().getWeekdayHotCourseKeyWord() != null && !mainSearchBean.getData().getWeekdayHotCourseKeyWord().equals("")) {
                holder.main_page_category_serche_tv.setText(mainSearchBean.getData().getWeekdayHotCourseKeyWord());
            }

            /*-------消息的小红点----------*/
            if (mainSearchBean.getData().getHaveCommentRedPoint()==1||mainSearchBean.getData().getHaveMessageRedPoint()==1){
                holder.iv_mailReadPoint.setVisibility(View.VISIBLE);
            }else{
                holder.iv_mailReadPoint.setVisibility(View.GONE);
            }
        }
        holder.main_page_category_serche_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the string extra "from" with the value "news" to the search screen's
                // intent.
                context.startActivity(new Intent(context, SearchNewActivity.class).putExtra("from","news"));
            }
        });

        holder.main_page_category_xiazai_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DownloadManageActivity.class));
            }
        });
        holder.main_page_category_lishi_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LessonRecordActivity.class);
                context.startActivity(intent);
            }
        });
        holder.main_page_category_zhanneixin_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The header is one fixed row regardless of whether search data was supplied.
        return 1;
    }

    /**
     * Caches the header's views. main_page_category_serche_rl is the search bar container that
     * receives the search tap.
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
            main_page_category_serche_tv = itemView.findViewById(R.id.main_page_category_serche_tv);
            main_page_category_zhanneixin_iv = itemView.findViewById(R.id.main_page_category_zhanneixin_iv);
            iv_mailReadPoint = itemView.findViewById(R.id.iv_mailReadPoint);
            main_page_category_lishi_iv = itemView.findViewById(R.id.main_page_category_lishi_iv);
            main_page_category_xiazai_iv = itemView.findViewById(R.id.main_page_category_xiazai_iv);
            main_page_category_serche_rl = itemView.findViewById(R.id.main_page_category_serche_rl);
        }
    }
}
