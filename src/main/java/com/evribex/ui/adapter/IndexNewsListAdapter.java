/*
 * Shows NewsBean items in a RecyclerView, binding each row through the item_indexnews_card
 * data-binding layout. Position alone decides the look: the row at position 0 shows the picture
 * block and every other row shows the text-only block. A tap on any row goes to the listener from
 * setListener when one is set. Otherwise row 0 opens NewsDetailActivity with that item's fields,
 * and any other row records an analytics point and opens AllNewActivity. The context passed to the
 * constructor is the one that starts those activities.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewAdapter;
import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewHolder;

import com.evribex.app.R;
import com.evribex.app.databinding.ItemIndexnewsCardBinding;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.NewsBean;
import com.evribex.ui.activity.AllNewActivity;
import com.evribex.ui.activity.NewsDetailActivity;
import com.evribex.util.SensorsDataPointUtil;

/**
 * 新闻列表
 */
public class IndexNewsListAdapter extends BaseRecyclerViewAdapter<NewsBean> {

    /**
     * Used only to build and start the intents in the default click path; the no-argument
     * constructor leaves it null.
     */
    private Context context;
    /**
     * When non-null, this takes over every row tap and the built-in navigation below is skipped.
     */
    private OnViewClickListener listener;

    public IndexNewsListAdapter() {
    }

    public IndexNewsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same card layout; which block is visible is decided later by
        // position in onBindViewHolder.
        return new ViewHolder(parent, R.layout.item_indexnews_card);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    private class ViewHolder extends BaseRecyclerViewHolder<NewsBean, ItemIndexnewsCardBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final NewsBean object, final int position) {
            binding.setNews(object);
            // The choice depends on the row's position, not its data. For example, position 0
            // shows indexNewsHasPicLl, while position 3 shows indexNewsNoPicLl.
            if (position == 0) {
                binding.indexNewsHasPicLl.setVisibility(View.VISIBLE);
                binding.indexNewsNoPicLl.setVisibility(View.GONE);
            } else {
                binding.indexNewsHasPicLl.setVisibility(View.GONE);
                binding.indexNewsNoPicLl.setVisibility(View.VISIBLE);
            }
            // Pushes the bound NewsBean into the views immediately, so a recycled row does not
            // briefly show the previous item's values.
            binding.executePendingBindings();
            // The click handler captures this bind's position and item. Each rebind installs a new
            // handler, so a recycled row reports what it currently shows.
            binding.getRoot().setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (listener != null) {
                        listener.onItemViewClick(position, object);
                    } else {
                        if (position == 0) {
                            // The detail screen receives the item's fields as extras under the
                            // keys title, pic, desc, id and fromType.
                            Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.putExtra("title", object.getTitle());
                            intent.putExtra("pic", object.getPicUrl());
                            intent.putExtra("desc", object.getDesc());
                            intent.putExtra("id", object.getNewsId());
                            intent.putExtra("fromType", object.getFromType());
                            context.startActivity(intent);
                        } else {
                            //神策数据埋点统计
                            SensorsDataPointUtil.dataEmbeddingPoint("BUTTON_READMORE", "yuedu");
                            Intent intent = new Intent(context, AllNewActivity.class);
                            // Every non-first row opens the same screen with the same fixed
                            // extras, whatever item was tapped.
                            intent.putExtra("busCode", "1");
                            intent.putExtra("busValue", "");
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置每item 点击事件
     *
     * @param listener 监听
     */
    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by callers that handle row taps themselves; they receive the adapter position
     * and that row's NewsBean.
     */
    public interface OnViewClickListener {
        public void onItemViewClick(int position, NewsBean bean);
    }
}
