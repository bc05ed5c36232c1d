/*
 * Lists parent download entries that have at least one finished child. Each row shows a picture, a
 * name and a "共N章|已缓存M章" count of all chapters against finished ones. The list passed in is used
 * directly, and the overridden notifyDataSetChanged removes from it any parent with no FINISHED
 * child before refreshing, so the caller's list changes too. Row taps go to onViewClick, and
 * delete-checkbox changes are written to the bean's delTag and then reported through
 * onCheckChanged. Edit mode swaps the detail arrow for the delete checkbox.
 */
package com.evribex.app.download.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.evribex.app.download.DownLoadManager;
import com.evribex.app.download.bean.DownloadParentBean;
import com.evribex.app.download.bean.DownloadTaskBean;
import com.evribex.app.utils.PerfectClickListener;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.view.FlexibleCheckBox;

import java.util.Iterator;
import java.util.List;

/**
 * 下载详情页面ListView适配器
 */
public class DownloadFinishListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared with the caller; the pruning in notifyDataSetChanged removes entries from this same
     * list, so the list must support removal.
     */
    private List<DownloadParentBean> data;

    /**
     * 使用场景：点击编辑的时候，显示Checkbox并隐藏详情箭头
     */
    private boolean isShowEditView = false;//是否显示编辑View

    private OnViewClickListener listener;

    public DownloadFinishListAdapter(Context context, List<DownloadParentBean> data, OnViewClickListener listener) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dowanload_finished, parent, false);
            holder = new ViewHolder();
            holder.root_ll = (LinearLayout) convertView.findViewById(R.id.root_ll);
            holder.pic_iv = (ImageView) convertView.findViewById(R.id.pic_sdv);
            holder.title_tv = (TextView) convertView.findViewById(R.id.lesson_name_tv);
            holder.cacheState_tv = (TextView) convertView.findViewById(R.id.cache_state_tv);
            holder.detail_iv = (ImageView) convertView.findViewById(R.id.detail_iv);
            holder.delete_fcb = (FlexibleCheckBox) convertView.findViewById(R.id.delete_fcb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Edit mode shows the delete box and hides the detail arrow; otherwise the reverse.
        if (isShowEditView) {
            holder.delete_fcb.setVisibility(View.VISIBLE);
            holder.detail_iv.setVisibility(View.GONE);
        } else {
            holder.delete_fcb.setVisibility(View.GONE);
            holder.detail_iv.setVisibility(View.VISIBLE);
        }

        // N counts allChilds, while M counts only the FINISHED entries of downloadChilds, e.g. 12
        // chapters with 3 finished reads 共12章|已缓存3章. Both lists must be non-null here.
        int finishedCount = 0;
        for (int j = 0; j < data.get(position).downloadChilds.size(); j++) {
            if (data.get(position).downloadChilds.get(j).state == DownLoadManager.FINISHED) {
                finishedCount++;
            }
        }

        holder.cacheState_tv.setText("共" + data.get(position).allChilds.size() + "章" + "|" + "已缓存" + finishedCount + "章");
        holder.title_tv.setText(data.get(position).name);
        String url = data.get(position).picUrl;
        // A null picUrl skips loading the picture.
        if (url != null) {
            ImageLoadHelper.loadImage(context, Uri.parse(url), holder.pic_iv);
        }

        // Set silently, so binding the mark does not fire the previous row's listener with the
        // old position before it is replaced below.
        holder.delete_fcb.setChecked(data.get(position).delTag, false);

        // A tap reports the position and bean in either mode; the row does not toggle the delete
        // mark itself.
        holder.root_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onViewClick(position, data.get(position));
                }
            }

        });

        holder.delete_fcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // delTag is written before the listener is told, so the callback sees the updated
                // bean.
                data.get(position).delTag = isChecked;
                if (listener != null) {
                    listener.onCheckChanged(position, data.get(position), isChecked);
                }
            }
        });

        return convertView;
    }


    public List<DownloadParentBean> getData() {
        return data;
    }

    /**
     * Replaces the list without pruning or refreshing; the caller calls notifyDataSetChanged to do
     * both.
     */
    public void setData(List<DownloadParentBean> data) {
        this.data = data;
    }


    /**
     * 根据进度更新单个item的进度
     *
     * @param view
     * @param position
     */
    public void updateSingleRow(ListView view, int position) {

        // Rebinds only the on-screen child at position minus the first visible position, e.g. 9 -
        // 6 gives child 3, without a refresh or pruning.
        int visbleFrist = view.getFirstVisiblePosition();
        View targetView = view.getChildAt(position - visbleFrist);

        ListAdapter adapter = view.getAdapter();
        adapter.getView(position, targetView, view);
    }


    /**
     * 显示编辑View
     */
    public void showEditView() {
        // Neither toggle refreshes, so the caller calls notifyDataSetChanged to apply the change.
        isShowEditView = true;
    }

    /**
     * 隐藏删除View
     */
    public void hideEditView() {
        isShowEditView = false;
    }

    @Override
    public void notifyDataSetChanged() {

        //移除没有已缓存完成子任务的记录
        Iterator<DownloadParentBean> downloadFinishBeanIterator = data.iterator();
        // Iterator.remove lets entries be dropped during the loop without a
        // ConcurrentModificationException. A parent is removed when downloadChilds is null or
        // empty, or when none of its children is FINISHED. For example, children DOWNLOADING and
        // PAUSED remove the parent, while a single FINISHED child keeps it.
        while (downloadFinishBeanIterator.hasNext()) {
            DownloadParentBean bean = downloadFinishBeanIterator.next();
            if (bean.downloadChilds == null || bean.downloadChilds.isEmpty()) {
                downloadFinishBeanIterator.remove();
            } else {
                boolean flagRemove = true;
                for (DownloadTaskBean temp : bean.downloadChilds) {
                    if (temp.state == DownLoadManager.FINISHED) {
                        flagRemove = false;
                    }
                }
                if (flagRemove) {
                    downloadFinishBeanIterator.remove();
                }
            }
        }

        // Pruning runs before the refresh, so getCount and getView do not see removed parents; the
        // constructor and setData do not prune.
        super.notifyDataSetChanged();
    }

    class ViewHolder {
        LinearLayout root_ll;
        ImageView pic_iv;
        ImageView detail_iv;

        FlexibleCheckBox delete_fcb;
        TextView title_tv;
        TextView cacheState_tv;
    }

    /**
     * 条目点击事件监听
     */
    public interface OnViewClickListener {
        /**
         * Positions refer to the pruned list as it was when the row was bound.
         */
        void onViewClick(int position, DownloadParentBean data);//position,data

        void onCheckChanged(int position, DownloadParentBean data, boolean isChecked);//position,data,isChecked
    }
}
