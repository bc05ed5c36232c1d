/*
 * Shows coupons in a RecyclerView where at most one row is checked, tracked in a boolean array
 * parallel to the list. Tapping a row checks that row, clears the others and rebinds everything,
 * then passes the list and position to the click listener. Each bind sets the checkbox from the
 * array and fills in the price, expiry and name. The array is sized once from the list passed to
 * the constructor.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.OnItemClickListener;
import com.evribex.entity.network.GetCouponsEntity;

import java.util.List;

public class RedPacketAdapter extends RecyclerView.Adapter {

    private List<GetCouponsEntity> mList;
    private Context context;
    /**
     * Holds one flag per coupon, indexed like mList; setCheck keeps at most one flag true.
     */
    private boolean[] checks;
    private OnItemClickListener onItemClickListener;

    public RedPacketAdapter(Context c, List<GetCouponsEntity> list) {
        context = c;
        mList = list;
        // The list has to be non-null here; the loop below only restates Java's default of false.
        checks = new boolean[list.size()];
        for (int i = 0; i < checks.length; i++) {
            checks[i] = false;
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.red_packter_list_adapter,
                parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myviewholder = (MyViewHolder) holder;
        // Set from the array on every bind so a recycled holder does not keep another row's check
        // state.
        myviewholder.cb_red_packet.setChecked(checks[position]);

        if (mList.get(position) != null) {
            // Price is shown only when positive, divided by 100 with integer division, e.g. 1250
            // shows "12"; otherwise the price text is cleared.
            if(mList.get(position).getPrice()!=null&&mList.get(position).getPrice().intValue()>0) {
                myviewholder.tv_price.setText("" + mList.get(position).getPrice().intValue() / 100);
            } else {
                myviewholder.tv_price.setText("");
            }
        }
        // The expire time is shown after the fixed label "到期：" (expires).
        myviewholder.tv_time.setText("到期：" + mList.get(position).getExpireTime());
        myviewholder.tv_title_name.setText(mList.get(position).getName());
        // Captures the bind-time position. The click first updates the selection and then calls
        // the listener.
        myviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCheck(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(mList, position);
                }
            }
        });
    }

    /**
     * Marks only the given position as checked; with three coupons, setCheck(1) leaves false,
     * true, false. A position outside the array clears every flag. notifyDataSetChanged then
     * rebinds all rows, so the previously checked box is cleared.
     */
    public void setCheck(int position) {
        if (checks.length > 0) {
            for (int i = 0; i < checks.length; i++) {
                if (i == position) {
                    checks[position] = true;
                } else {
                    checks[i] = false;
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the row's views; itemView is redeclared here and points at the same row view.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public final TextView tv_price;
        public final TextView tv_title_name;
        public final TextView tv_time;
        public final CheckBox cb_red_packet;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_title_name = (TextView) itemView.findViewById(R.id.tv_title_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            cb_red_packet = (CheckBox) itemView.findViewById(R.id.cb_red_packet);

        }
    }

}
