/*
 * Binds a list of image path strings to RecyclerView rows, loading each into a rounded thumbnail
 * with Glide and giving each row a delete button. Deleting removes the entry from the adapter's
 * data and redraws every row. After each bind, the optional add-image view is shown while fewer
 * than MaxImageSize images are listed and hidden once that limit is reached.
 */
package com.evribex.app.kangln.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drasarel.base.adapter.SmartRecyclerAdapter;
import com.drasarel.widget.image.RoundedImageView;
import com.evribex.app.R;

import java.util.List;

public class AddImageAdapter extends SmartRecyclerAdapter<String> {

    View GroupAddImg;
    int MaxImageSize=0;

    public AddImageAdapter(List<String> mDatas) {
        super(R.layout.i_recode_image, mDatas);
    }

    /**
     * Only this constructor turns on the add-view toggling, because notifyGroupView does nothing
     * with a null view or a non-positive limit.
     */
    public AddImageAdapter(List<String> mDatas, View GroupAddImg, int MaxImageSize) {
        super(R.layout.i_recode_image, mDatas);
        this.GroupAddImg = GroupAddImg;
        this.MaxImageSize = MaxImageSize;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundedImageView mImage;
        ImageView mDel;
        /**
         * This is set on every bind, so the full refresh after a removal rebinds each row with an
         * index that matches the shortened list.
         */
        int position;

        public ViewHolder(View view) {
            super(view);
            mImage = (RoundedImageView) view.findViewById(R.id.image);
            mDel = (ImageView) view.findViewById(R.id.del);
            view.findViewById(R.id.del).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            getDatas().remove(position);
            notifyDataSetChanged();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreate(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, String bean) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.position = position;
        Glide.with(getContext())
                .asBitmap()
                .load(bean)
                .into(viewHolder.mImage);
        notifyGroupView(GroupAddImg, MaxImageSize, getItemCount());
    }

    private void notifyGroupView(View GroupAddImg, int MaxImageSize, int ItemCount) {
        // An empty list also returns early and leaves the add-image view as it was. For example,
        // with a limit of 9, eight images show the view and nine images hide it.
        if (GroupAddImg == null || MaxImageSize <= 0 || ItemCount <= 0) return;
        if (MaxImageSize > ItemCount) {
            GroupAddImg.setVisibility(View.VISIBLE);
        } else {
            GroupAddImg.setVisibility(View.GONE);
        }
    }
}
