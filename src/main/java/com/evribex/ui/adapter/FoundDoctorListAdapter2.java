/*
 * Shows doctor entries in a list, one row per DoctorEntity, and reuses inflated rows through a
 * ViewHolder stored as each row's tag. getView inflates a row only when no recycled view is given,
 * then rebinds it every time, so all fields and both click listeners are reset for the current
 * position. A row tap records an analytics event and opens the doctor page for a result. The
 * follow button passes the doctor id and the current follow flag to the owning FoundFragment2. The
 * list reference is shared with whoever passes it in.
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
import com.evribex.ui.activity.DoctorPageActivity;
import com.evribex.ui.base.BaseFragmentActivity;
import com.evribex.ui.fragment.FoundFragment2;
import com.evribex.util.AppUtil;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FoundDoctorListAdapter2 extends BaseHighLightAdapter {
    private LayoutInflater mInflater = null;
    /**
     * Starts as an empty ArrayList so addList works before any setList; after setList it holds the
     * caller's list itself, so changes made on either side are seen here.
     */
    List<DoctorEntity> list = new ArrayList<DoctorEntity>();
    private Context mContext;
    FoundFragment2 fragment;

    public FoundDoctorListAdapter2(Context context, FoundFragment2 fragment) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.fragment = fragment;
    }

    /**
     * Stores the reference as given; a null list makes getCount return 0 and hides all rows, but a
     * following addList would then throw.
     */
    public void setList(List<DoctorEntity> list) {
        this.list = list;
    }

    /**
     * Appends to the current list, which must therefore be non-null and modifiable; nothing here
     * calls notifyDataSetChanged, so the view only redraws when that is done elsewhere.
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

    /**
     * Fills a new or recycled row from the entity at position; listeners are set again on every
     * bind because a recycled row would otherwise still act on the entity it showed before.
     */
    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        final DoctorEntity entity = list.get(position);
        Uri uri = Util.getImageUri(entity.getHeadPhoto());
        ImageLoadHelper.loadImage(mContext, uri, viewHolder.imgteacher);
        viewHolder.tvteacher.setText(entity.getNickName());
        viewHolder.tvoffice.setText(entity.getDepartment());
        viewHolder.tvtitle.setText(entity.getDuties());
        viewHolder.tvhostipal.setText(entity.getCompanyName());

        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The analytics payload is built in its own try block, so a JSONException only
                // skips the event and the doctor page still opens.
                try {
                    JSONObject properties = new JSONObject();

                    properties.put("item_id", entity.getId());

                    properties.put("item_name", entity.getNickName());

                    AppUtil.SensorsDataPointUtil("APP_ITEM_PEPOLE", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The context is cast to BaseFragmentActivity to start the page with request code
                // 10000, so the adapter must be built with such an activity or the tap throws
                // ClassCastException.
                Intent intent = new Intent(mContext, DoctorPageActivity.class);
                intent.putExtra("DOC_ID", entity.getId());
                ((BaseFragmentActivity) mContext).startActivityForResult(intent, 10000);
            }
        });
        // Only the exact string "0" counts as not followed; any other value, for example "1", gets
        // the followed text and colors, and a null flag throws here.
        if (entity.getIsFocus().equals("0")){
            viewHolder.btnfollow.setText("+关注");
            viewHolder.btnfollow.setBackgroundResource(R.drawable.bg_ffffff_circle_2_storke);
            viewHolder.btnfollow.setTextColor(Color.parseColor("#5f9ce5"));
        }else {
            viewHolder.btnfollow.setText("已关注");
            viewHolder.btnfollow.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.btnfollow.setBackgroundResource(R.drawable.bg_609ce5_circle_2);
        }

        // The fragment receives the flag as it was at bind time; the button's look changes only
        // when this row is bound again.
        viewHolder.btnfollow.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                fragment.concerned(entity.getId(),entity.getIsFocus());
            }
        });
    }

    /**
     * Caches the row's child views so bindView avoids repeated findViewById calls; rlteacher and
     * root are filled but not read in this adapter.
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
            imgteacher = (ImageView) root.findViewById(R.id.img_teacher);
            rlteacher = (RelativeLayout) root.findViewById(R.id.rl_teacher);
            btnfollow = (Button) root.findViewById(R.id.btn_follow);
            tvteacher = (TextView) root.findViewById(R.id.tv_teacher);
            tvoffice = (TextView) root.findViewById(R.id.tv_office);
            tvtitle = (TextView) root.findViewById(R.id.tv_title);
            tvhostipal = (TextView) root.findViewById(R.id.tv_hostipal);
            this.root = root;
        }
    }
}
