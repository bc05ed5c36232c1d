/*
 * Binds a RecyclerView list in which each row shows an entry's name, its introduction, a picture
 * and a two-way type label. The entries come from setList, and row taps go to an optional
 * OnItemClickListener, which receives the whole list together with the tapped position. The rows
 * reuse MyViewHolder instances, so each bind sets every text, the image and the label style again.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.OnItemClickListener;
import com.evribex.entity.network.CategoryFaceToFaceResponse;
import com.evribex.module.imageloader.ImageLoadHelper;

import java.util.List;

//面对面小讲（专题）列表
public class SpecialFaceToFaceListAdapter
        extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Null until setList is called, and getItemCount reports 0 while it is null.
     */
    private List<CategoryFaceToFaceResponse.DataBean.ListBean> list;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public List<CategoryFaceToFaceResponse.DataBean.ListBean> getList() {
        return list;
    }

    public void setList(List<CategoryFaceToFaceResponse.DataBean.ListBean> list) {
        // Only the reference is stored, so the rows on screen change only after the caller tells
        // the adapter that its data changed.
        this.list = list;
    }

    public SpecialFaceToFaceListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row layout params from the RecyclerView without
        // attaching it; the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.specil_list_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        final MyViewHolder myviewholder = (MyViewHolder) holder;
        // The field is read when the tap happens, so a listener set after binding still receives
        // the tap. The position, however, is the one captured at bind time.
        myviewholder.view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(list, position);
            }
        });
        myviewholder.theme.setText(list.get(position).getName());
        myviewholder.tv_content.setText(list.get(position).getIntroduce());
        ImageLoadHelper.loadImageWithLoading(context, list.get(position).getPicUrl(), myviewholder.iv);
        // A skipType of 1 gets the blue label and background. Every other value gets the red
        // label, and the background is cleared.
        if (list.get(position).getSkipType() == 1) {
            myviewholder.tv_type.setText("访问");
            myviewholder.tv_type.setTextColor(Color.parseColor("#027CFA"));
            myviewholder.tv_type.setBackgroundResource(R.color.face_to_face_bluxx);
        } else {
            myviewholder.tv_type.setText("报道");
            // The red branch clears the background, so a recycled holder drops the blue background
            // from an earlier bind.
            myviewholder.tv_type.setTextColor(Color.parseColor("#F63636"));
            myviewholder.tv_type.setBackgroundResource(0);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so no bind is attempted.
        return list == null ? 0 : list.size();
    }

    /**
     * view is the whole item view and serves as the tap target; the other fields are the pieces
     * filled in each bind.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_content;
        public final TextView theme;
        private final ImageView iv;
        private final View view;
        private final TextView tv_type;


        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            theme = (TextView) itemView.findViewById(R.id.tv_theme);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            iv = (ImageView) itemView.findViewById(R.id.iv);

        }
    }
}
