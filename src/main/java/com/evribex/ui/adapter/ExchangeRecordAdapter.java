/*
 * Lists point exchange records, each row showing the record's description and its update time as a
 * yyyy-MM-dd date. getView inflates and tags a ViewHolder only when no recycled view is given,
 * then rebinds every time from the list set by setList.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.ExchangeHistoryListResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换
 */
public class ExchangeRecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private final Context context;

    /**
     * Starts empty and is replaced, not copied, by setList; a null list gives zero rows.
     */
    private List<ExchangeHistoryListResponse.DataEntity.ExchangeHistoryListEntity>list=new ArrayList<ExchangeHistoryListResponse.DataEntity.ExchangeHistoryListEntity>();

    public ExchangeRecordAdapter(Context context) {
        this.inflater=LayoutInflater.from(context);
        this.context = context;
    }

    public List<ExchangeHistoryListResponse.DataEntity.ExchangeHistoryListEntity> getList() {
        return list;
    }

    public void setList(List<ExchangeHistoryListResponse.DataEntity.ExchangeHistoryListEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return  list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so the entity has to be read through getList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            convertView = inflater.inflate(R.layout.exange_record_item, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        bindView(convertView, position);

        return convertView;
    }

    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        final ExchangeHistoryListResponse.DataEntity.ExchangeHistoryListEntity entity = list.get(position);
        viewHolder.tvname.setText(entity.getDescript());
        // A new formatter on each bind, using the default time zone and locale.
        SimpleDateFormat startDf = new SimpleDateFormat("yyyy-MM-dd");

        // format treats the Long as epoch milliseconds; for example, 86400000 becomes 1970-01-02
        // in UTC.
        String da = startDf.format(Long.valueOf(entity.getUpdateTime()));
        viewHolder.tvtime.setText(da);
    }

    public class ViewHolder {
        public final View root;
        public final TextView tvtime;
        public final TextView tvname;


        public ViewHolder(View root) {
            tvtime = (TextView) root.findViewById(R.id.tv_time);
            tvname = (TextView) root.findViewById(R.id.tv_name);


            this.root = root;
        }

    }

}
