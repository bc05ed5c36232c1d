/*
 * RecyclerView adapter over theme beans. Each row shows a name, and a click passes the bean's id
 * and name to FaceToFaceDetailActivity.openActivity, which forwards by id.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.FaceToFaceBinnerResponse;
import com.evribex.ui.activity.FaceToFaceDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of face-to-face themes under the banner: each shows its name, and a tap opens the theme's F2F
 * detail.
 */
public class SpecialThemAdapter extends RecyclerView.Adapter<SpecialThemAdapter.ViewHolder> {
    private final Context context;
    /**
     * Never null: setList replaces null with an empty list.
     */
    private List<FaceToFaceBinnerResponse.DataBean.SpecialListBean> list = new ArrayList<>();

    public SpecialThemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the caller's list and does not notify the view. Call notifyDataSetChanged after it.
     */
    public void setList(List<FaceToFaceBinnerResponse.DataBean.SpecialListBean> list) {
        this.list = list == null ? new ArrayList<FaceToFaceBinnerResponse.DataBean.SpecialListBean>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fase_to_fese_special, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below can capture this row's bean. A new listener is set on
        // every bind, so a recycled row always opens the bean it now shows.
        final FaceToFaceBinnerResponse.DataBean.SpecialListBean bean = list.get(position);
        holder.type_tv.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the adapter's context, so the detail starts from whatever context built the
                // adapter.
                FaceToFaceDetailActivity.openActivity(context, bean.getId(), bean.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView type_tv;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and kept, so binding only sets text.
            type_tv = (TextView) itemView.findViewById(R.id.type_tv);
        }
    }
}
