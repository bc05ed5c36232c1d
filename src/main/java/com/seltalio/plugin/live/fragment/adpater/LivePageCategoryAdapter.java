/*
 * Lays out course cards, one per entry in list, each with a cover image, course name, lecturer
 * name with duties, and hospital. Tapping a card starts LessonDetailActivity and passes the course
 * id as a string extra under the key "LessonDetailActivity".
 */
package com.seltalio.plugin.live.fragment.adpater;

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
import com.seltalio.plugin.live.bean.Course;
import com.seltalio.plugin.live.lesson.LessonDetailActivity;
import com.seltalio.plugin.live.util.PerfectClickListener;
import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.List;

public class LivePageCategoryAdapter extends DelegateAdapter.Adapter<LivePageCategoryAdapter.LivePageCategoryHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Stored as given, not copied. A null or empty list gives zero items.
     */
    private List<Course> list;


    public LivePageCategoryAdapter(Context context, LayoutHelper layoutHelper, List<Course> list) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LivePageCategoryAdapter.LivePageCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LivePageCategoryHolder(LayoutInflater.from(context).inflate(R.layout.live_list_gridview, parent, false));
    }

    @Override
    public void onBindViewHolder(LivePageCategoryAdapter.LivePageCategoryHolder holder, int position) {
        // A null entry returns before any view is touched, so a recycled holder keeps the previous
        // course's content and click handler.
        if (list == null || list.get(position) == null) return;
        final Course items = list.get(position);
        if (items == null) return;
        // Cover and title are set only when non-empty. Otherwise those views keep what they last
        // showed.
        if (items.getCoverPicUrl() != null && !items.getCoverPicUrl().isEmpty()) {
            ImageLoadHelper.loadImageWithRRect(App.getInstance(), items.getCoverPicUrl(), holder.iv_lesson_img);
        }
        if (items.getCourseName() != null && !items.getCourseName().isEmpty())
            holder.mian_less_title.setText(items.getCourseName());
        // Null text fields become empty strings. For a user name X with null duties, the second
        // line reads X followed by a tab.
        String hospital = items.getHospitalName() == null ? "" : items.getHospitalName();
        String duits = items.getDuties() == null ? "" : items.getDuties();
        String name = items.getUserName() == null ? "" : items.getUserName();
        holder.tv_name_and_duits.setText(name + "\t" + duits);
        holder.tv_hospital.setText(hospital);
        holder.rootView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent1 = new Intent(context, LessonDetailActivity.class);
                // The id is joined to an empty string, so an id of 42 is sent as "42". The Course
                // used is the one captured when the card was bound.
                intent1.putExtra("LessonDetailActivity", "" + items.getId());
                context.startActivity(intent1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Same as list.size() when the list exists, and 0 when it is null.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    class LivePageCategoryHolder extends RecyclerView.ViewHolder {
        private ImageView iv_lesson_img;
        private TextView tv_name_and_duits;
        private TextView mian_less_title;
        private TextView tv_hospital;
        /**
         * The whole card, used as the tap target.
         */
        View rootView  ;

        public LivePageCategoryHolder(View itemView) {
            super(itemView);
            iv_lesson_img = (ImageView) itemView.findViewById(R.id.iv_live_lesson_img);
            tv_name_and_duits = (TextView) itemView.findViewById(R.id.tv_name_and_duits);
            tv_hospital = (TextView) itemView.findViewById(R.id.tv_hospital);
            mian_less_title = (TextView) itemView.findViewById(R.id.mian_live_title);
            rootView = itemView;


        }
    }
}
