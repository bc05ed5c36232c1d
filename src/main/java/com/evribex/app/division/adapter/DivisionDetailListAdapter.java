/*
 * Shows a division's lessons and news in one RecyclerView list. Each row gets a cover, title, read
 * count, source name and source logo. A click opens the lesson or news detail through
 * ActionManage, chosen by the entry's type. The list is swapped with setList, and the caller must
 * then notify the adapter.
 */
package com.evribex.app.division.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.division.bean.DivisionDetailEntity;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Contents of a division (its lessons and news) as one list; type 1 opens the lesson, type 2 the
 * news detail.
 */
public class DivisionDetailListAdapter extends RecyclerView.Adapter<DivisionDetailListAdapter.Holder> {
    private Context context;
    /**
     * Starts empty so getItemCount works before setList is called.
     */
    private List<DivisionDetailEntity> list = new ArrayList<>();

    public DivisionDetailListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the reference and does not refresh; call notifyDataSetChanged afterwards.
     * Passing null makes the list show zero rows.
     */
    public void setList(List<DivisionDetailEntity> list) {
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.view_item_news_relevant_read, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final DivisionDetailEntity entity = list.get(position);
        ImageLoadHelper.loadImageWithRRect(context, entity.getCoverUrl(), holder.iv_news_front);
        holder.tv_news_title.setText(entity.getTitle());
        // The read count is joined with a fixed suffix, so a count of 12 shows as 12 followed by
        // that text.
        holder.tv_online_number.setText(entity.getReadNum() + "位同行阅读");
        holder.tv_comment_source.setText(entity.getSource());
        // Without a logo the app's own logo is drawn, so a recycled row never keeps the previous
        // entry's logo.
        if (!StringUtil.isEmpty(entity.getLogo())) {
            ImageLoadHelper.loadCircleImage(context, entity.getLogo(), holder.iv_comment_source);
        } else {
            ImageLoadHelper.loadCircleImage(context, R.drawable.app_logo, holder.iv_comment_source);
        }
        // A new listener is set on each bind, so a recycled row always opens the entry it was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screens take the id as a String, so the long id is converted first.
                String id = String.valueOf(entity.getId());
                // Type 1 opens the lesson detail and type 2 the news detail; a row of any other
                // type does nothing when tapped.
                if (entity.getType() == 1) {
                    ActionManage.Companion.builder().doIntentLessonDetail(context, id);
                } else if (entity.getType() == 2) {
                    ActionManage.Companion.builder().doIntentNewsDetail(context, id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's five views once, when the row is created, so binding does not search the
     * view tree again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView iv_news_front;
        TextView tv_news_title;
        TextView tv_online_number;
        TextView tv_comment_source;
        ImageView iv_comment_source;

        Holder(View view) {
            super(view);
            iv_news_front = view.findViewById(R.id.iv_news_front);
            tv_news_title = view.findViewById(R.id.tv_news_title);
            tv_online_number = view.findViewById(R.id.tv_online_number);
            tv_comment_source = view.findViewById(R.id.tv_comment_source);
            iv_comment_source = view.findViewById(R.id.iv_comment_source);
        }
    }
}
