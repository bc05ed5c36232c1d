/*
 * Shows point records, each row holding a date, a message split into a headline and a detail, and
 * a signed point count. getView inflates a row with its ViewHolder only for a null recycled view,
 * then bindView fills it from the entry at that position.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.PointPipEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分管道
 */
public class PointPipelineAdapter extends BaseAdapter {

    private LayoutInflater mInflater = null;
    /**
     * Starts empty so addList can append before setList; setList keeps the caller's list itself,
     * so later appends go into it.
     */
    List<PointPipEntity> list = new ArrayList<>();
    private Context mContext;

    public PointPipelineAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setList(List<PointPipEntity> list) {
        this.list = list;
    }

    public void addList(List<PointPipEntity> list) {
        this.list.addAll(list);
    }


    @Override
    public int getCount() {
        // A null list set by setList gives zero rows.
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
        //bind view
        bindView(convertView, position);

        return convertView;
    }

    private void bindView(View convertView, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        PointPipEntity entity = list.get(position);

        // Prints year, month and day joined by dashes, without the time of day.
        SimpleDateFormat startDf = new SimpleDateFormat("yyyy-MM-dd");
        String time = startDf.format(entity.getCreateTime());
        viewHolder.tv_data.setText(time);
        String sourceMessage = entity.getSourceMessage();
        // Text before the first colon is the message and the text after it the detail; anything
        // after a second colon is dropped. A trailing colon leaves the detail empty. A null
        // message throws here.
        if(sourceMessage.contains(":")){
            String[] source = sourceMessage.split(":", -1);
            viewHolder.tv_message.setText(source[0]);
            viewHolder.tv_messagedetail.setText(source[1]);
        }else{
            viewHolder.tv_message.setText(entity.getSourceMessage());
            viewHolder.tv_messagedetail.setText("");
        }
        // The score stays 0 when the count is null or not a whole number, because parseInt throws
        // and the catch ignores it.
        int score = 0;
        try {
            // The absolute value is taken so the sign comes only from the type: a count of "-15"
            // shows "-15" with type 2 and "+15" with type 1.
            score = Math.abs(Integer.parseInt(entity.getIntegralCount()));//Math 取绝对值，后面统一给类型
        } catch (Exception e) {
        }
        // Types other than 1 and 2 leave the point text unchanged, so a recycled row keeps what it
        // showed before.
        if (entity.getType() == 1) {
            viewHolder.tv_point.setText("+"+score);
        } else if (entity.getType() == 2) {
            viewHolder.tv_point.setText("-"+score);
        }
    }

    private View createView(int position) {
        View convertView = mInflater.inflate(R.layout.point_pipeline_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);

        return convertView;
    }


    /**
     * Holds the row's child views looked up once when the row is inflated, read back through the
     * view's tag in bindView.
     */
    public class ViewHolder {
        TextView tv_data;
        TextView tv_message;
        TextView tv_messagedetail;
        TextView tv_point;
        RelativeLayout rel_backGround;

        View root;

        public ViewHolder(View root) {
            tv_data = (TextView) root.findViewById(R.id.tv_data);
            tv_message = (TextView) root.findViewById(R.id.tv_message);
            tv_messagedetail = (TextView) root.findViewById(R.id.tv_messagedetail);
            tv_point = (TextView) root.findViewById(R.id.tv_point);
            rel_backGround = (RelativeLayout) root.findViewById(R.id.rel_backGround);
            this.root = root;
        }
    }
}
