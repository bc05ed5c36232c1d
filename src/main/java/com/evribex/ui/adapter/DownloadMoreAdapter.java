/*
 * Lists every chapter (allChilds) of one course for multi-select downloading, and marks each row
 * by matching the chapter's what against the course's download tasks. A chapter with no matching
 * task shows no icon on white. One whose matching task is FINISHED shows the download_do icon, and
 * one matched only by tasks in other states shows download_undo on a blue tint. Tapping the state
 * icon recomputes the same status as a code of 0, 2 or 4 and passes it, with the icon view, to the
 * OnViewClickListener. Tapping elsewhere in the row forwards to the icon's click.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.DownloadChildBean;
import com.evribex.entity.local.DownloadParentBean;
import com.evribex.entity.local.DownloadTaskBean;
import com.evribex.util.DownLoadManager;

/**
 * 描述：多选下载适配器
 */
public class DownloadMoreAdapter extends BaseAdapter {
    private Context context;
    /**
     * One course; getCount gives 0 when it is null, and every row reads allChilds and
     * downloadChilds from it.
     */
    private DownloadParentBean data;
    private OnViewClickListener listener;

    public DownloadMoreAdapter(Context context, DownloadParentBean data, OnViewClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.allChilds.size();
    }

    @Override
    public Object getItem(int position) {
        return data.allChilds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_download_more, parent, false);
            holder.download_state_iv = (ImageView) convertView.findViewById(R.id.download_state_iv);
            holder.duration_tv = (TextView) convertView.findViewById(R.id.duration_tv);
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.root_ll = (LinearLayout) convertView.findViewById(R.id.root_ll);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name_tv.setText(data.allChilds.get(position).name);
        holder.duration_tv.setText(data.allChilds.get(position).duration + "分钟");

        //判断该条目是否已下载
        if (isDownloaded(data, data.allChilds.get(position))) {
            if (isFinished(data, data.allChilds.get(position))) { //已完成下载
                holder.download_state_iv.setImageResource(R.drawable.download_do);
                holder.root_ll.setBackgroundColor(0xfff9f9f9);
            } else {
                holder.download_state_iv.setImageResource(R.drawable.download_undo);
                holder.root_ll.setBackgroundColor(0xffeef5fd);
            }
        } else {
            // The drawable is cleared because a recycled row may still show another chapter's
            // icon.
            holder.download_state_iv.setImageDrawable(null);
            holder.root_ll.setBackgroundColor(0xffffffff);
        }

        final ImageView state_iv = holder.download_state_iv;

        state_iv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    // The status is recomputed at click time rather than taken from binding, so it
                    // reflects download tasks added since the row was drawn.
                    int downloadState = 0; //state为0-不显示，state为2--显示红点，state为4--显示√；
                    if (!isDownloaded(data, data.allChilds.get(position))) { //判断该条目是否已下载
                        downloadState = 0;
                    } else {
                        if (isFinished(data, data.allChilds.get(position))) { //已完成下载
                            downloadState = 4;
                        } else {
                            downloadState = 2;
                        }
                    }
                    // The icon view is handed over together with the chapter, its course and the
                    // status code.
                    listener.onViewClick(position, data,data.allChilds.get(position),downloadState,state_iv);
                }
            }
        });

        // performClick runs state_iv's PerfectClickListener, so row taps and icon taps share one
        // code path.
        holder.root_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //当点击大的条目时，触发“下载”图标的点击事件
                state_iv.performClick();
            }
        });

        return convertView;
    }

    /**
     * 判断当前条目是否已下载
     */
    private boolean isDownloaded(DownloadParentBean parentBean, DownloadChildBean childBean) {
        // Linear scan by what that returns true on the first task with the same id, whatever its
        // state.
        for (DownloadTaskBean d : parentBean.downloadChilds) {
            if (childBean.what == d.what) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断当前条目是否已完成下载
     */
    private boolean isFinished(DownloadParentBean parentBean, DownloadChildBean childBean) {
        // Unlike isDownloaded, it keeps scanning after an unfinished match. For example, two tasks
        // with what 3, the first unfinished and the second FINISHED, give true.
        for (DownloadTaskBean d : parentBean.downloadChilds) {
            if (childBean.what == d.what) {
                if (d.state == DownLoadManager.FINISHED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 部分刷新
     */
    public void updateSingleRow(ListView listView, int position) {
        // Rebinds the visible child at that position in place by passing it back to getView as
        // convertView.
        View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
        listView.getAdapter().getView(position, view, listView);
    }

    public DownloadParentBean getData() {
        return data;
    }

    public void setData(DownloadParentBean data) {
        this.data = data;
    }

    class ViewHolder {
        TextView name_tv;
        TextView duration_tv;
        ImageView download_state_iv;
        LinearLayout root_ll;
    }

    public interface OnViewClickListener {
        void onViewClick(int position,DownloadParentBean parentBean,DownloadChildBean childBean,int downloadState,ImageView imageView);
    }
}
