/*
 * Shows a channel's resource items in a RecyclerView, using one of two row layouts per item. The
 * caller hands over the list through setResourceItemsBean. getItemViewType picks the layout from
 * each item's type. onCreateViewHolder inflates that layout and wraps it in an EvilCase or
 * CourseCase holder. onBindViewHolder then passes the stored RecyclerView, the holder, the item
 * and its position to that holder's bindViewHolder.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.entity.network.ChannelDetailNewResponse;
import com.evribex.ui.adapter.channelAadapter.CourseCase;
import com.evribex.ui.adapter.channelAadapter.EvilCase;
import com.evribex.ui.base.BasicViewHolder;

import java.util.List;

public class ChannelDetailAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and matched in both switches, so the three
     * places must stay in step.
     */
    public static final int EVIL_CASE_ITEM = 1;
    public static final int COURSE_ITEM = 2;
    private final RecyclerView recycle;

    public ChannelDetailAdapter(Context context, RecyclerView recycle) {
        this.context = context;
        this.recycle = recycle;
    }

    private Context context;
    private List<ChannelDetailNewResponse.DataBean.ResourceItems.ListBean> resourceItemsBean;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType only yields EVIL_CASE_ITEM or COURSE_ITEM, so one case always replaces
        // this null.
        BasicViewHolder holder = null;
        switch (viewType) {
            case EVIL_CASE_ITEM:
                View evilCaseView = View.inflate(context, R.layout.lesson_channel_list_evil_item, null);
                holder = new EvilCase(context, evilCaseView);
                break;
            case COURSE_ITEM:
                View courseView = View.inflate(context, R.layout.lesson_channel_list_course_item, null);
                holder = new CourseCase(context, courseView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same list entry, so the cast matches the holder class
        // created for that type while the list is unchanged between create and bind.
        switch (getItemViewType(position)) {
            case EVIL_CASE_ITEM:
                ((EvilCase) holder).bindViewHolder(recycle, (EvilCase) holder, resourceItemsBean.get(position),position);
                break;
            case COURSE_ITEM:
                ((CourseCase) holder).bindViewHolder(recycle, ((CourseCase) holder), resourceItemsBean.get(position),position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Before setResourceItemsBean is called the list is null, so the adapter reports zero rows
        // and getItemViewType and onBindViewHolder are never reached.
        return resourceItemsBean == null ? 0 : resourceItemsBean.size();
    }

    /**
     * Only stores the caller's list; no notify call is made here, so the caller must refresh the
     * adapter after setting it.
     */
    public void setResourceItemsBean(List<ChannelDetailNewResponse.DataBean.ResourceItems.ListBean> resourceItemsBean) {
        this.resourceItemsBean = resourceItemsBean;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;

        // Types 0 and 2 use the EvilCase layout; any other value, for example 1, falls to the
        // course layout.
        if (resourceItemsBean.get(position).getType() == 0 || resourceItemsBean.get(position).getType() == 2) {
            viewType = EVIL_CASE_ITEM;
        } else {
            viewType = COURSE_ITEM;
        }

        return viewType;
    }
}
