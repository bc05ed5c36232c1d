/*
 * Lists SpecialInfoEntity items in a plain RecyclerView, with an optional header view at position
 * 0. When a header is set, every position shifts by one: getItemCount adds one, getItemViewType
 * marks position 0 as TYPE_HEADER, and getRealPosition subtracts one to index the list. Each body
 * row shows a picture, name and introduction, and on tap opens a lesson or news detail chosen by
 * its skip type. setHeaderView does not refresh the list, so it takes effect at the next full
 * refresh, such as the one setData triggers.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.home.bean.SpecialInfoEntity;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情
 * 线面列表
 */
public class SpecialDetailAdapter extends RecyclerView.Adapter {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    private Context context;
    /**
     * Starts empty so the count is zero, or one with a header, before setData is called.
     */
    private List<SpecialInfoEntity> list = new ArrayList<>();
    private View mHeaderView;

    public SpecialDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The header row wraps the supplied view as is instead of inflating a body layout.
        if (mHeaderView != null && viewType == TYPE_HEADER) return new BodyHolder(mHeaderView);
        View view = LayoutInflater.from(context).inflate(R.layout.specil_list_adapter, viewGroup, false);
        return new BodyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Header rows have no data to bind.
        if (getItemViewType(position) == TYPE_HEADER) return;
        if (viewHolder instanceof BodyHolder) {
            // Converts the adapter position to a list index, for example position 3 with a header
            // reads list index 2.
            final SpecialInfoEntity bean = list.get(getRealPosition(viewHolder));
            BodyHolder holder = (BodyHolder) viewHolder;
            // Tags the row with its adapter position, which still counts the header.
            holder.itemView.setTag(position);
            ImageLoadHelper.loadImage(context, bean.getPicUrl(), holder.iv_image);
            holder.tv_theme.setText(bean.getName());
            holder.tv_content.setText(bean.getIntroduce());

            holder.root_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skip type 1 opens the lesson detail, type 2 the news detail, and any other
                    // value ignores the tap; the skip id is passed as a string.
                    if(bean.getSkipType() == 1){
                        ActionManage.Companion.builder().doIntentLessonDetail(context,""+bean.getSkipId());
                    }else if(bean.getSkipType() == 2){
                        ActionManage.Companion.builder().doIntentNewsDetail(context,""+bean.getSkipId());
                    }
                }
            });
        }
    }

    /**
     * 得到真实的位置，因为要区分HeadView
     */
    private int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Subtracts one only when a header exists, since the header takes position 0.
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mHeaderView != null) return TYPE_HEADER;
        else return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Five items with a header give six rows, and five without a header give five.
        return mHeaderView == null ? list.size() : list.size() + 1;
    }

    public void setHeaderView(View mHeaderView) {
        // There is no notify here, so the change shows only after the next full refresh.
        this.mHeaderView = mHeaderView;
    }

    class BodyHolder extends RecyclerView.ViewHolder {
        LinearLayout root_ll;
        ImageView iv_image;
        TextView tv_theme;
        TextView tv_content;
        TextView tv_type;

        public BodyHolder(View itemView) {
            super(itemView);
            // The header holder skips the view lookups, so its fields stay null; onBindViewHolder
            // returns early for it.
            if (itemView == mHeaderView) return;
            root_ll = itemView.findViewById(R.id.root_ll);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_theme = itemView.findViewById(R.id.tv_theme);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }

    public void setData(List<SpecialInfoEntity> list) {
        // Replaces the list reference and rebinds every row, header included.
        this.list = list;
        notifyDataSetChanged();
    }
}
