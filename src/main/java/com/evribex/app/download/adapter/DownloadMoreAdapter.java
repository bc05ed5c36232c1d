/*
 * Builds one list row per entry in a parent bean's allChilds list. Each row is marked by whether
 * the child has a matching task in the parent's downloadChilds, matched on the `what` field, and
 * whether that task's state equals DownLoadManager.FINISHED. A click on a row is forwarded to its
 * state icon. The icon's handler works out a state code at click time and passes it to
 * OnViewClickListener with the position, both beans and the icon. updateSingleRow re-binds one
 * visible row so its icon and background follow changed task states.
 */
package com.evribex.app.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.download.DownLoadManager;
import com.evribex.app.download.bean.DownloadChildBean;
import com.evribex.app.download.bean.DownloadParentBean;
import com.evribex.app.download.bean.DownloadTaskBean;
import com.evribex.app.utils.PerfectClickListener;

public class DownloadMoreAdapter extends BaseAdapter {
    private Context context;
    private DownloadParentBean data;
    private OnViewClickListener listener;


    public DownloadMoreAdapter(Context context, DownloadParentBean data, OnViewClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }


    @Override
    public int getCount() {
        // A null parent gives an empty list; getItem and getView read data directly, so they
        // assume it is non-null whenever the count is above zero.
        return data == null ? 0 : data.allChilds.size();
    }

    @Override
    public Object getItem(int position) {
        return data.allChilds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row positions, so an id follows the position, not the child, if the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up once per inflated row and cached in the tag; recycled rows reuse the
        // holder instead of calling findViewById again.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_download_more, parent, false);
            holder.download_state_iv = (ImageView) convertView.findViewById(R.id.download_state_iv);
            holder.duration_tv = (TextView) convertView.findViewById(R.id.duration_tv);
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.root_ll = (LinearLayout) convertView.findViewById(R.id.root_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name_tv.setText(data.allChilds.get(position).name);
        // Every branch sets both the icon and the background, so a recycled row never keeps the
        // previous row's look.
        if (isDownloaded(data, data.allChilds.get(position))) {
            if (isFinished(data, data.allChilds.get(position))) {
                holder.download_state_iv.setImageResource(R.drawable.download_do);//下载完成
                holder.root_ll.setBackgroundColor(0xfff9f9f9);
            } else {
                holder.download_state_iv.setImageResource(R.drawable.download_undo);//可继续下载
                holder.root_ll.setBackgroundColor(0xffeef5fd);
            }
        } else {
            // Clearing the drawable matters for recycled rows that last showed a downloaded child.
            holder.download_state_iv.setImageDrawable(null);
            holder.root_ll.setBackgroundColor(0xffffffff);
        }

        final ImageView state_iv = holder.download_state_iv;
        // The state is recomputed when the click happens, not when the row is bound, so it
        // reflects task changes since drawing: a finished task gives 4, a task in any other state
        // gives 2, and no task gives 0.
        holder.download_state_iv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    int state = 0;
                    if (isDownloaded(data, data.allChilds.get(position))) {
                        if (isFinished(data, data.allChilds.get(position))) {
                            state = 4;
                        } else {
                            state = 2;
                        }
                    }
                    listener.onViewClick(position, data, data.allChilds.get(position), state, state_iv);
                }
            }
        });
        holder.root_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A row click goes through the icon's performClick, so both paths reach the
                // listener with the same state calculation.
                state_iv.performClick();
            }
        });


        return convertView;
    }

    /**
     * 判断该视频是否已下载
     *
     * @param dataBean
     * @param videoBean
     * @return
     */
    private boolean isDownloaded(DownloadParentBean dataBean, DownloadChildBean videoBean) {
        // This is a linear scan on `what`. An empty downloadChilds list returns false.
        for (DownloadTaskBean taskBean : dataBean.downloadChilds) {
            if (videoBean.what == taskBean.what) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判读该视频是否下载完成
     *
     * @param dataBean
     * @param videoBean
     * @return
     */
    private boolean isFinished(DownloadParentBean dataBean, DownloadChildBean videoBean) {
        // This returns true if any task with the same `what` is FINISHED, so duplicate tasks in
        // mixed states count as finished.
        for (DownloadTaskBean taskBean : dataBean.downloadChilds) {
            if (videoBean.what == taskBean.what) {
                if (taskBean.state == DownLoadManager.FINISHED) {
                    return true;
                }
            }
        }
        return false;
    }

    class ViewHolder {
        ImageView download_state_iv;
        TextView duration_tv, name_tv;
        LinearLayout root_ll;
    }

    /**
     * 单行刷新
     *
     * @param listView
     * @param position
     */

    public void updateSingleRow(ListView listView, int position) {

        // The adapter position is turned into an index among the visible children. For a row that
        // is off screen, getChildAt returns null, and getView inflates a detached view that is
        // discarded.
        View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
        ListAdapter adapter = listView.getAdapter();
        adapter.getView(position, view, listView);
    }

    /**
     * The handler receives the row position, the parent and child beans, the state code (0, 2 or
     * 4) and the icon view to update.
     */
    public interface OnViewClickListener {
        void onViewClick(int position, DownloadParentBean parentBean, DownloadChildBean childBean, int state, ImageView iv);
    }

    public DownloadParentBean getData() {
        return data;
    }

    /**
     * This only swaps the reference and triggers no redraw.
     */
    public void setData(DownloadParentBean data) {
        this.data = data;
    }
}
