/*
 * Shows reminder messages as list rows and runs a two-mode list. In normal mode, tapping a row
 * hands its entity to OnViewClickListener. In delete mode, each row shows a checkbox bound to the
 * entity's delete flag. getView inflates a row only when no view is passed in, and bindView then
 * rewrites that row from the entity at its position. The isShowDelete flag is shared by all rows
 * and is read on every bind, so a mode change shows up in a row only when that row is next bound.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.MailRemindEntity;
import com.evribex.ui.view.FlexibleCheckBox;
import com.evribex.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息提醒
 */
public class MailRemindAdapter extends BaseHighLightAdapter {

    /**
     * Backing rows. setList stores the given list by reference, so afterwards the caller and the
     * adapter hold the same list object.
     */
    private List<MailRemindEntity> list;
    private LayoutInflater mInflater = null;
    private Context mContext;
    /**
     * True while rows show checkboxes instead of the arrow icon. It is read for every row in
     * bindView.
     */
    private boolean isShowDelete;
    /**
     * May be null; every use in bindView checks for null first.
     */
    private OnViewLongClickListener listener;
    private OnViewClickListener listener1;

    public MailRemindAdapter(Context context, OnViewLongClickListener listener, OnViewClickListener listener1) {
        this.list = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.isShowDelete = false;
        this.listener = listener;
        this.listener1 = listener1;
    }

    public List<MailRemindEntity> getList() {
        return list;
    }

    public void setList(List<MailRemindEntity> list) {
        this.list = list;
    }

    public void addList(List<MailRemindEntity> list) {
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
        // A list set to null through setList counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated. A recycled row keeps its ViewHolder tag, and bindView
        // below rewrites it from the entity now at this position.
        if (convertView == null) {
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }

    private View createView(int position) {
        View convertView = mInflater.inflate(R.layout.remind_list_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, int position) {
        final ViewHolder viewHolder = (ViewHolder) v.getTag();
        final MailRemindEntity entity = list.get(position);
        String historyReceiveTime = entity.getHistoryReceiveTime();

        // The receive time is epoch milliseconds stored as text. For example, a value that parses
        // to noon on 5 March renders as "03-05 12:00" in the device's default time zone. Text that
        // is not a number makes parseLong throw NumberFormatException out of getView.
        if (!TextUtils.isEmpty(historyReceiveTime)) {
            long receiveTime = Long.parseLong(historyReceiveTime);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            String date = sdf.format(new Date(receiveTime));
            viewHolder.tv_mail_time.setText(date);
        }

        viewHolder.tv_mail_content.setText(entity.getHistoryPostTitle());
        viewHolder.tv_mail_des.setText(entity.getHistoryPostSubTitle());

        // The post type picks the header text and icon. PASS and NOPASS share a title but get
        // different icons. A type matching none of these branches leaves the title and icon the
        // view already held.
        if ("LiveForeshow".equals(entity.getHistoryPostType())) {
            viewHolder.tv_mail_title.setText("直播提醒");
            viewHolder.iv_mail_type.setImageResource(R.drawable.icon_mail_live);
        } else if ("Chair".equals(entity.getHistoryPostType())) {
            viewHolder.tv_mail_title.setText("精彩课程");
            viewHolder.iv_mail_type.setImageResource(R.drawable.icon_mail_lesson);
        } else if ("INFORMATION".equals(entity.getHistoryPostType())) {
            viewHolder.tv_mail_title.setText("热点阅读");
            viewHolder.iv_mail_type.setImageResource(R.drawable.icon_mail_news);
        } else if ("BBS".equals(entity.getHistoryPostType())) {
            viewHolder.tv_mail_title.setText("热门帖子");
            viewHolder.iv_mail_type.setImageResource(R.drawable.icon_mail_cart);
        } else if ("PASS".equals(entity.getHistoryPostType())) {
            viewHolder.tv_mail_title.setText("身份认证");
            viewHolder.iv_mail_type.setImageResource(R.drawable.icon_mail_authok);
        } else if ("NOPASS".equals(entity.getHistoryPostType())) {
            viewHolder.tv_mail_title.setText("身份认证");
            viewHolder.iv_mail_type.setImageResource(R.drawable.icon_authfail);
        } else if ("Link".equals(entity.getHistoryPostType()) || "OPENWX".equals(entity.getHistoryPostType())) {
            viewHolder.tv_mail_title.setText("管理员消息");
            viewHolder.iv_mail_type.setImageResource(R.drawable.icon_mail_admin);
        } else if ("JZMEET".equals(entity.getHistoryPostType()) || "BILL".equals(entity.getHistoryPostType()) || "DRAW".equals(entity.getHistoryPostType())) {
            viewHolder.tv_mail_title.setText("精准会议");
            viewHolder.iv_mail_type.setImageResource(R.drawable.icon_mymeetingmail);
        }

        // The listener captures this binding's entity and is replaced on each bind, so a recycled
        // row reports the entity it now shows.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener1 != null) {
                    listener1.onViewClick(entity);
                }
            }
        });

        // A long press switches the whole adapter into delete mode before notifying the listener.
        // Returning true consumes the event, so the click listener does not also fire.
        v.setOnLongClickListener(view -> {
            showDelete();
            if (listener != null) {
                listener.onViewLongClick(position);
            }
            return true;
        });
        // The check state is restored from the entity's delete flag before this binding's change
        // listener is attached.
        viewHolder.fc_check.setChecked(list.get(position).isDelete(), false);

        // Each toggle is written onto the entity itself, so the selection lives in the list and
        // survives row recycling. changeDelete runs after the flag is updated.
        viewHolder.fc_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            entity.setDelete(isChecked);
            if (listener1 != null) {
                listener1.changeDelete();
            }
        });

        // In delete mode the arrow is hidden and the checkbox shown. Otherwise the checkbox is
        // hidden and the arrow shown, apart from the case below.
        if (isShowDelete) {
            viewHolder.iv_joinOrdetele.setVisibility(View.GONE);
            viewHolder.fc_check.setVisibility(View.VISIBLE);
        } else {
            // && binds tighter than ||, so the arrow is hidden only for Link or OPENWX messages
            // whose link StringUtil reports as empty. Every other case shows it.
            if ("Link".equals(entity.getHistoryPostType()) && StringUtil.isEmpty(entity.getHistoryPostLink()) ||
                    "OPENWX".equals(entity.getHistoryPostType()) && StringUtil.isEmpty(entity.getHistoryPostLink())) {
                viewHolder.iv_joinOrdetele.setVisibility(View.GONE);
            } else {
                viewHolder.iv_joinOrdetele.setVisibility(View.VISIBLE);
            }
            viewHolder.fc_check.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the row's child views, looked up once per inflated row, so rebinding skips
     * findViewById.
     */
    public class ViewHolder {
        public ImageView iv_mail_type;
        public ImageView iv_joinOrdetele;
        public TextView tv_mail_title;
        public TextView tv_mail_time;
        public TextView tv_mail_content;
        public TextView tv_mail_des;
        public final View root;
        public FlexibleCheckBox fc_check;

        public ViewHolder(View root) {
            iv_mail_type = (ImageView) root.findViewById(R.id.iv_mail_type);
            iv_joinOrdetele = (ImageView) root.findViewById(R.id.iv_joinOrdetele);
            tv_mail_title = (TextView) root.findViewById(R.id.tv_mail_title);
            tv_mail_time = (TextView) root.findViewById(R.id.tv_mail_time);
            tv_mail_content = (TextView) root.findViewById(R.id.tv_mail_content);
            tv_mail_des = (TextView) root.findViewById(R.id.tv_mail_des);
            fc_check = root.findViewById(R.id.fc_check);
            this.root = root;
        }
    }

    /**
     * Only flips the flag and requests no redraw. Rows switch to checkboxes when they are next
     * bound.
     */
    public void showDelete() {
        isShowDelete = true;
    }

    public void hideDelete() {
        isShowDelete = false;
    }

    /**
     * Receives the pressed row's position after delete mode has already been turned on.
     */
    public interface OnViewLongClickListener {
        void onViewLongClick(int pos);
    }

    /**
     * onViewClick gets the tapped row's entity. changeDelete fires after a checkbox has already
     * updated its entity's delete flag.
     */
    public interface OnViewClickListener {
        void onViewClick(MailRemindEntity entity);

        void changeDelete();
    }
}
