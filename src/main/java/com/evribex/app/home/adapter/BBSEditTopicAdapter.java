/*
 * Feeds a grid of topic chips for an editor. Each entry is either an "add" chip or a chosen topic
 * shown as "# name" with a remove icon. Views are recycled through a ViewHolder in the view's tag,
 * and binding is skipped while the parent MyGridView is measuring. Taps on a chip or its remove
 * icon report the position to the listener given at construction.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.home.bean.BBSEditTopicEntity;
import com.evribex.app.view.MyGridView;

import java.util.List;

public class BBSEditTopicAdapter extends BaseAdapter {

    /**
     * Stays null until setTopicData is called, and getCount treats null as 0 items.
     */
    private List<BBSEditTopicEntity> topicList;
    private Context context;

    public BBSEditTopicAdapter(Context context, BBSEditTopicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return topicList != null ? topicList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return topicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public BBSEditTopicClickListener getListener() {
        return listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // The first use inflates the view and caches the text and remove views in the tag.
        // Recycled views read them back.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_edit_topic, null);
            holder.topicTv = view.findViewById(R.id.topicTv);
            holder.removeIv = view.findViewById(R.id.removeIv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        //避免无限递归调用
        if (parent instanceof MyGridView) {
            // During MyGridView measuring, the view comes back without text, background or
            // listeners.
            if (((MyGridView) parent).isOnMeasure) {
                return view;
            }
        }
        BBSEditTopicEntity entity = topicList.get(position);
        // Both branches set text, background, enabled state and remove-icon visibility, so a
        // recycled view can switch between the add chip and a topic chip cleanly.
        if (entity.isAdd()) {
            holder.topicTv.setText("");
            holder.topicTv.setBackgroundResource(R.drawable.add_topic);
            // Only the add chip stays enabled. Topic chips are disabled, though their click
            // listener is still attached below.
            holder.topicTv.setEnabled(true);
            holder.removeIv.setVisibility(View.GONE);
        } else {
            holder.topicTv.setText("# " + entity.getTopicName());
            holder.topicTv.setBackgroundResource(R.drawable.stroke_corners_blue);
            holder.topicTv.setEnabled(false);
            holder.removeIv.setVisibility(View.VISIBLE);
        }
        // The position is captured on each bind, so taps report the slot currently shown.
        holder.topicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.topicClick(position);
            }
        });
        holder.removeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delTopicClick(position);
            }
        });

        return view;
    }

    class ViewHolder {
        TextView topicTv;
        ImageView removeIv;
    }

    /**
     * Stores the reference only, and the caller refreshes the grid.
     */
    public void setTopicData(List<BBSEditTopicEntity> topicList) {
        this.topicList = topicList;
    }

    private BBSEditTopicClickListener listener;

    public interface BBSEditTopicClickListener {
        void topicClick(int position);

        void delTopicClick(int position);
    }
}
