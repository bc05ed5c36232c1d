/*
 * Shows a list of goods with a picture, a name and a price for the my-points screen, and each row
 * opens GoodsDetailActivity with the item's id under "goodsId". setList swaps the backing list and
 * getCount reports its size. getView inflates item_my_point once per recycled view, caches a
 * ViewHolder in its tag, then fills it from the item at that position.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.GoodListResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.GoodsDetailActivity;

import java.util.List;

/**
 * 描述: 我的积分 数据适配器
 */
public class MyPointAdapter extends BaseAdapter {

    private List<GoodListResponse.DataEntity.ListEntity> data;
    private final Context mContext;

    public MyPointAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the adapter can be attached before setList is called.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_my_point, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // The holder is always read back from the tag, which covers both a newly inflated view and
        // a recycled one.
        holder = (ViewHolder) view.getTag();

        final GoodListResponse.DataEntity.ListEntity entity = data.get(i);
        // Without a picture, the image of a recycled row is cleared.
        if (entity.getPic() != null) {
            ImageLoadHelper.loadImage(mContext, Uri.parse(entity.getPic()), holder.imageView);
        } else {
            holder.imageView.setImageDrawable(null);
        }

        holder.tv_productName.setText(entity.getName());
        // Concatenating with "" turns the price into a String, so setText receives text whatever
        // type getPrice returns.
        holder.tv_mustPoint.setText("" + entity.getPrice());

        // 点击跳转到商品详情界面
        holder.root.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                String goodsId = entity.getId();
                intent.putExtra("goodsId", goodsId);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    public void setList(List<GoodListResponse.DataEntity.ListEntity> list) {
        // Keeps the caller's list object and does not refresh the view, so the caller calls
        // notifyDataSetChanged afterwards.
        data = list;
    }

    public class ViewHolder {
        public final View root;
        public final TextView tv_mustPoint;
        public final TextView tv_productName;
        public final ImageView imageView;

        public ViewHolder(View root) {
            imageView = (ImageView) root.findViewById(R.id.imageView);
            tv_productName = (TextView) root.findViewById(R.id.tv_productName);
            tv_mustPoint = (TextView) root.findViewById(R.id.tv_mustPoint);
            this.root = root;
        }
    }
}
