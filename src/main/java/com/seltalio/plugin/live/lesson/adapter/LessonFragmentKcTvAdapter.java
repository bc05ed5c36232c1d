/*
 * Shows one row holding the course's app summary text from a CourseDetailBean, as a single item in
 * a vlayout DelegateAdapter.
 */
package com.seltalio.plugin.live.lesson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltalio.plugin.live.bean.CourseDetailBean;
import com.evribex.app.R;

public class LessonFragmentKcTvAdapter extends DelegateAdapter.Adapter<LessonFragmentKcTvAdapter.LiveFragmentKcTvHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private CourseDetailBean data;

    public LessonFragmentKcTvAdapter(Context context, LayoutHelper layoutHelper, CourseDetailBean data) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.data=data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LiveFragmentKcTvHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent without attaching, so the item layout's params apply.
        return new LiveFragmentKcTvHolder(LayoutInflater.from(context).inflate(R.layout.live_fragment_item_kctv, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(LiveFragmentKcTvHolder liveFragmentKcTvHolder, int i) {
// The summary is set only when data, its inner data and the summary are all non-null; otherwise
// the content view keeps its earlier text, and the name view is not written here.
if(data!=null) {
    if(data.getData()!=null){
                    if (data.getData().getAppSummary() != null) {
                            liveFragmentKcTvHolder.content.setText(data.getData().getAppSummary());
                        }
        }

}


    }

    /**
     * Always one row, even when data is null.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    class LiveFragmentKcTvHolder extends RecyclerView.ViewHolder {
        TextView name, content;

        public LiveFragmentKcTvHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
        }
    }
}
