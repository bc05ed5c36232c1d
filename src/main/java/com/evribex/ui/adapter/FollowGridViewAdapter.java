/*
 * Lays out a category's items as toggle buttons in a grid. Each button shows the item name and is
 * styled filled or outlined from the item's focus flag. A click flips that flag on the entity
 * between 0 and 1 and redraws the grid. The selection therefore lives in the CategoryDataEntity
 * objects passed in, not in the adapter.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.CategoryDataEntity;

import java.util.List;

public class FollowGridViewAdapter extends BaseAdapter{

    private Context mContext;
    private List<CategoryDataEntity> mList;

    public FollowGridViewAdapter(Context context, List<CategoryDataEntity> list){

        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns null, and getCount reports 0.
        return mList==null?null:mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView==null){

            convertView = createView(position);
        }

        // The view is created only when none is recycled, but always rebound so text, style and
        // listener match this position.
        bindView(convertView, position);

        return convertView;
    }

    private View createView(int postion){

        View convertView = LayoutInflater.from(mContext).
                inflate(R.layout.filter_gridview_item, null);

        ViewHolder viewHolder = new ViewHolder(convertView);

        convertView.setTag(viewHolder);

        return convertView;
    }

    private void bindView(View v, int position){

        ViewHolder viewHolder = (ViewHolder)v.getTag();

        final CategoryDataEntity entity = mList.get(position);

        viewHolder.btnall.setText(entity.getCategoryName());//为button赋值

        // A focus value of 1 gives a filled background with white text. Any other value gives an
        // outlined background with the light blue color resource.
        if(entity.getFocus()==1){
            viewHolder.btnall.setBackgroundResource(R.drawable.bg_609ce5_circle_3);
            viewHolder.btnall.setTextColor(Color.parseColor("#ffffff"));
        }else{
            viewHolder.btnall.setBackgroundResource(R.drawable.bg_ffffff_609ce5_circle_3);
            viewHolder.btnall.setTextColor(mContext.getResources().getColor(R.color.light_blue_color));
        }

        // A new listener is attached on every bind, so it captures the entity at this position and
        // not the one the recycled view showed before.
        viewHolder.btnall.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // A focus of 0 becomes 1, and any other value becomes 0 (1 goes to 0, and 2 also
                // goes to 0). notifyDataSetChanged then reruns bindView so the style matches the
                // new flag.
                if(entity.getFocus()==0){
                    entity.setFocus(1);
                    notifyDataSetChanged();

                }else{
                    entity.setFocus(0);
                    notifyDataSetChanged();
                }

            }
        });

    }

    public class ViewHolder{
        public final TextView btnall;
        public final View root;

        public ViewHolder(View root) {
            btnall = root.findViewById(R.id.btn_all);
            this.root = root;
        }
    }



}
