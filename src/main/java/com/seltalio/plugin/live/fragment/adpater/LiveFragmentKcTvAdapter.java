/*
 * Feeds a vlayout DelegateAdapter a single row that shows the lesson's appSummary. Where the row
 * sits is decided by the LayoutHelper the caller passes in.
 */
package com.seltalio.plugin.live.fragment.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltalio.plugin.live.bean.LiveDetailBean;
import com.evribex.app.R;

/**
 * The live lesson's introduction, one row under the course list.
 */
public class LiveFragmentKcTvAdapter extends DelegateAdapter.Adapter<LiveFragmentKcTvAdapter.LiveFragmentKcTvHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * May be null, and onBindViewHolder checks for that.
     */
    private LiveDetailBean.Data data;

    public LiveFragmentKcTvAdapter(Context context, LayoutHelper layoutHelper, LiveDetailBean.Data data) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // DelegateAdapter places this adapter's rows with the helper returned here.
        return layoutHelper;
    }

    @Override
    public LiveFragmentKcTvHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, because the RecyclerView attaches the row itself.
        return new LiveFragmentKcTvHolder(LayoutInflater.from(context).inflate(R.layout.live_fragment_item_kctv, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(LiveFragmentKcTvHolder holder, int i) {
        // With no data or no summary, the text view keeps whatever the layout gives it.
        if (data != null && data.getAppSummary() != null) {
            holder.content.setText(data.getAppSummary());
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, even when data is null.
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
