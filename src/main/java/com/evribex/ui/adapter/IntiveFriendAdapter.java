/*
 * Fills a list widget with PointPipEntity records, one row per invited friend showing the invite
 * date, the friend's nickname and the points earned. getView reuses a recycled row when one is
 * passed in, and only inflates a new one, tagged with its ViewHolder, when none is. bindView then
 * fills that row. setList replaces the backing list and addList appends to it; neither calls
 * notifyDataSetChanged, so the caller has to do that after changing the data.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.PointPipEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class IntiveFriendAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater = null;
    List<PointPipEntity> list = new ArrayList<>();

    public IntiveFriendAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setList(List<PointPipEntity> list) {
        this.list = list;
    }

    public void addList(List<PointPipEntity> list) {
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
        // A list set to null counts as empty here instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; no ids are derived from the data.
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

    private void bindView(View convertView, int position) {
        // This cast depends on createView having stored a ViewHolder in the tag, which it does for
        // every row this adapter inflates.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        PointPipEntity entity = list.get(position);
        // Formats the creation time as month and day; for example, March 5 becomes 03月05日.
        SimpleDateFormat startDf = new SimpleDateFormat("MM月dd日");
        String time = startDf.format(entity.getCreateTime());

        // The first row hides its tv_line view and every later row shows it.
        if (position == 0){
            viewHolder.tv_line.setVisibility(View.GONE);
        } else {
            viewHolder.tv_line.setVisibility(View.VISIBLE);
        }

        viewHolder.tv_date.setText(time);
        viewHolder.tv_name.setText("邀请" + entity.getNickName());
        // Points get a leading plus sign; for example, 20 is shown as +20.
        viewHolder.tv_point.setText("+" + entity.getIntegralCount());

    }

    private View createView(int position) {
        // Inflated with no parent, so layout params declared on the XML root are not applied.
        View convertView = mInflater.inflate(R.layout.item_invite_friend_list, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    public class ViewHolder {

        View root;

        TextView tv_date;
        TextView tv_name;
        TextView tv_point;
        TextView tv_line;

        public ViewHolder(View root) {
            tv_line = (TextView) root.findViewById(R.id.tv_line);

            tv_date = (TextView) root.findViewById(R.id.tv_date);
            tv_name = (TextView) root.findViewById(R.id.tv_name);
            tv_point = (TextView) root.findViewById(R.id.tv_point);
            this.root = root;
        }
    }
}
