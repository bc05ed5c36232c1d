/*
 * Shows messages in a ListView, one row each with the message title and description. Rows are
 * reused: a new row is inflated only when no recycled view is given, and its ViewHolder travels in
 * the view's tag.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.MsgEntity;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts empty. setMsgs may also set it to null, which getCount treats as 0 rows.
     */
    private List<MsgEntity> msgs = new ArrayList<>();
    private final Context context;

    public SystemMessageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public List<MsgEntity> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgEntity> msgs) {
        // Only stores the reference; the list shows the new data after the caller notifies the
        // adapter.
        this.msgs = msgs;
    }

    @Override
    public int getCount() {
        return msgs == null ? 0 : msgs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; bindView reads the row data from msgs directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its holder. bindView overwrites both texts, so nothing
        // from the earlier message remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_system_message, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        bindView(convertView, position);
        return convertView;
    }

    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        MsgEntity entity = msgs.get(position);
        viewHolder.messgeType.setText(entity.getTitle());
        viewHolder.content.setText(entity.getDescription());
    }


    /**
     * Looked up once when a row is inflated, then retrieved through the tag on each bind.
     */
    public class ViewHolder {
        public final TextView messgeType;
        public final TextView content;
        public final View root;

        public ViewHolder(View root) {
            messgeType = (TextView) root.findViewById(R.id.messgeType);
            content = (TextView) root.findViewById(R.id.content);
            this.root = root;
        }
    }
}
