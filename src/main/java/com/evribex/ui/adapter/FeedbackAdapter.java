/*
 * Renders a chat-style feedback conversation. Each MessagesEntity becomes one row showing either a
 * received bubble (type 1, content text) or a sent bubble (type 0, opinion text), with a timestamp
 * header shown on request. The backing list is swapped by reference through setList, and getView
 * reads it by position. Rows are recycled through a ViewHolder kept in each row's tag.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.MessagesEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackAdapter extends BaseHighLightAdapter {

	public List<MessagesEntity> getList() {
		return list;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to that list show up in the rows;
	 * getCount treats a null list as empty.
	 */
	public void setList(List<MessagesEntity> list) {
		this.list = list;
	}

	private String time="";
	private boolean show=false;
	private List<MessagesEntity> list = new ArrayList<MessagesEntity>();

	private String userHeader;
	private final Context context;

	public void setUserHeader(String userHeader) {
		this.userHeader = userHeader;
	}

	private LayoutInflater inflater;

	public FeedbackAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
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
		// Every row reports id 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final MessagesEntity entity = list.get(position);
		ViewHolder viewHolder = null;
		// A fresh row is inflated and its child views are looked up once. A recycled row reuses
		// the holder stored in its tag, which skips the findViewById calls.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.feedback_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.time = (TextView) convertView.findViewById(R.id.time_feedback_list);
			viewHolder.tv_message = (TextView) convertView.findViewById(R.id.tv_message);
			viewHolder.recLayout = (RelativeLayout) convertView.findViewById(R.id.rec_item);
			viewHolder.sendLayout = (RelativeLayout) convertView.findViewById(R.id.send_item);
			viewHolder.recText = (TextView) convertView.findViewById(R.id.text_rec);
			viewHolder.sendText = (TextView) convertView.findViewById(R.id.text_send);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		long sendContentTime = entity.getSendContentTime();

		SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		String format = sf.format(new Date(sendContentTime));
		// The send time is read as epoch milliseconds and formatted as year, month, day, hour and
		// minute in the default locale and time zone. The text is always set, but the header is
		// only visible when the entity's showTime flag is on.
		viewHolder.time.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(entity.getSendContentTime())));
		if(entity.isShowTime()){
			viewHolder.time.setVisibility(View.VISIBLE);
		}else{
			viewHolder.time.setVisibility(View.GONE);
		}
		// Type 1 is the received side. Both layouts get their visibility set on every bind because
		// a recycled row may still be showing the other side.
		if (entity.getType()==1) {
			viewHolder.recLayout.setVisibility(View.VISIBLE);
			viewHolder.sendLayout.setVisibility(View.GONE);
			viewHolder.recText.setText(entity.getContent());
			if (list.size()>0 && position== (list.size()-1)){
				viewHolder.tv_message.setVisibility(View.GONE);
			}else{
				viewHolder.tv_message.setVisibility(View.GONE);
			}
		} else if (entity.getType()==0) {
			viewHolder.sendLayout.setVisibility(View.VISIBLE);
			viewHolder.recLayout.setVisibility(View.GONE);
			viewHolder.sendText.setText(entity.getOpinion());
			if (list.size()>0 && position== (list.size()-1)){
				viewHolder.tv_message.setVisibility(View.VISIBLE);
			}else{
				viewHolder.tv_message.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Child views of one row, looked up once when the row is inflated and stored as the row's tag.
	 */
	class ViewHolder {
		public TextView time;
		public TextView tv_message;
		public RelativeLayout recLayout;
		public RelativeLayout sendLayout;
		public TextView recText;
		public TextView sendText;
	}

}
