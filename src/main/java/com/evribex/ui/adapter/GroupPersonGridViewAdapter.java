/*
 * Shows group members in a grid as round avatars with nick names, reusing cells through a
 * ViewHolder tag. Tapping a member opens DoctorPageActivity with that member's id under the DOC_ID
 * extra, using plain startActivity, so no result comes back. The member list is held by reference
 * and may be null, which shows an empty grid.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.MemberEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.DoctorPageActivity;
import com.evribex.util.Util;

import java.util.List;

public class GroupPersonGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<MemberEntity> mList;

    public GroupPersonGridViewAdapter(Context mContext, List<MemberEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null list; a position past the end of a non-null list still
        // throws from List.get.
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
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
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.groupperson_gridview_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        final MemberEntity entity = mList.get(position);
        // The head photo path goes through Util.getImageUri and is drawn as a circle; the load is
        // issued on every bind for the member now at this position.
        ImageLoadHelper.loadCircleImage(mContext, Util.getImageUri(entity.getHeadPhoto()), viewHolder.imgteacher);
        viewHolder.tvname.setText(entity.getNickName());
        // A fresh listener on each bind captures this position's entity, so a recycled cell opens
        // the member it now shows.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, DoctorPageActivity.class);
                intent.putExtra("DOC_ID", entity.getId());
                mContext.startActivity(intent);
            }
        });
    }

    public class ViewHolder {
        public final ImageView imgteacher;
        public final TextView tvname;
        public final View root;
        public ViewHolder(View root) {
            imgteacher = (ImageView) root.findViewById(R.id.img_teacher);
            tvname = (TextView) root.findViewById(R.id.tv_name);
            this.root = root;
        }
    }
}
