/*
 * Two-list hospital picker: the left list shows the levels of a HospitalBean, and the right list
 * shows the hospitals under the level held in hospitalLevel. Both adapters read the view's shared
 * fields, so a click in one adapter updates those fields and calls notifyDataSetChanged to redraw.
 * Picking a level swaps the right list's data; picking a hospital records its name and id and
 * reports them through OnCheckedCallBack. An icon in the header opens SerchHoActivity with the
 * province, city and district ids given to setIntentData.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.HospitalBean;
import com.evribex.ui.activity.SerchHoActivity;

public class HospitalSelectorView extends FrameLayout  implements AdapterView.OnItemClickListener {


    private ListView hospitalLevel_lv, hospitlaName_lv;
    private HospitalLevelAdapter hospitalLevelAdapter;
    private HospitalNameAdapter hospitalNameAdapter;
    private Context mContext;
    private View rootView;
    private HospitalBean hospitalBean;
    private HospitalBean.HospitalLevel hospitalLevel;
    private TextView title_tv;
    private int provinceId, cityId, districtId;
    private String hospitalId, hospitalNameString, hospitalLevelString;
    private OnCheckedCallBack checkedCallBack;
    /**
     * Index of the highlighted hospital in the right list; -1 means none, and it is reset to -1
     * whenever the level changes.
     */
    private int hospitalNameCheckedPosition = -1;


    /**
     * These ids are read only when the search icon is tapped, so they must be set before that; if
     * never set, they stay 0.
     */
    public void setIntentData(int ProvinceId, int CityId, int districtId) {
        this.provinceId = ProvinceId;
        this.cityId = CityId;
        this.districtId = districtId;
    }

    /**
     * Shows the first level's hospitals by default, matching the left adapter's initial highlight
     * at index 0. When the new bean is null or has no levels, hospitalLevel keeps its previous
     * value. Both lists are redrawn either way.
     */
    public void setHospitalBean(HospitalBean hospitalBean) {
        this.hospitalBean = hospitalBean;
        if (null != hospitalBean && null != hospitalBean.hospitalLevel && !hospitalBean.hospitalLevel.isEmpty()) {
            hospitalLevel = hospitalBean.hospitalLevel.get(0);
        }
        hospitalLevelAdapter.notifyDataSetChanged();
        hospitalNameAdapter.notifyDataSetChanged();
    }

    public void setCheckedCallBack(OnCheckedCallBack callBack) {
        this.checkedCallBack = callBack;
    }

    public HospitalSelectorView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public HospitalSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public HospitalSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    private void init() {

        // During construction the view has no parent yet, so getParent() yields null and the
        // layout is returned unattached; addView below is what puts it into this frame.
        rootView = inflate(mContext, R.layout.view_hospital_selectx, (ViewGroup) this.getParent());

        hospitalLevel_lv = (ListView) rootView.findViewById(R.id.hospitalLevel_lv);
        hospitlaName_lv = (ListView) rootView.findViewById(R.id.hospitlaName_lv);

        RelativeLayout back_iv = (RelativeLayout) rootView.findViewById(R.id.back_iv);
        ImageView address_check_icon_img = (ImageView) rootView.findViewById(R.id.address_check_icon_img);

        back_iv.setVisibility(View.GONE);
        title_tv = (TextView) rootView.findViewById(R.id.title_tv);

        hospitalLevelAdapter = new HospitalLevelAdapter();
        hospitalNameAdapter = new HospitalNameAdapter();
        hospitalLevel_lv.setAdapter(hospitalLevelAdapter);
        hospitlaName_lv.setAdapter(hospitalNameAdapter);
        addView(rootView);

        hospitalLevel_lv.setOnItemClickListener(this);

        // Starts the search screen with the ids stored by setIntentData, under the *_tag extra
        // keys.
        address_check_icon_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, SerchHoActivity.class);
                i.putExtra("provinceId_tag", provinceId);
                i.putExtra("cityId_tag", cityId);
                i.putExtra("districtId_tag", districtId);
                mContext.startActivity(i);
            }
        });

    }

    public void setTitle(String title) {
        // A null title is shown as empty text rather than passed to setText.
        if (title == null) {
            title = "";
        }
        title_tv.setText(title);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == hospitalLevel_lv) {
        }

        if (parent == hospitlaName_lv) {
        }
    }

    /**
     * Left list adapter. Its count is 0 while no bean or level list is set, which keeps getItem
     * and getView from reading a null bean.
     */
    class HospitalLevelAdapter extends BaseAdapter {

        /**
         * Highlighted level index, starting at 0 to match the first level selected by
         * setHospitalBean.
         */
        private int checkecPosition = 0;

        @Override
        public int getCount() {
            return null != hospitalBean && null != hospitalBean.hospitalLevel ? hospitalBean.hospitalLevel.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return hospitalBean.hospitalLevel.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a new row stores its TextView in a ViewHolder tag, and a reused
            // row reads it back instead of searching again.
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sigle_line_text, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tv = (TextView) convertView.findViewById(R.id.text_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The color is set on every bind because a recycled row may still carry the highlight
            // from another position.
            if (position == checkecPosition) {
                viewHolder.tv.setTextColor(mContext.getResources().getColor(R.color.light_blue_color));
            } else {
                viewHolder.tv.setTextColor(0xff666666);
            }

            viewHolder.tv.setText(hospitalBean.hospitalLevel.get(position).hospitalLevel);
            // A fresh listener is bound on each bind and captures this row's position, so a
            // recycled row never acts for its old position.
            viewHolder.tv.setOnClickListener(new PerfectClickListener(){
				@Override
				protected void onNoDoubleClick(View v) {
				    // Switching level clears the hospital choice and scrolls the right list to the
				    // top. The callback reports the level whose hospitals are currently shown.
				    hospitalLevelString = hospitalBean.hospitalLevel.get(position).hospitalLevel;
				    checkecPosition = position;
				    hospitalLevel = hospitalBean.hospitalLevel.get(position);
				    hospitalNameCheckedPosition = -1;
				    hospitalLevelAdapter.notifyDataSetChanged();
				    hospitalNameAdapter.notifyDataSetChanged();
				    hospitlaName_lv.setSelection(0);
				}
			});

            return convertView;
        }

        class ViewHolder {
            TextView tv;
        }
    }


    /**
     * Right list adapter. It reads hospitalLevel each time, so replacing that field and notifying
     * is all it takes to show another level's hospitals.
     */
    class HospitalNameAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return null == hospitalLevel || null == hospitalLevel.hospitalList ? 0 : hospitalLevel.hospitalList.size();
        }

        @Override
        public Object getItem(int position) {
            return hospitalLevel.hospitalList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_sigle_line_text, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tv = (TextView) convertView.findViewById(R.id.text_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv.setText(hospitalLevel.hospitalList.get(position).name);

            // Example: after the third hospital is tapped, hospitalNameCheckedPosition is 2, so
            // only the row at position 2 is drawn in light blue and the rest in the default color.
            if (hospitalNameCheckedPosition == position) {
                viewHolder.tv.setTextColor(mContext.getResources().getColor(R.color.light_blue_color));
            } else {
                viewHolder.tv.setTextColor(0xff161616);
            }
            viewHolder.tv.setOnClickListener(new PerfectClickListener(){
				@Override
				protected void onNoDoubleClick(View v) {
					hospitalNameString = hospitalLevel.hospitalList.get(position).name;
					hospitalId = hospitalLevel.hospitalList.get(position).id;
					hospitalNameCheckedPosition = position;
					hospitalNameAdapter.notifyDataSetChanged();

					// The callback is optional; without one, the choice is still stored in
					// hospitalId and hospitalNameString.
					if (checkedCallBack != null) {
					    checkedCallBack.onChencked(hospitalLevel.hospitalLevel, hospitalId, hospitalNameString);
					}
				}
			});

            return convertView;
        }

        class ViewHolder {
            TextView tv;
        }
    }

    /**
     * Receives the level name, hospital id and hospital name each time a hospital row is tapped.
     */
    public interface OnCheckedCallBack {
        void onChencked(String hospitalLevel, String hospitalId, String hospitalName);
    }

}
