/*
 * Lists doctors with a circular avatar, name, department, duties, hospital and a follow button.
 * Tapping a row records an APP_ITEM_PEPOLE analytics event with the doctor's id and name, then
 * opens UserInfoMainActivity for a result with request code 10000. The follow button hands the id
 * and current focus value to the hosting activity's concerned method. That button acts only when
 * the host is a FoundDoctorActivity, SearchActivity or MyFansAndFollowActivity. The adapter never
 * changes isFocus itself, so the button's look changes only when the list is rebound with new
 * values.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.DoctorEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.FoundDoctorActivity;
import com.evribex.ui.activity.MyFansAndFollowActivity;
import com.evribex.ui.activity.SearchActivity;
import com.evribex.ui.activity.UserInfoMainActivity;
import com.evribex.ui.base.BaseFragmentActivity;
import com.evribex.util.AppUtil;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FoundDoctorListAdapter extends BaseHighLightAdapter {

	private LayoutInflater mInflater = null;
	List<DoctorEntity> list = new ArrayList<>();
	private Context mContext;

	public FoundDoctorListAdapter(Context context) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
	}

	public void setList(List<DoctorEntity> list) {
		this.list = list;
	}

	/**
	 * Appends in place, so the current list must be non-null and modifiable.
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

		View convertView = mInflater.inflate(R.layout.fans_list_item, null);

		ViewHolder viewHolder = new ViewHolder(convertView);

		convertView.setTag(viewHolder);
		return convertView;
	}

	private void bindView(View v, final int position) {

		ViewHolder viewHolder = (ViewHolder) v.getTag();
		final DoctorEntity entity = list.get(position);
		// The stored head photo value is turned into a Uri and loaded into the avatar view as a
		// circular image.
		Uri uri = Util.getImageUri(entity.getHeadPhoto());
		ImageLoadHelper.loadCircleImage(mContext, uri, viewHolder.imgteacher);
		viewHolder.tvteacher.setText(entity.getNickName());
		viewHolder.tvoffice.setText(entity.getDepartment());
		viewHolder.tvtitle.setText(entity.getDuties());
		viewHolder.tvhostipal.setText(entity.getCompanyName());

		v.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				//item_id  item_name
				try {
					// The analytics payload carries item_id and item_name. A JSONException is only
					// printed, so the navigation below still runs.
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("item_id", entity.getId());
					jsonObject.put("item_name", entity.getNickName());
					AppUtil.SensorsDataPointUtil("APP_ITEM_PEPOLE",jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Starting for a result casts the context to BaseFragmentActivity, so the adapter
				// must be built with such an activity. Otherwise the cast throws on tap.
				Intent intent = new Intent(mContext, UserInfoMainActivity.class);
				intent.putExtra("userId", entity.getId());
				((BaseFragmentActivity) mContext).startActivityForResult(intent, 10000);
			}
		});

		// An isFocus of "0" means not followed and gets the outlined style with the follow label.
		// Any other string gets the filled followed style. isFocus must be non-null, since equals
		// is called on it.
		if (entity.getIsFocus().equals("0")) {
			viewHolder.btnfollow.setText("+关注");
			viewHolder.btnfollow.setBackgroundResource(R.drawable.bg_ffffff_circle_2_storke);
			viewHolder.btnfollow.setTextColor(Color.parseColor("#5f9ce5"));
		}else{
			viewHolder.btnfollow.setText("已关注");
			viewHolder.btnfollow.setTextColor(Color.parseColor("#ffffff"));
			viewHolder.btnfollow.setBackgroundResource(R.drawable.bg_609ce5_circle_2);
		}
		viewHolder.btnfollow.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				// The follow action is routed by the host's concrete type. Any other host makes
				// the tap do nothing.
				if (mContext instanceof FoundDoctorActivity){
					((FoundDoctorActivity)mContext).concerned(entity.getId(), entity.getIsFocus());
				} else if (mContext instanceof SearchActivity){
					((SearchActivity)mContext).concerned(entity.getId(), entity.getIsFocus());
				} else if (mContext instanceof MyFansAndFollowActivity){
					((MyFansAndFollowActivity)mContext).concerned(entity.getId(), entity.getIsFocus());
				}
			}
		});
	}

	/**
	 * Views of one doctor row, looked up once when the row is inflated and kept in its tag.
	 */
	public class ViewHolder {
		public final ImageView imgteacher;
		public final RelativeLayout rlteacher;
		public final Button btnfollow;
		public final TextView tvteacher;
		public final TextView tvoffice;
		public final TextView tvtitle;
		public final TextView tvhostipal;
		public final View root;

		public ViewHolder(View root) {
			imgteacher = root.findViewById(R.id.img_teacher);
			rlteacher = root.findViewById(R.id.rl_teacher);
			btnfollow = root.findViewById(R.id.btn_follow);
			tvteacher = root.findViewById(R.id.tv_teacher);
			tvoffice = root.findViewById(R.id.tv_office);
			tvtitle = root.findViewById(R.id.tv_title);
			tvhostipal = root.findViewById(R.id.tv_hostipal);
			this.root = root;
		}
	}

}
