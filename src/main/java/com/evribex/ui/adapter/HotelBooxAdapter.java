/*
 * Shows hotels as rows with a check mark and a name, both taken from each HotelsEntity. Every bind
 * sets the mark's selected state from isSign and writes the name, so a recycled row shows only the
 * current hotel. This adapter never changes the flag itself. getView and bindView each write a log
 * line on every call.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.HotelsEntity;
import com.evribex.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelBooxAdapter extends BaseAdapter {
    private List<HotelsEntity> list = new ArrayList<HotelsEntity>();
	private LayoutInflater mInflater = null;

    private Context context;

    public HotelBooxAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public List<HotelsEntity> getList() {
        return list;
    }

    public void setList(List<HotelsEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list given to setList shows no rows.
        return list==null?0:list.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
        // This logs once per getView and bindView logs again, so each row shown writes two lines.
        LogUtil.i("adapter1 请求","=============");
		if (convertView == null) {
			convertView = createView(position);
		}
		bindView(convertView, position);
		return convertView;
	}
	private void bindView(View convertView, final int position) {
        LogUtil.i("adapter 请求","=============");
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        HotelsEntity entity = list.get(position);

        // Both branches pass isSign through unchanged, so the mark's selected state always equals
        // the entity's flag.
        if (entity.isSign()){
            viewHolder.hotel_item_box.setSelected(entity.isSign());
        }else {
            viewHolder.hotel_item_box.setSelected(entity.isSign());
        }
        // A null or empty name clears the text rather than leaving it, since a recycled row would
        // otherwise still show the previous hotel's name.
        if (entity.getHotelName() != null && !entity.getHotelName().equals("")){
            viewHolder.hotel_item_tv.setText(entity.getHotelName());
        }else {
            viewHolder.hotel_item_tv.setText("");
        }

        }

	private View createView(int position) {
        View convertView = mInflater.inflate(R.layout.hotel_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }


    /**
     * Filled once per inflated row in createView and read back through the row's tag on each bind.
     */
    private class ViewHolder {
        ImageView hotel_item_box;
        TextView hotel_item_tv;
        View root;

        public ViewHolder(View root) {
        	hotel_item_box = (ImageView) root.findViewById(R.id.hotel_item_box);
            hotel_item_tv = (TextView) root.findViewById(R.id.hotel_item_tv);
            this.root = root;
        }

    }
}
