/*
 * A list view of hospitals inside a frame, with a search row and a toolbar title. setHospitalBean
 * supplies the entries, and the inner adapter shows each entry's full name. A tap on a row's text,
 * passed through the double-click filter, records that row, recolours all rows and reports the id
 * and name to the OnCheckedCallBack. The region ids stored by setIntentData are read when the
 * search row is tapped and sent as extras to the search activity.
 */
package com.evribex.app.completeuserinfo.view;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.activity.SearchHospitalActivity;
import com.evribex.app.completeuserinfo.bean.HospitalEntity;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;

import java.util.List;

public class HospitalSelectorView extends FrameLayout implements AdapterView.OnItemClickListener {

    private Context mContext;
    private View rootView;

    private ListView hospitlaName_lv;
    private HospitalNameAdapter hospitalNameAdapter;

    private List<HospitalEntity> hospitalEntities;
    /**
     * 回传所需要的数据
     */
    private OnCheckedCallBack checkedCallBack;

    /**
     * A value of -1 means no row is highlighted. It is set only by a row tap and is not reset by
     * setHospitalBean, so the same index stays highlighted when new data arrives.
     */
    private int hospitalNameCheckedPosition = -1;
    private String hospitalNameString;
    private String hospitalId;

    private SimpleToolbar toolbar;

    /**
     * These default to 0 until setIntentData is called.
     */
    private int provinceId;
    private int cityId;
    private int districtId;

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
        // During construction the view has no parent yet, so the root passed here is null. The
        // layout is inflated unattached, and addView below attaches it.
        rootView = inflate(mContext, R.layout.view_hospital_selectx, (ViewGroup) getParent());
        hospitlaName_lv = rootView.findViewById(R.id.hospitlaName_lv);

        ImageView addressImg = (ImageView) rootView.findViewById(R.id.address_check_icon_img);
        LinearLayout ll_search = (LinearLayout) rootView.findViewById(R.id.ll_search);
        toolbar = (SimpleToolbar) rootView.findViewById(R.id.toolbar);
        hospitalNameAdapter = new HospitalNameAdapter();
        hospitlaName_lv.setAdapter(hospitalNameAdapter);
        addView(rootView);
        // 进入搜索医院界面
        ll_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, SearchHospitalActivity.class);
                //入参----省市区地域id
                mIntent.putExtra("provinceId_tag", provinceId);
                mIntent.putExtra("cityId_tag", cityId);
                mIntent.putExtra("districtId_tag", districtId);
                mContext.startActivity(mIntent);
            }
        });
    }

    public void setIntentData(int provinceId, int cityId, int districtId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
    }

    /**
     * 给控件赋值
     */
    public void setHospitalBean(List<HospitalEntity> hospitalEntities) {
        // Keeps the caller's list reference itself, so later changes to that list show up at the
        // next refresh. A null list gives zero rows.
        this.hospitalEntities = hospitalEntities;
        hospitalNameAdapter.notifyDataSetChanged();
    }

    public void setCheckedCallBack(OnCheckedCallBack checkedCallBack) {
        this.checkedCallBack = checkedCallBack;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Does nothing. Rows are selected through the listener on each row's text view.
    }

    /**
     * Receives the selected hospital's id, converted to a string, and its full name.
     */
    public interface OnCheckedCallBack {
        void onChencked(String hospitalId, String hospitalName);
    }

    public void setTitle(String title){
        // A null title becomes an empty string.
        toolbar.setTitle((title == null) ? "" : title);
    }
        /**
     * 医院名称
     */
    class HospitalNameAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // A null list counts as empty, so getView is not asked for rows before data is set.
            return hospitalEntities != null ? hospitalEntities.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return hospitalEntities.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            // New rows are inflated and given a ViewHolder tag. Recycled rows reuse the tagged
            // TextView, so findViewById runs once per row view.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_child_sigle_line_text, viewGroup, false);
                holder = new ViewHolder();
                holder.tv = (TextView) view.findViewById(R.id.text_tv);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            String address_temp = hospitalEntities.get(position).getFullName();
            holder.tv.setText(address_temp);

            // Only the row whose index equals the stored checked position gets the highlight
            // colour; every other row gets a fixed colour.
            if (hospitalNameCheckedPosition == position) {
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.c027cfa));
            } else {
                holder.tv.setTextColor(0xff161616);
            }
            // A new listener is attached on every bind, so each one's double-click timing starts
            // fresh whenever the row is rebound. The final position is captured for the tap.
            holder.tv.setOnClickListener(new NoDoubleClickUtils() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The choice is stored first, then every row is redrawn so the highlight
                    // moves, then the callback fires. For example, tapping row 2 sets the checked
                    // position to 2, and only row 2 is drawn in the highlight colour.
                    hospitalNameString = hospitalEntities.get(position).getFullName();
                    // Appending an empty string turns the entity's id into the String the callback
                    // expects.
                    hospitalId = hospitalEntities.get(position).getId()+"";
                    hospitalNameCheckedPosition = position;
                    hospitalNameAdapter.notifyDataSetChanged();

                    if (checkedCallBack != null) {
                        checkedCallBack.onChencked(hospitalId, hospitalNameString);
                    }
                }
            });

            return view;
        }

        class ViewHolder {
            TextView tv;
        }
    }
}
