/*
 * Binds a list of download tasks to rows. Each row shows a thumbnail, a name, the state text, a
 * size line, a progress bar, a pause/start checkbox and an optional delete checkbox. A click on
 * the state area or on the pause/start strip is passed on to the state checkbox, and its
 * checked-change listener calls onPause or onStart on the OnViewClickListener and then refreshes
 * the list. Every refresh rebinds the rows from the DownloadTaskBean objects, so the beans decide
 * what the rows finally show. The isShowEditView flag, set by showEditView and hideEditView,
 * controls the delete checkbox for every row.
 */
package com.evribex.app.download.adapter;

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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NetworkUtil;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.download.DownLoadManager;
import com.evribex.app.download.bean.DownloadTaskBean;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.view.FlexibleCheckBox;

import java.util.List;

/**
 * 下载详情页面ListView适配器
 */
public class DownloadDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is kept by reference, not copied, and getCount treats a null list as
     * empty.
     */
    private List<DownloadTaskBean> data;

    private OnViewClickListener listener;

    private boolean isShowEditView = false;//是否显示编辑View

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
        // Ids are just positions, so a row's id changes when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A row is inflated only once, and its child views are cached in a ViewHolder stored as
        // the view's tag. A recycled convertView reuses that holder, so every view below must be
        // reset on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_dowanloading, parent, false);
            holder = new ViewHolder();
            holder.pic_sdv = (ImageView) convertView.findViewById(R.id.pic_sdv);
            holder.delete_fcb = (FlexibleCheckBox) convertView.findViewById(R.id.delete_fcb);
            holder.state_rl = (RelativeLayout)convertView.findViewById(R.id.state_rl);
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

        //已下载大小 / 总大小
        String str = data.get(position).totalSize == -1 ?
                NetworkUtil.convertFileSize(data.get(position).downloadedSize) + " / " + "未知"
                : NetworkUtil.convertFileSize(data.get(position).downloadedSize) +
                " / " + NetworkUtil.convertFileSize(data.get(position).totalSize);

        ImageLoadHelper.loadImage(context, Uri.parse(data.get(position).icoUrl), holder.pic_sdv);//图片
        holder.lesson_name_tv.setText(data.get(position).oldFileName);//课件名称
        holder.download_state_tv.setText(DownLoadManager.getDownloadState(data.get(position).state));//下载状态
        // str, built above, shows the downloaded size against 未知 when totalSize is -1, and against
        // the converted total otherwise.
        holder.download_progress_tv.setText(str);//进度文本
        holder.download_progress_pb.setProgress(data.get(position).progress);//进度条

        //任务状态
        switch (data.get(position).state) {
            // The running states (waiting, started, downloading) show the box unchecked on a clear
            // background. Paused, finished, error and cancelled show it checked under a
            // translucent black overlay. A state that matches no case leaves the recycled row's
            // earlier checkbox and background as they were.
            case DownLoadManager.WAITING:
                holder.state_cb.setChecked(false, false); //未选中
                holder.state_rl.setBackgroundColor(Color.TRANSPARENT);//透明
                break;
            case DownLoadManager.START:
                holder.state_cb.setChecked(false, false);
                holder.state_rl.setBackgroundColor(Color.TRANSPARENT);//透明
                break;
            case DownLoadManager.DOWNLOADING:
                holder.state_cb.setChecked(false, false);
                holder.state_rl.setBackgroundColor(Color.TRANSPARENT);//透明
                break;
            case DownLoadManager.PAUSED:
                holder.state_cb.setChecked(true, false);
                holder.state_rl.setBackgroundColor(0xAA000000);
                break;
            case DownLoadManager.FINISHED:
                holder.state_cb.setChecked(true, false);
                holder.state_rl.setBackgroundColor(0xAA000000);
                break;
            case DownLoadManager.ERROR:
                holder.state_cb.setChecked(true, false);
                holder.state_rl.setBackgroundColor(0xAA000000);
                break;
            case DownLoadManager.CANCEL:
                holder.state_cb.setChecked(true, false);
                holder.state_rl.setBackgroundColor(0xAA000000);
                break;
        }

        //删除对号选中
        holder.delete_fcb.setChecked(data.get(position).delTag, false);

        //显示与隐藏删除选框
        if (isShowEditView) {
            // Delete-box visibility follows the adapter-wide edit flag, not the bean.
            holder.delete_fcb.setVisibility(View.VISIBLE);
        } else {
            holder.delete_fcb.setVisibility(View.GONE);
        }

        //防快速点击
        final RelativeLayout state_rl = holder.state_rl;
        // These locals let the anonymous listeners reach this row's views. The listeners are
        // replaced on every bind, so a recycled row acts for its current position.
        final CheckBox state_cb = holder.state_cb;
        state_rl.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both the state area and the pause/start strip only click the checkbox, which
                // toggles it and so runs the checked-change listener set below.
                state_cb.performClick();
            }
        });

        holder.ll_pause_start.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                state_cb.performClick();
            }
        });

        // Checked means paused: checking calls onPause and unchecking calls onStart. The
        // background is darkened only when a listener is set, but it is cleared in every case.
        // notifyDataSetChanged then rebinds, and the switch above resets the box and background
        // from data.state, so if the listener does not change the bean's state the row returns to
        // how it was.
        holder.state_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (listener != null) {
                        //设置背景
                        state_rl.setBackgroundColor(0xAA000000); //黑色半透明
                        listener.onPause(position, data.get(position));//暂停
                    }

                } else {
                    if (listener != null) {
                        listener.onStart(position, data.get(position));//开始
                    }
                    //设置背景
                    state_rl.setBackgroundColor(Color.TRANSPARENT);
                }
                notifyDataSetChanged();//更新显示
            }
        });

        // The delete mark is kept in the bean's delTag, so it survives recycling and is restored
        // by the setChecked call above on the next bind.
        holder.delete_fcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    data.get(position).delTag = (true);
                } else {
                    data.get(position).delTag = (false);
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * 根据进度更新单个item的进度
     *
     * @param view
     * @param position
     */
    public void updateSingleRow(ListView view, int position) {

        // Maps the adapter position to an index among the on-screen children, e.g. first visible 4
        // and position 6 give child 2. For a position that is off screen, getChildAt returns null
        // and getView builds a new row that nothing displays.
        int visbleFrist = view.getFirstVisiblePosition();
        View targetView = view.getChildAt(position - visbleFrist);

        ListAdapter adapter = view.getAdapter();
        adapter.getView(position, targetView, view);

        // This full notifyDataSetChanged then rebinds all visible rows anyway.
        notifyDataSetChanged();
    }


    /**
     * 显示编辑View
     */
    public void showEditView() {
        // Both toggles call notifyDataSetChanged, so the delete boxes appear or disappear at once.
        isShowEditView = true;
        notifyDataSetChanged();
    }

    /**
     * 隐藏删除View
     */
    public void hideEditView() {
        isShowEditView = false;
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    class ViewHolder {
        ImageView pic_sdv;
        FlexibleCheckBox delete_fcb;
        CheckBox check_cb;
        RelativeLayout state_rl;
        LinearLayout ll_pause_start;
        FlexibleCheckBox state_cb;
        TextView lesson_name_tv;
        TextView download_state_tv;
        TextView download_progress_tv;
        ProgressBar download_progress_pb;
    }

    /**
     * 条目点击事件监听
     */
    public interface OnViewClickListener {
        /**
         * onPause fires when the state box becomes checked and onStart when it becomes unchecked,
         * each with the row position and its bean.
         */
        void onPause(int position, DownloadTaskBean task);

        void onStart(int position, DownloadTaskBean task);
    }

}
