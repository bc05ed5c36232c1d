/*
 * Recycler adapter for a list of users that binds each entry into a data-bound row with an avatar
 * and two click targets. The detail area reports to the base adapter's listener with the entry and
 * position. The follow button reports to an OnFollowClickListener with the entry's current follow
 * flag. The follow button is shown only when both isFollow and isSelf are set, so the caller sets
 * these flags before rows are bound.
 */
package com.evribex.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewAdapter;
import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewHolder;

import com.evribex.app.R;
import com.evribex.app.databinding.ItemListFansBinding;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.FansOrFollowBean;
import com.evribex.module.imageloader.ImageLoadHelper;

public class FansAdapter extends BaseRecyclerViewAdapter<FansOrFollowBean> {

    private static final String TAG = "FansAdapter";

    /**
     * Both flags start false, so the follow button stays hidden until the caller sets them; a
     * change affects only rows bound afterwards.
     */
    private boolean isFollow = false;
    private boolean isSelf;
    private OnFollowClickListener onFollowClickListener;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_fans);
    }

    @Override
    public int getItemCount() {
        // Reads the base adapter's list directly, so that list must not be null when the
        // RecyclerView asks for the count.
        return super.getData().size();
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    private class ViewHolder extends BaseRecyclerViewHolder<FansOrFollowBean, ItemListFansBinding> {

        ViewHolder(ViewGroup parent, int item_id) {
            super(parent, item_id);
        }

        @Override
        public void onBindViewHolder(final FansOrFollowBean object, final int position) {
            binding.setBean(object);
            if (isFollow&&isSelf){
                binding.guanzhuTv.setVisibility(View.VISIBLE);
            }else {
                binding.guanzhuTv.setVisibility(View.GONE);
            }
            // The detail icon is always shown here, whatever the flags.
            binding.detailIv.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadHeaderImage(object.headerIco,binding.headerIv);
            binding.detailLl.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // listener is the click listener inherited from the base adapter; without one,
                    // a tap on the detail area does nothing.
                    if (listener != null) {
                        listener.onClick(object, position);
                    }
                }
            });
            binding.guanzhuTv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (onFollowClickListener != null) {
                        // Sends object.follow as read at click time, together with the row's root
                        // view and the entry itself.
                        onFollowClickListener.onFollowClick(object.follow, binding.getRoot(), object);
                    }
                }
            });
            // Applies the pending data-binding changes now, so the row shows current content
            // before the RecyclerView lays it out.
            binding.executePendingBindings();
        }

    }


    public interface OnFollowClickListener {
        void onFollowClick(boolean follow,View view,FansOrFollowBean bean);
    }
}
