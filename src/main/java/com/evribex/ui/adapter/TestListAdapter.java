/*
 * Fills its list with ten copies of one image address in the constructor and shows one row per
 * entry. Each row is inflated from a layout that holds a grid view, and recycled rows are reused
 * through a ViewHolder kept in the tag.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evribex.app.R;
import com.evribex.ui.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选的适配器
 */

public class TestListAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	/**
	 * Holds exactly 10 entries once construction finishes, so getCount returns 10.
	 */
	List<String> list=new ArrayList<String>();
	public TestListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		mContext = context;

		// Adds the same string ten times, so every position holds an equal value.
		for (int i=0;i<10;i++)
		{
			String ss="http://images.example/uploads/source/playstore/cover.jpg";
			list.add(ss);
		}

	}
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, rather than the string at that
		// position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is given, and createView attaches the
		// holder that bindView expects.
		if (convertView == null) {
			convertView = createView(position);
		}


		bindView(convertView, position);
		return convertView;
	}

	private View createView(int position) {
		View convertView = mInflater.inflate(R.layout.filter_child_item, null);
		final ViewHolder viewHolder = new ViewHolder(convertView);
		convertView.setTag(viewHolder);
		return convertView;
	}
	/**
	 * Holds the grid view found in the row layout.
	 */
	public class ViewHolder {
		public final NoScrollGridView gvchild;
		public final View root;

		public ViewHolder(View root) {
			gvchild = (NoScrollGridView) root.findViewById(R.id.gv_child);
			this.root = root;
		}
	}

	private void bindView(View v, final int position){
		final ViewHolder viewHolder = (ViewHolder) v.getTag();
		String s=list.get(position);

	}
}
