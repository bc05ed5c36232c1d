/*
 * Shows only the finished downloads of one parent course: setData copies into the adapter's own
 * list those children of a DownloadParentBean whose state is FINISHED. notifyDataSetChanged is
 * overridden to rerun that filter before each refresh, so a child that leaves FINISHED drops out
 * of the list. Each row shows a thumbnail, a name and a watch-progress line built as HTML. Tapping
 * a row toggles its delete mark in edit mode and otherwise reports the click to the
 * OnViewClickListener.
 */
package com.evribex.app.download.adapter;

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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NetworkUtil;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.download.DownLoadManager;
import com.evribex.app.download.bean.DownloadParentBean;
import com.evribex.app.download.bean.DownloadTaskBean;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.view.FlexibleCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载详情页面ListView适配器
 */
public class DownloadFinishDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * This list is never reassigned, only cleared and refilled, so the list returned by getData
     * stays the same object and is rewritten on every refresh.
     */
    private List<DownloadTaskBean> data = new ArrayList<>();
    private DownloadParentBean parentBean;
    /**
     * 使用场景：点击编辑的时候，显示Checkbox
     */
    private boolean isShowEditView = false;//是否显示编辑View
    private OnViewClickListener listener;
    /**
     * Kept as a field rather than a local; getView reassigns it for each row, and the listeners
     * only use locals and the position.
     */
    ViewHolder holder = null;

    public DownloadFinishDetailAdapter(Context context, DownloadParentBean parentBean, OnViewClickListener listener) {
        this.context = context;
        setData(parentBean);
        this.listener = listener;
    }

    public void setData(DownloadParentBean parentBean) {
        this.parentBean = parentBean;
        // A null parent leaves the list empty. Otherwise each child's state is checked, e.g.
        // children FINISHED, DOWNLOADING, FINISHED give two rows.
        data.clear();
        if (parentBean != null) {
            List<DownloadTaskBean> downloadChilds = parentBean.downloadChilds;
            for (DownloadTaskBean temp : downloadChilds) {//不显示未缓存完的
                if (temp.state == DownLoadManager.FINISHED) {
                    data.add(temp);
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

        String str;
        // A totalSize of -1 means the size is unknown, and the row shows 未知.
        if (data.get(position).totalSize == -1) {
            str = "未知";
        } else {
            str = NetworkUtil.convertFileSize(data.get(position).totalSize);
        }
        // Exactly 0.0 shows 未观看 in blue, then " | size" in grey. Any other value shows the
        // percentage cut to a whole number, e.g. 37.9 becomes 已观看37% and 0.4 becomes 已观看0%.
        if (data.get(position).watchPercent == 0.0f) {
            holder.watch_progress_tv.setText(Html.fromHtml("<font color=\"" + "#027cfa" + "\" " + "size=\"" + "14px" + "\"" + ">" + "未观看" + "</font>" +
                    "<font color=\"" + "#999999" + "\">" + " | " + str + "</font>"));
        } else {
            int percent = (int) data.get(position).watchPercent;//只显示整数百分比
            holder.watch_progress_tv.setText(Html.fromHtml("<font color=" + "\"#707070\">" + "已观看" + percent + "%&nbsp" + "&nbsp" + "</font>" +
                    "<font color=\"" + "#999999" + "\" " + "size=\"" + "14px" + "\"" + " >" + str + "</font>"));
        }

        ImageLoadHelper.loadImage(context, Uri.parse(data.get(position).icoUrl), holder.pic_sdv);//图片
        holder.lesson_name_tv.setText(data.get(position).oldFileName);//课件名称

        if (isShowEditView) {
            holder.delete_fcb.setVisibility(View.VISIBLE);
        } else {
            holder.delete_fcb.setVisibility(View.GONE);
        }
        // The mark is set before the new checked-change listener is attached below, and delTag
        // restores it on recycled rows.
        holder.delete_fcb.setChecked(data.get(position).delTag, false);

        final LinearLayout root_ll = holder.root_ll;
        // In edit mode a tap flips delTag and refreshes, which filters again and rebinds so the
        // checkbox shows the new mark. Outside edit mode the tap goes to the listener together
        // with the row's root view.
        holder.root_ll.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isShowEditView) {//编辑模式下切换删除选中状态
                    data.get(position).delTag = !data.get(position).delTag;
                    notifyDataSetChanged();
                } else {
                    if (listener != null) {
                        listener.onViewClick(root_ll, position, data.get(position));
                    }
                }
            }
        });


        holder.delete_fcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike a row tap, ticking the box only updates delTag and does not refresh.
                data.get(position).delTag = isChecked;
            }
        });


        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // setData runs first so the rows always match the parent's current FINISHED children.
        // Callers that change task states only need to call this method.
        setData(parentBean);
        super.notifyDataSetChanged();
    }

    /**
     * 显示编辑View
     */
    public void showEditView() {
        // Neither toggle refreshes, so the caller must call notifyDataSetChanged for the
        // checkboxes to appear or disappear.
        isShowEditView = true;
    }

    /**
     * 隐藏删除View
     */
    public void hideEditView() {
        isShowEditView = false;
    }

    /**
     * 根据进度更新单个item的进度
     *
     * @param view
     * @param position 需要更新的位置
     */
    public void updateSingleRow(ListView view, int position) {

        // Rebinds only the on-screen row at position minus the first visible position, e.g. 7 - 5
        // gives child 2, without a full refresh or a new filter pass.
        int visbleFrist = view.getFirstVisiblePosition();
        View targetView = view.getChildAt(position - visbleFrist);

        ListAdapter adapter = view.getAdapter();
        adapter.getView(position, targetView, view);
    }

    class ViewHolder {
        LinearLayout root_ll;
        ImageView pic_sdv;
        FlexibleCheckBox delete_fcb;
        TextView lesson_name_tv;
        TextView watch_progress_tv;
    }

    /**
     * 条目点击事件监听
     */
    public interface OnViewClickListener {
        /**
         * Receives the tapped row's root view, its position in the filtered list and the task.
         */
        void onViewClick(View v, int position, DownloadTaskBean data);//view,position,data
    }
}
