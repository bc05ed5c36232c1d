/*
 * Binds download tasks to rows that show an icon, name, state text, size line and progress bar,
 * plus a pause/resume checkbox and, in edit mode, a delete checkbox. A checked state box means the
 * task is stopped and dims the row. Toggling the box calls onPause when it becomes checked and
 * onStart when it is cleared, passing the row's DownloadTaskBean. Taps on the state area and on
 * the pause/start strip forward to the box's performClick, so all three routes reach one listener.
 * Delete ticks are written onto each bean's delTag.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.DownloadTaskBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.view.FlexibleCheckBox;
import com.evribex.util.DownLoadManager;
import com.evribex.util.NetworkUtil;

import java.util.List;

/**
 * 下载详情中正在下载的适配器
 */

public class DownloadDetailAdapter extends BaseAdapter {
    private Context context;
    private List<DownloadTaskBean> data;

    /**
     * Only getView reads this flag, so the list must be refreshed after showEditView or
     * hideEditView before the delete boxes appear or vanish.
     */
    private boolean isShowEditView = false;

    private OnViewClickListener listener;

    public DownloadDetailAdapter(Context context, List<DownloadTaskBean> data, OnViewClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_dowanloading, parent, false);
            holder = new ViewHolder();
            holder.pic_sdv = (ImageView) convertView.findViewById(R.id.pic_sdv);
            holder.delete_fcb = (FlexibleCheckBox) convertView.findViewById(R.id.delete_fcb);
            holder.state_rl = (RelativeLayout) convertView.findViewById(R.id.state_rl);
            holder.ll_pause_start = (LinearLayout) convertView.findViewById(R.id.ll_pause_start);
            holder.state_cb = (FlexibleCheckBox) convertView.findViewById(R.id.state_cb);
            holder.lesson_name_tv = (TextView) convertView.findViewById(R.id.lesson_name_tv);
            holder.download_state_tv = (TextView) convertView.findViewById(R.id.download_state_tv);
            holder.download_progress_tv = (TextView) convertView.findViewById(R.id.download_progress_tv);
            holder.download_progress_pb = (ProgressBar) convertView.findViewById(R.id.download_progress_pb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String progress;
        // A totalSize of -1 marks an unknown size. The line then reads as the formatted downloaded
        // amount over "未知" (unknown); otherwise both sizes go through NetworkUtil.convertFileSize.
        if (data.get(position).totalSize == -1) {
            progress = NetworkUtil.convertFileSize(data.get(position).downloadedSize) + " / " + "未知";
        } else {
            progress = NetworkUtil.convertFileSize(data.get(position).downloadedSize) + " / " + NetworkUtil.convertFileSize(data.get(position).totalSize);
        }

        ImageLoadHelper.loadImage(context, Uri.parse(data.get(position).icoUrl), holder.pic_sdv);
        holder.lesson_name_tv.setText(data.get(position).oldFileName);
        holder.download_state_tv.setText(DownLoadManager.getDownloadState(data.get(position).state));
        holder.download_progress_tv.setText(progress);
        holder.download_progress_pb.setProgress(data.get(position).progress);
        // Waiting, started and downloading tasks show the box unchecked over a clear background.
        // Paused, finished, error and cancelled tasks show it checked over 0xaa000000, which is
        // black with alpha 0xaa. The box is set here, before this bind attaches its own change
        // listener below.
        switch (data.get(position).state) {
            case DownLoadManager.WAITING:
            case DownLoadManager.START:
            case DownLoadManager.DOWNLOADING:
                holder.state_cb.setChecked(false, false);
                holder.state_rl.setBackgroundColor(Color.TRANSPARENT);
                break;
            case DownLoadManager.PAUSED:
            case DownLoadManager.FINISHED:
                holder.state_cb.setChecked(true, false);
                holder.state_rl.setBackgroundColor(0xaa000000);
                break;
            case DownLoadManager.ERROR:
            case DownLoadManager.CANCEL:
                holder.state_cb.setChecked(true, false);
                holder.state_rl.setBackgroundColor(0xaa000000);
                break;
        }
        holder.delete_fcb.setChecked(data.get(position).delTag, false);
        if (isShowEditView) {
            holder.delete_fcb.setVisibility(View.VISIBLE);
        } else {
            holder.delete_fcb.setVisibility(View.GONE);
        }
        RelativeLayout state_rl = holder.state_rl;
        CheckBox state_cb = holder.state_cb;
        // The state area and the pause/start strip both call the box's performClick, so their taps
        // go through the checked-change listener below.
        holder.state_rl.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                state_cb.performClick();
            }
        });
        holder.ll_pause_start.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                state_cb.performClick();
            }
        });
        // Each bind re-attaches this listener with the current position, replacing the one a
        // recycled view held for an earlier row. When the box becomes checked, the row dims and
        // onPause runs, both only if a listener is set. When it is cleared, onStart runs if a
        // listener is set and the overlay is cleared either way.
        holder.state_cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (listener != null) {
                    state_rl.setBackgroundColor(0xaa000000);
                    listener.onPause(position, data.get(position));
                }
            } else {
                if (listener != null) {
                    listener.onStart(position, data.get(position));
                }
                state_rl.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        // Stores the tick on the bean itself, so it outlives view recycling and callers can
        // collect the beans whose delTag is set.
        holder.delete_fcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    data.get(position).delTag = true;
                } else {
                    data.get(position).delTag = false;
                }
            }
        });
        return convertView;
    }

    /**
     * Turns the adapter position into an index among the visible children; for example, position
     * 12 with first visible 10 gives child 2. It rebinds that view in place, then
     * notifyDataSetChanged asks the list to redraw every row.
     */
    public void updateSingleRow(ListView listView, int position) {
        View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
        listView.getAdapter().getView(position, view, listView);
        notifyDataSetChanged();
    }

    public void showEditView() {
        isShowEditView = true;
    }

    public void hideEditView() {
        isShowEditView = false;
    }

    class ViewHolder {
        LinearLayout ll_pause_start;
        ImageView pic_sdv;
        TextView lesson_name_tv;
        TextView download_state_tv;
        RelativeLayout state_rl;
        FlexibleCheckBox state_cb;
        TextView download_progress_tv;
        ProgressBar download_progress_pb;
        CheckBox check_cb;
        FlexibleCheckBox delete_fcb;
    }

    /**
     * onStart fires when the state box is cleared and onPause when it is checked, each with the
     * row position and its bean.
     */
    public interface OnViewClickListener {
        void onStart(int pos, DownloadTaskBean bean);

        void onPause(int pos, DownloadTaskBean bean);
    }
}
