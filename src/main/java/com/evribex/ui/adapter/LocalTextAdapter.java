/*
 * Shows text entries as rows, at most three unless isexpand is set, and reports a tapped entry to
 * the OnViewClickListener given at construction. getView reuses or inflates a row, and bindView
 * writes the text and sets the click listener.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

public class  LocalTextAdapter extends BaseHighLightAdapter {
	private LayoutInflater mInflater = null;
  	private List<String> list = new ArrayList<String >();
	private OnViewClickListener listener;
	/**
	 * setIsexpand only stores the flag; the row count changes when the list next calls getCount.
	 */
	public boolean isexpand=false;

	public boolean isexpand(){
		return  isexpand;
	}
	public void setIsexpand(boolean isexpand ){
		this.isexpand=isexpand;

	}

	public LocalTextAdapter(Context context,OnViewClickListener lis){
		mInflater = LayoutInflater.from(context);
		listener=lis;
	}


	public   List<String> getList(){
		return list;
	}
	public void setList(List<String> datalist){
		this.list=datalist;
	}
	@Override
	public int getCount() {
		// With five entries the count is 3 while collapsed and 5 when expanded. With two entries
		// it is 2 either way, and a null list gives 0.
		return list==null?0:isexpand?list.size():list.size()<=3?list.size():3;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	/** 组件的加载 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createView(position);
		}
		bindView(convertView, position);
		return convertView;
	}

	/** 创建视图 */
	private View createView(int position) {
		View convertView = mInflater.inflate(R.layout.search_local_list_item, null);
		ViewHolder viewHolder = new ViewHolder(convertView);
		convertView.setTag(viewHolder);
		return convertView;
	}

	/** 绑定数据 */
	private void bindView(View v, int position) {
		ViewHolder viewHolder = (ViewHolder) v.getTag();
		final String input = list.get(position);
		// The row shows the trimmed text, but a click passes the original, untrimmed string.
		viewHolder.tvname.setText(input.trim());

		v.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				// With a null listener a tap does nothing.
				if (listener != null) {
					listener.onViewClick(input);
				}
			}
		});

	}


	public class ViewHolder {
		public final  View root;
		public final TextView tvname;
		public ViewHolder(View root){
			tvname = (TextView) root.findViewById(R.id.tv_name);
			this.root=root;
		}

	}

	public interface OnViewClickListener {
		void onViewClick(String name);
	}

}
