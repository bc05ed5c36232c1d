/*
 * Lists only the finished downloads of one DownloadParentBean. setData copies the children whose
 * state is FINISHED into its own list, and the notifyDataSetChanged override reruns that filter
 * before each redraw. A refresh therefore adds tasks that have finished and drops ones that are no
 * longer finished. Outside edit mode a row tap goes to the OnViewClickListener; in edit mode it
 * toggles the bean's delTag, which the delete checkbox mirrors.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.DownloadParentBean;
import com.evribex.entity.local.DownloadTaskBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.view.FlexibleCheckBox;
import com.evribex.util.DownLoadManager;
import com.evribex.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载详情中下载完成的适配器
 */

public class DownloadFinishDetailAdapter extends BaseAdapter {
    private Context context;
    private DownloadParentBean parentBean;
    /**
     * The field initialiser creates this list before the constructor body runs, so setData can
     * clear it from the constructor. The same list object is refilled each time rather than
     * replaced, so a reference from getData sees every refill.
     */
    private List<DownloadTaskBean> data = new ArrayList<>();

    private boolean isShowEditView = false;

    private OnViewClickListener listener;

    public DownloadFinishDetailAdapter(Context context, DownloadParentBean bean, OnViewClickListener listener) {
        this.context = context;
        setData(bean);
        this.listener = listener;
    }


    public void setData(DownloadParentBean parent) {
        this.parentBean = parent;
        data.clear();
        if (parent != null) {
            // Keeps the order of downloadChilds. A null parent leaves the list empty and the count
            // at zero.
            for (DownloadTaskBean d : parent.downloadChilds) {
                if (d.state == DownLoadManager.FINISHED) {
                    data.add(d);
                }
            }
        }
    }

    public List<DownloadTaskBean> getData() {
        return data;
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

    /**
     * All rows share this field, and each getView call overwrites it with the holder of the row
     * being bound. The click listeners use the local root_ll and position instead.
     */
    ViewHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_dowanload_finished, parent, false);
            holder = new ViewHolder();
            holder.root_ll = (LinearLayout) convertView.findViewById(R.id.root_ll);
            holder.pic_sdv = (ImageView) convertView.findViewById(R.id.pic_sdv);
            holder.delete_fcb = (FlexibleCheckBox) convertView.findViewById(R.id.delete_fcb);
            holder.lesson_name_tv = (TextView) convertView.findViewById(R.id.lesson_name_tv);
            holder.watch_progress_tv = (TextView) convertView.findViewById(R.id.watch_progress_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String progress;
        if (data.get(position).totalSize == -1) {
            progress = "未知";
        } else {
            progress = NetworkUtil.convertFileSize(data.get(position).totalSize);
        }
        // A watchPercent of zero reads "未观看" (not watched) in blue. Any other value reads "已观看"
        // (watched) with the percent, then the size in grey. The int cast drops any fraction, so a
        // value such as 42.7 shows as 42%.
        if (data.get(position).watchPercent == 0) {
            holder.watch_progress_tv.setText(Html.fromHtml("<font color=\"#027cfa\" size=\"14px\">" + "未观看" + "</font>" + "<font color=\"#999999\"> | " + progress + "</font>"));
        } else {
            holder.watch_progress_tv.setText(Html.fromHtml("<font color=\"#707070\">" + "已观看" + (int) data.get(position).watchPercent + "%&nbsp&nbsp" + "</font>" + "<font color=\"#999999\" size=\"14px\" >" + progress + "</font>"));
        }
        ImageLoadHelper.loadImage(context, Uri.parse(data.get(position).icoUrl), holder.pic_sdv);
        holder.lesson_name_tv.setText(data.get(position).oldFileName);
        if (isShowEditView) {
            holder.delete_fcb.setVisibility(View.VISIBLE);
        } else {
            holder.delete_fcb.setVisibility(View.GONE);
        }
        holder.delete_fcb.setChecked(data.get(position).delTag, false);

        LinearLayout root_ll = holder.root_ll;
        holder.root_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // In edit mode the tap flips delTag and refreshes. The flag lives on the bean, and
                // the refresh refilters the same parent beans, so the tick survives the rebuild
                // and the checkbox is redrawn to match.
                if (isShowEditView) {
                    data.get(position).delTag = !data.get(position).delTag;
                    notifyDataSetChanged();
                } else {
                    if (listener != null) {
                        listener.onViewClick(root_ll, position, data.get(position));
                    }
                }
            }
        });
        holder.delete_fcb.setOnCheckedChangeListener((buttonView, isChecked) -> data.get(position).delTag = isChecked);
        return convertView;
    }

    public interface OnViewClickListener {
        void onViewClick(View v, int pos, DownloadTaskBean bean);
    }

    public void showEditView() {
        isShowEditView = true;
    }

    public void hideEditView() {
        isShowEditView = false;
    }

    /**
     * Rebinds only the on-screen view for this position, e.g. position 7 with first visible 5 is
     * child 2, without the refilter that notifyDataSetChanged runs.
     */
    public void updateSingleRow(ListView listView, int position) {
        View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
        listView.getAdapter().getView(position, view, listView);
    }

    @Override
    public void notifyDataSetChanged() {
        setData(parentBean);
        super.notifyDataSetChanged();
    }

    class ViewHolder {
        LinearLayout root_ll;
        ImageView pic_sdv;
        TextView lesson_name_tv;
        TextView watch_progress_tv;
        FlexibleCheckBox delete_fcb;
    }
}
