/*
 * Lists doctor entries by hospital (company name) and department. Tapping a row opens
 * GroupPageActivity with the entry's id and the type string given at construction. The list can be
 * replaced with setList or extended with addList. Rows keep a holder in their view tag and are
 * rebound on every getView.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.DoctorEntity;
import com.evribex.ui.activity.GroupPageActivity;

import java.util.ArrayList;
import java.util.List;

public class FoundDepartmentListAdapter extends BaseHighLightAdapter {

	private LayoutInflater mInflater = null;
	List<DoctorEntity> list = new ArrayList<DoctorEntity>();
	private Context mContext;
	/**
	 * Fixed for the adapter's lifetime and passed as the "type" extra to every page opened from a
	 * row.
	 */
	private final String type;

	public FoundDepartmentListAdapter(Context context, String  tp) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.type = tp;
	}

	public List<DoctorEntity> getList() {
		return list;
	}

	public void setList(List<DoctorEntity> list) {
		this.list = list;
	}

	/**
	 * Appends in place to the current list. The current list must be non-null and, if it came from
	 * setList, modifiable.
	 */
	public void addList(List<DoctorEntity> list) {
		this.list.addAll(list);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			convertView = createView(position);
		}

		bindView(convertView, position);

		return convertView;
	}

	private View createView(int position) {

		View convertView = mInflater.inflate(R.layout.found_department_list_item, null);

		ViewHolder viewHolder = new ViewHolder(convertView);

		convertView.setTag(viewHolder);
		return convertView;
	}

	private void bindView(View v, final int position) {

		ViewHolder viewHolder = (ViewHolder) v.getTag();

		viewHolder.tvhospital.setText(list.get(position).getCompanyName());
		viewHolder.tvdepartment.setText(list.get(position).getDepartment());

		// The listener is replaced on each bind and looks up the list by position at click time.
		// It opens whatever entry sits at that position when the row is tapped.
		v.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				Intent intent = new Intent(mContext, GroupPageActivity.class);
				intent.putExtra("id", list.get(position).getId());
				intent.putExtra("type", type);
				mContext.startActivity(intent);

			}
		});

	}

	/**
	 * Views of one row, looked up once when the row is inflated and kept in its tag.
	 */
	public class ViewHolder {
		public final TextView tvhospital;
		public final TextView tvdepartment;
		public final ImageView imgarrow;
		public final View root;

		public ViewHolder(View root) {
			imgarrow = root.findViewById(R.id.img_arrow);
			tvhospital = root.findViewById(R.id.tv_hospital);
			tvdepartment = root.findViewById(R.id.tv_department);
			this.root = root;
		}
	}

}
