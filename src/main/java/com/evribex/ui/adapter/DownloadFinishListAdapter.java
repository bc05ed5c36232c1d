/*
 * Lists courses that have at least one finished download, one row per DownloadParentBean, with an
 * edit mode that swaps each row's detail arrow for a delete check box. getView fills a row from
 * the bean at that position: it counts finished children for the status text, and it writes
 * check-box changes into the bean's delTag before forwarding them, along with row taps, to the
 * OnViewClickListener. showEditView and hideEditView only flip a flag, so a notifyDataSetChanged
 * must follow before visible rows redraw. notifyDataSetChanged first removes from the caller's own
 * list every course whose download children are null, empty or all unfinished.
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
import android.widget.ListView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.DownloadParentBean;
import com.evribex.entity.local.DownloadTaskBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.view.FlexibleCheckBox;
import com.evribex.util.DownLoadManager;

import java.util.Iterator;
import java.util.List;

/**
 * 描述：已完成下载列表适配器
 */
public class DownloadFinishListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared with the caller, not copied, so the removals in notifyDataSetChanged change the
     * caller's list too.
     */
    private List<DownloadParentBean> data;
    private OnViewClickListener listener;
    /**
     * Read only in getView, so toggling it shows nothing until rows are bound again.
     */
    private boolean isShowEditView = false;

    public DownloadFinishListAdapter(Context context, List<DownloadParentBean> data, OnViewClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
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
    public long getItemId(final int position) {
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

        if (isShowEditView) {
            holder.delete_fcb.setVisibility(View.VISIBLE);
            holder.detail_iv.setVisibility(View.GONE);
        } else {
            holder.delete_fcb.setVisibility(View.GONE);
            holder.detail_iv.setVisibility(View.VISIBLE);
        }

        // Only children in FINISHED state are counted. For example, allChilds of size 10 and
        // downloadChilds holding 3 tasks, 2 of them finished, gives 共10章|已缓存2章.
        int downloadChildNum = 0;
        for (DownloadTaskBean dtb : data.get(position).downloadChilds) {
            if (dtb.state == DownLoadManager.FINISHED) {
                downloadChildNum += 1;
            }
        }
        holder.cacheState_tv.setText("共" + data.get(position).allChilds.size() + "章|已缓存" + downloadChildNum + "章");
        holder.title_tv.setText(data.get(position).name);
        String picUrl = data.get(position).picUrl;
        // A null picUrl skips loading, so a recycled row keeps whatever image its previous binding
        // loaded.
        if (picUrl != null) {
            ImageLoadHelper.loadImage(context, Uri.parse(picUrl), holder.pic_iv);
        }

        holder.delete_fcb.setOnCheckedChangeListener(null);
        holder.delete_fcb.setChecked(data.get(position).delTag);

        // position is captured when the row is bound, so the tap reports the position this view
        // was last bound to.
        holder.root_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onViewClick(position, data.get(position));
                }
            }

        });

        // The listener is cleared before setChecked and set again here, so rebinding a recycled row
        // does not fire it with the old position's value.
        holder.delete_fcb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The bean is updated before the listener runs, so delTag already holds the new state
            // when the listener reads it and when the row is rebound.
            data.get(position).delTag = isChecked;
            if (listener != null) {
                listener.onCheckChanged(position, data.get(position), isChecked);
            }
        });

        return convertView;
    }

    public List<DownloadParentBean> getData() {
        return data;
    }

    public void setData(List<DownloadParentBean> data) {
        this.data = data;
    }

    /**
     * 部分刷新
     */
    public void updateSingleRow(ListView listView, int position) {
        // Turns the adapter position into a visible child index and passes that child as
        // convertView, so getView rebinds it in place. For an off-screen position getChildAt
        // returns null, and getView inflates a detached view that is then discarded.
        View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
        listView.getAdapter().getView(position, view, listView);
    }

    /**
     * 显示编辑状态
     */
    public void showEditView() {
        isShowEditView = true;
    }

    /**
     * 隐藏编辑状态
     */
    public void hideEditView() {
        isShowEditView = false;
    }

    /**
     * 数据变化时，剔除没有已完成下载的课程
     */
    @Override
    public void notifyDataSetChanged() {
        // Iterator.remove lets entries be dropped during the traversal without a
        // ConcurrentModificationException.
        Iterator<DownloadParentBean> it = this.data.iterator();
        while (it.hasNext()) {
            DownloadParentBean bean = it.next();
            if (bean.downloadChilds == null || bean.downloadChilds.isEmpty()) {
                it.remove();
            } else {
                // flag stays true only when no child is FINISHED, and such a course is removed.
                boolean flag = true;
                for (DownloadTaskBean tb : bean.downloadChilds) {
                    if (tb.state == DownLoadManager.FINISHED) {
                        flag = false;
                    }
                }
                if (flag) {
                    it.remove();
                }
            }
        }
        super.notifyDataSetChanged();
    }

    class ViewHolder {
        LinearLayout root_ll;
        ImageView pic_iv;
        TextView title_tv;
        TextView cacheState_tv;
        ImageView detail_iv;
        FlexibleCheckBox delete_fcb;
    }

    /**
     * Callback for row taps and delete check-box changes; parentPos is the adapter position the
     * row was bound with.
     */
    public interface OnViewClickListener {
        void onViewClick(int parentPos, DownloadParentBean downloadParentBean);

        void onCheckChanged(int parentPos, DownloadParentBean downloadParentBean, boolean isChecked);
    }
}
