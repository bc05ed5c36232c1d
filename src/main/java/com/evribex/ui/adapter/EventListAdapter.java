/*
 * Shows activities as image cards from a list supplied through setList or addList; the adapter
 * starts with an empty list of its own. getView inflates a row only when no recycled view is
 * given, and it always rebinds. Binding loads the cover from the entity's image through
 * Util.getImageUri, picks the mask and badge drawable by status, and sets a tap that opens
 * ActivityDetailActivity with the entity as the activityentity extra.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.GetActivityListResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.ActivityDetailActivity;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */
public class EventListAdapter extends BaseHighLightAdapter {
    private LayoutInflater mInflater = null;


    /**
     * setList replaces this reference and addList appends to whichever list is current, so after a
     * setList, addList mutates the caller's list.
     */
    List<GetActivityListResponse.DataEntity.ActivityListEntity> list=new ArrayList<GetActivityListResponse.DataEntity.ActivityListEntity>();
    private Context mContext;
    public List<GetActivityListResponse.DataEntity.ActivityListEntity> getList() {
        return list;
    }

    public void setList(List<GetActivityListResponse.DataEntity.ActivityListEntity> list) {
        this.list = list;
    }
    /**
     * Changes only the data; notifyDataSetChanged is needed before the new rows show.
     */
    public void addList(List<GetActivityListResponse.DataEntity.ActivityListEntity> list){
        this.list.addAll(list);
    }

    public EventListAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    private View createView(int position) {
        // Inflated with no parent, so the root layout params from the item XML are not applied.
        View convertView = mInflater.inflate(R.layout.event_list_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }
    private String[] test = new String[]{
            "http://images.example/uploads/source/playstore/cover.jpg",
            "http://img14.360buyimg.com/n1/jfs/t2374/117/1019875545/133378/947488b4/56402a48N2f5c0871.jpg"
    };
    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();

        final GetActivityListResponse.DataEntity.ActivityListEntity entity = list.get(position);

            ImageLoadHelper.loadImage(mContext, Util.getImageUri(entity.getImage()), viewHolder.imgevent);


        // Any status other than 进行中 gets the mask and the img_yijiesu badge; a null status throws
        // a NullPointerException here.
        if(!entity.getStatus().equals("进行中")){
            viewHolder.imgmask.setVisibility(View.VISIBLE);
            viewHolder.imgtype.setBackgroundResource(R.drawable.img_yijiesu);
        }else{
            viewHolder.imgmask.setVisibility(View.GONE);
            viewHolder.imgtype.setBackgroundResource(R.drawable.img_jinxingzhong);
        }

        // Set on every bind, so a recycled view opens the entity at its current position, not the
        // one it was created for.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                // putExtra needs the entity to be Serializable or Parcelable for this overload to
                // compile.
                intent.putExtra("activityentity", entity);
                mContext.startActivity(intent);
            }
        });
    }

    public class ViewHolder {
        public final View root;
        public final ImageView imgevent;
        public final ImageView imgmask;
        public final ImageView imgtype;

        public ViewHolder(View root) {
            imgevent = (ImageView) root.findViewById(R.id.img_event);
            imgmask = (ImageView) root.findViewById(R.id.img_mask);
            imgtype = (ImageView) root.findViewById(R.id.img_type);
            this.root = root;
        }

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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = createView(position);
        bindView(convertView, position);
        return convertView;
    }
}
