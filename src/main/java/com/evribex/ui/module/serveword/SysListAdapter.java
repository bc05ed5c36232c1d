package com.evribex.ui.module.serveword;

import android.content.Context;
import android.view.View;

import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;

import java.util.List;

import io.rong.imlib.model.Message;

/**
 * The system messages: one row a message; a tap goes to the lister.
 */
public class SysListAdapter extends CommonAdapter<Message> {
    private OnSysListAdapterLister lister;

    public interface OnSysListAdapterLister {
        void rootItemClick(Message m);
    }

    public SysListAdapter(Context context, int layoutId, List<Message> datas) {
        super(context, layoutId, datas);
    }

    public void setLister(OnSysListAdapterLister lister) {
        this.lister = lister;
    }

    @Override
    public void convert(CommonViewHolder holder, final Message message) {
        holder.setText(R.id.sys_message_id, "#" + message.getMessageId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.rootItemClick(message);
                }
            }
        });
    }
}
