/*
 * Lists hospital name suggestions, at most ten rows, with each name passed through the base
 * class's getHighLightStr before display. Tapping a row hands its HospitalItem to the hosting
 * activity's selectHospital, checked against four activity types; any other host ignores the tap.
 * setList replaces the list by reference and getList returns it as is.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.HospitalItem;
import com.evribex.ui.activity.FirstInformationActivity;
import com.evribex.ui.activity.GoodsReceiptInfoActivity;
import com.evribex.ui.activity.MineDetailActivity;
import com.evribex.ui.activity.RealNameActivity;

import java.util.ArrayList;
import java.util.List;

public class HospitalTextAdapter extends BaseHighLightAdapter {
    private LayoutInflater mInflater = null;

    private List<HospitalItem> list = new ArrayList<HospitalItem>();
    private Context mContext;

    public HospitalTextAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }


    public List<HospitalItem> getList() {
        return list;
    }

    public void setList(List<HospitalItem> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Caps the row count at ten: 25 hospitals give 10 rows, 4 give 4, and a null list gives
        // none; items after the tenth stay in the list but are never bound.
        return list == null ? 0 : list.size() > 10?10:list.size();
    }

    @Override
    public Object getItem(int position) {
        // The list view asks only for positions below getCount, so 0 to 9 at most, and never reads
        // a null list this way because the count is then 0.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }

    private View createView(int position) {
        View convertView = mInflater.inflate(R.layout.hospital_text_list_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        final HospitalItem entity = list.get(position);
        // The name is not set as plain text; getHighLightStr from BaseHighLightAdapter shapes it
        // first.
        viewHolder.tvname.setText(getHighLightStr(entity.getFullName()));
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The instanceof checks run in order and stop at the first match, so a supported
                // host gets exactly one selectHospital call and any other context gets none.
                if (mContext instanceof MineDetailActivity) {
                    ((MineDetailActivity)mContext).selectHospital(entity);
                }else if (mContext instanceof FirstInformationActivity) {
                    ((FirstInformationActivity)mContext).selectHospital(entity);
                }else  if (mContext instanceof GoodsReceiptInfoActivity) {
                    ((GoodsReceiptInfoActivity)mContext).selectHospital(entity);
                }else if (mContext instanceof RealNameActivity){
                    ((RealNameActivity)mContext).selectHospital(entity);
                }
            }
        });
    }

    public class ViewHolder {
        public final TextView tvname;
        public final View root;

        public ViewHolder(View root) {
            tvname = (TextView) root.findViewById(R.id.tv_name);
            this.root = root;
        }
    }
}
