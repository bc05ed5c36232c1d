/*
 * Shows a ranking list in which each row has a circular avatar, a name, a department, duties, a
 * company and an integral score. setList replaces the entries and addList appends to them. Tapping
 * a row opens DoctorPageActivity for that entry's id and starts it for a result through the
 * context, so the adapter must be created with a BaseFragmentActivity. Rows are reused, with each
 * ViewHolder stored in the tag.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.TodayRankingListResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.DoctorPageActivity;
import com.evribex.ui.base.BaseFragmentActivity;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TopListAdapter extends BaseHighLightAdapter {
    private LayoutInflater mInflater = null;
    private Context mContext;
    /**
     * Starts empty. After setList, this field is the caller's own list, so addList appends into
     * that same list.
     */
    List<TodayRankingListResponse.RangeDataEntity> list=new ArrayList<TodayRankingListResponse.RangeDataEntity>();

    public TopListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;

    }



    public void setList(List<TodayRankingListResponse.RangeDataEntity> list) {
        // Only the reference is stored; the rows change after the caller notifies the adapter.
        this.list = list;
    }

    public void addList(List<TodayRankingListResponse.RangeDataEntity> list) {
        // Appends to whatever list is current and does not refresh the view by itself.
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
        // A new row is inflated only when no recycled view is given, and createView sets the
        // holder tag that bindView reads.
        if (convertView == null) {
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }
    private View createView(int position) {
        View convertView = mInflater.inflate(R.layout.top_list_item, null);
        final ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        final TodayRankingListResponse.RangeDataEntity entity = list.get(position);
        // The head photo goes through Util.getImageUri and is then loaded as a circle into
        // imgteacher.
        Uri uri = Util.getImageUri(entity.getHeadPhoto());
        ImageLoadHelper.loadCircleImage(mContext,uri,viewHolder.imgteacher);
        viewHolder.tvteacher.setText(entity.getNickName());
        viewHolder.tvoffice.setText(entity.getDepartment());
        viewHolder.tvtitle.setText(entity.getDuties());
        viewHolder.tvhostipal.setText(entity.getCompanyName());
        // For example, an integral count of 5 shows as "+5积分".
        viewHolder.tvscore.setText("+" + entity.getIntegralCount()+"积分");

        // A new listener replaces the old one on each bind, so a recycled row opens the entry at
        // its current position.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, DoctorPageActivity.class);
                // The activity receives the entry id under "DOC_ID" and is started with request
                // code 10000. The cast requires mContext to be a BaseFragmentActivity; any other
                // context throws a ClassCastException when the row is tapped.
                intent.putExtra("DOC_ID", entity.getId());
                ((BaseFragmentActivity)mContext).startActivityForResult(intent, 10000);
            }
        });

    }
    /**
     * Looked up once when a row is inflated, then retrieved through the tag in bindView.
     */
    public class ViewHolder {
        public final ImageView imgteacher;
        public final RelativeLayout rlteacher;
        public final TextView tvscore;
        public final TextView tvteacher;
        public final TextView tvoffice;
        public final TextView tvtitle;
        public final TextView tvhostipal;
        public final View root;

        public ViewHolder(View root) {
            imgteacher = (ImageView) root.findViewById(R.id.img_teacher);
            rlteacher = (RelativeLayout) root.findViewById(R.id.rl_teacher);
            tvscore = (TextView) root.findViewById(R.id.tv_score);
            tvteacher = (TextView) root.findViewById(R.id.tv_teacher);
            tvoffice = (TextView) root.findViewById(R.id.tv_office);
            tvtitle = (TextView) root.findViewById(R.id.tv_title);
            tvhostipal = (TextView) root.findViewById(R.id.tv_hostipal);
            this.root = root;
        }
    }
}
