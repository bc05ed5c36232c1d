/*
 * Lays out a goods list two items per row: row r shows the items at indexes 2r and 2r+1 of one
 * flat list. getCount turns the item count into a row count. getView inflates mall_list_item once
 * per recycled view and caches a ViewHolder in its tag, and bindView fills the left half and, when
 * a partner item exists, the right half. Tapping either half opens GoodsDetailActivity with that
 * item's id under "goodsId".
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.GoodListResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.GoodsDetailActivity;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 商城列表 数据适配器
 */

public class MallListAdapter extends BaseHighLightAdapter {

    private LayoutInflater mInflater = null;

    private TextView blankView;
    private Context mContext;
    /**
     * Flat list of goods from which rows are built in pairs, so its order decides which two items
     * share a row.
     */
    List<GoodListResponse.DataEntity.ListEntity> list = new ArrayList<>();

    public MallListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        blankView = new TextView(context);
    }

    public int getDataSize() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * 覆盖数据
     */
    public void setList(List<GoodListResponse.DataEntity.ListEntity> list) {
        // Keeps the caller's list object itself, so a later addList appends into that same list.
        // Neither setList nor addList calls notifyDataSetChanged, so the caller does that after
        // changing data.
        this.list = list;
    }

    /**
     * 添加数据
     *
     * @param list 需要调用此方法将新加载的数据缓存起来
     */
    public void addList(List<GoodListResponse.DataEntity.ListEntity> list) {
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        // Rounds up: 4 items give 2 rows, and 5 items give 5/2 + 1 = 3 rows, with the last row
        // holding one item.
        if (list.size() % 2 == 0) {
            return list.size() / 2;
        } else {
            return list.size() / 2 + 1;
        }

    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a missing convertView is inflated. A recycled view keeps its ViewHolder tag from
        // createView, and bindView rewrites both halves for the new position.
        if (view == null) {
            view = createView(i);
        }

        bindView(view, i);

        return view;
    }

    private View createView(int i) {
        View view = mInflater.inflate(R.layout.mall_list_item, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    private void bindView(View v, final int position) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // The left half always has an item, because getCount rounds up. For example, with 5 items
        // row 2 reads index 4.
        final GoodListResponse.DataEntity.ListEntity entity = list.get(position * 2);
        Uri uri = Util.getImageUri(entity.getPic());
        ImageLoadHelper.loadImage(mContext, uri, holder.imggoods1);
        holder.tvtime1.setText(entity.getIntroduces());
        holder.tvname1.setText(entity.getName());
        holder.firstLayout.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId", entity.getId());
                mContext.startActivity(intent);
            }
        });
        // Example with 5 items: row 1 shows indexes 2 and 3, while row 2 checks 5 < 5, which
        // fails, so its right half is hidden.
        if (position * 2 + 1 < list.size()) {
            final GoodListResponse.DataEntity.ListEntity entity2 = list.get(position * 2 + 1);
            holder.secondLayout.setVisibility(View.VISIBLE);
            Uri uri2 = Util.getImageUri(entity2.getPic());
            ImageLoadHelper.loadImage(mContext, uri2, holder.imggoods2);
            holder.tvtime2.setText(entity2.getIntroduces());
            holder.tvname2.setText(entity2.getName());
            holder.secondLayout.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", entity2.getId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the empty half's space in the layout. It also hides
            // the previous pair's content when the view is recycled.
            holder.secondLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds the lookups for both halves of a row: the suffix 1 marks the left item's views and the
     * suffix 2 marks the right item's views.
     */
    public class ViewHolder {
        public final View root;
        public final LinearLayout secondLayout;
        public final LinearLayout firstLayout;
        public final TextView tvname2;
        public final TextView tvtime2;
        public final ImageView imggoods2;
        public final TextView tvname1;
        public final TextView tvtime1;
        public final ImageView imggoods1;

        public ViewHolder(View root) {
            imggoods1 = (ImageView) root.findViewById(R.id.img_goods1);
            tvtime1 = (TextView) root.findViewById(R.id.tv_time1);
            tvname1 = (TextView) root.findViewById(R.id.tv_name1);
            imggoods2 = (ImageView) root.findViewById(R.id.img_goods2);
            tvtime2 = (TextView) root.findViewById(R.id.tv_time2);
            tvname2 = (TextView) root.findViewById(R.id.tv_name2);
            firstLayout = (LinearLayout) root.findViewById(R.id.firstLayout);
            secondLayout = (LinearLayout) root.findViewById(R.id.secondLayout);
            this.root = root;
        }
    }

}
