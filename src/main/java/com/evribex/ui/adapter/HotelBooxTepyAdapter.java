/*
 * Shows hotel room types as rows with a check mark and a room name, using the same hotel_item
 * layout and holder pattern as the hotel list. Each bind sets the mark's selected state from the
 * entity's isSign and writes the room name, so recycled rows never carry over the previous room.
 * The list is held by reference and must not be null.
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
import com.evribex.entity.network.HotelsRoomEntity;

import java.util.ArrayList;
import java.util.List;

public class HotelBooxTepyAdapter extends BaseAdapter {
    private List<HotelsRoomEntity> list = new ArrayList<HotelsRoomEntity>();
	private LayoutInflater mInflater = null;

    private Context context;

    public HotelBooxTepyAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public List<HotelsRoomEntity> getList() {
        return list;
    }

    public void setList(List<HotelsRoomEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads the size directly, so setList must be given a non-null list; an empty list shows
        // no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids stay tied to entities only while the list order is
        // unchanged.
        return position;
    }
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createView(position);
		}
		bindView(convertView, position);
		return convertView;
	}
	private void bindView(View convertView, final int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        HotelsRoomEntity entity = list.get(position);

        // Both branches apply isSign unchanged, so the row's selected state equals the entity
        // flag.
        if (entity.isSign()){
            viewHolder.hotel_item_box.setSelected(entity.isSign());
        }else {
            viewHolder.hotel_item_box.setSelected(entity.isSign());
        }
        // A null or empty room name becomes empty text, clearing whatever a recycled row showed
        // before.
        if (entity.getRoomName() != null && !entity.getRoomName().equals("")){
            viewHolder.hotel_item_tv.setText(entity.getRoomName());
        }else {
            viewHolder.hotel_item_tv.setText("");
        }

        }

	/**
	 * Inflates with a null parent and tags the view with its holder, which bindView reads back
	 * with a cast.
	 */
	private View createView(int position) {
        View convertView = mInflater.inflate(R.layout.hotel_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }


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
