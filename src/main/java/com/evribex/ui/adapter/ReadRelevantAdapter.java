/*
 * Feeds a list view of recommended related-reading items, each row showing a title, a formatted
 * source name, a counts hint, a picture and an optional source logo. getView reuses a recycled
 * row's holder or inflates a new row and caches its views, then fills it from the item at that
 * position. A tap on the row, filtered through PerfectClickListener, reports the position and item
 * to the listener set with setListener, if there is one. setData only swaps the list reference.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.ReadRelevantBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.view.NewsRelevantReadView;
import com.evribex.util.StringUtil;
import com.evribex.util.ViewUtil;

import java.util.List;

/**
 * - 推荐相关阅读的适配器
 */
public class ReadRelevantAdapter extends BaseAdapter {
    private List<ReadRelevantBean> data;   // 显示的数据
    private Context context;
    private NewsRelevantReadView.OnRelevantItemClickListener listener;  // 条目被点击的回调

    public ReadRelevantAdapter(Context context, List<ReadRelevantBean> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order, not the item itself.
        return position;
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against the parent without attaching it, so the item's layout parameters
            // are kept and the list attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_news_relevant_read, parent,false);
            holder.collection_tv = (TextView) convertView.findViewById(R.id.collection_tv);
            holder.origin_tv = (TextView) convertView.findViewById(R.id.origin_tv);
            holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.root_ll = (LinearLayout) convertView.findViewById(R.id.root_ll);
            holder.pic_iv = (ImageView) convertView.findViewById(R.id.pic_iv);
            holder.originLogoIv = (ImageView) convertView.findViewById(R.id.originLogoIv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title_tv.setText(data.get(position).title);
        holder.origin_tv.setText(ViewUtil.formatString(data.get(position).origin, 9));
        // The hint text is built from the comment, collection and read counts by
        // ReadRelevantBean.hintText.
        holder.collection_tv.setText(ReadRelevantBean.hintText(data.get(position).commentCount,
                data.get(position).collectionCount, data.get(position).readCount));
        // A blank picture URL becomes an empty string before parsing, so the loader is called with
        // a Uri for every row.
        ImageLoadHelper.loadImage(context,Uri.parse(StringUtil.isBlank(data.get(position).picUrl) ? "": data.get(position).picUrl), holder.pic_iv);
        // The logo view is shown only for a non-blank logo URL and hidden otherwise, which also
        // resets recycled rows.
        if (StringUtil.isNotBlank(data.get(position).logoPic)) {
            holder.originLogoIv.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImage(context, Uri.parse(data.get(position).logoPic), holder.originLogoIv);
        } else {
            holder.originLogoIv.setVisibility(View.GONE);
        }

        // Set again on each bind so the captured position matches this row. The listener field is
        // read at click time, so a listener set after binding still applies.
        holder.root_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.OnRelevantItemClick(position, data.get(position));
                }
            }
        });
        return convertView;
    }

    public List<ReadRelevantBean> getData() {
        return data;
    }

    public void setData(List<ReadRelevantBean> data) {
        this.data = data;
    }

    public void setListener(NewsRelevantReadView.OnRelevantItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the looked-up views so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView title_tv;
        ImageView pic_iv;
        TextView origin_tv;
        TextView collection_tv;
        LinearLayout root_ll;
        ImageView originLogoIv;
    }
}
