/*
 * Binds TrainMainListBean rows into a RecyclerView with one item layout that holds two sections,
 * and each row's tag flag decides which one shows. A tag row shows trainMainLl. A course row shows
 * trainMainListItemLl and, when tapped, passes its course id to the registered
 * OnItemViewClickCallBack. The click handler calls that callback without a null check, so it has
 * to be set before any course row is tapped. The context field is only stored and returned.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewAdapter;
import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewHolder;

import com.sobot.chat.listener.NoDoubleClickListener;
import com.evribex.app.R;
import com.evribex.app.databinding.TrainMainListItemBinding;
import com.evribex.entity.local.TrainMainListBean;

public class TrainMainListAdapter extends BaseRecyclerViewAdapter<TrainMainListBean> {

    private OnItemViewClickCallBack onItemViewClickCallBack;
    private Context context;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever viewType is, because the two looks are
        // switched per bind by visibility rather than by holder type.
        return new ViewHolder(parent, R.layout.train_main_list_item);
    }

    public void setOnItemViewClickCallBack(OnItemViewClickCallBack onItemViewClickCallBack) {
        this.onItemViewClickCallBack = onItemViewClickCallBack;
    }

    public OnItemViewClickCallBack getOnItemViewClickCallBack() {
        return onItemViewClickCallBack;
    }

    public interface OnItemViewClickCallBack {
        /**
         * Receives the course id of the tapped course row, read from the bean bound to that row.
         */
        void onItemViewClicked(long couresId);
    }


    private class ViewHolder extends BaseRecyclerViewHolder<TrainMainListBean, ViewDataBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final TrainMainListBean trainMainListBean, final int position) {
            // The cast holds because every holder is created from train_main_list_item in
            // onCreateViewHolder.
            TrainMainListItemBinding binding = (TrainMainListItemBinding) this.binding;
            binding.setBean(trainMainListBean);

            // Both sections get an explicit visibility on every bind because holders are reused,
            // and a section left unset would keep the previous row's state.
            if (!trainMainListBean.isTag()) {
                binding.trainMainLl.setVisibility(View.GONE);
                binding.trainMainListItemLl.setVisibility(View.VISIBLE);

                // Only course rows get a click listener; a tag row clears any listener left on
                // its root view by a previous course row.
                binding.getRoot().setOnClickListener(new NoDoubleClickListener() {

                    @Override
                    public void onNoDoubleClick(View v) {
                        // The bean is captured when the row is bound, so the reported id is the
                        // one of the row as shown; NoDoubleClickListener filters out rapid
                        // repeated taps.
                        onItemViewClickCallBack.onItemViewClicked(trainMainListBean.getCourseId());
                    }
                });
            } else {
                binding.trainMainListItemLl.setVisibility(View.GONE);
                binding.trainMainLl.setVisibility(View.VISIBLE);
                binding.getRoot().setOnClickListener(null);
            }
        }
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Sets context.
     *
     * @param context the context
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
