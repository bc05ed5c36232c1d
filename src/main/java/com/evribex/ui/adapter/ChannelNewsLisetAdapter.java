/*
 * Shows a channel's news items as a title-only list. getView reuses recycled rows through a tag
 * holder and rebinds the title on every call. Tapping a row first sends a click-tracking event
 * with the item's title and target id. It then hands the item's source type and id to
 * LinkJumpUtil.newsJump, which decides where to go.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.NewsEntity;
import com.evribex.util.LinkJumpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelNewsLisetAdapter extends BaseHighLightAdapter {
    private LayoutInflater mInflater = null;
    List<NewsEntity> list = new ArrayList<NewsEntity>();
    private Context mContext;
    private String channelId;

    public ChannelNewsLisetAdapter(Context context, String channelId) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.channelId = channelId;
    }

    public List<NewsEntity> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself, so a later addList appends into that same list; neither
     * method refreshes the adapter.
     */
    public void setList(List<NewsEntity> list) {
        this.list = list;
    }

    public void addList(List<NewsEntity> list) {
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
        // Only a missing view is inflated; bindView runs every time because a recycled row still
        // holds the previous title.
        if (convertView == null) {
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }

    private View createView(int position) {
        View convertView = mInflater.inflate(R.layout.channel_news_list_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        final NewsEntity entity = list.get(position);
        viewHolder.tv_title.setText(entity.getTitle());
        // The listener is replaced on each bind so it captures the entity now shown in this row.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Tracking runs before the jump, and its failures are caught inside, so navigation
                // still happens.
                dataEmbeddingPoint(entity);
                // The numeric source type is passed to newsJump as a string, for example 3 becomes
                // "3".
                LinkJumpUtil.newsJump(mContext, Integer.toString(entity.getFromType()), entity.getFormId());
            }
        });
    }

    /**
     * Only JSONException is caught; when it occurs the event is not sent, but the click still
     * proceeds to the jump.
     */
    private void dataEmbeddingPoint(NewsEntity entity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", entity.getTitle());
            jsonObject.put("target", entity.getFormId());
            // The event name is fixed, so every news tap in any channel is recorded under the same
            // event with its title and target.
            SensorsDataApiManage.getSensorsDataApiManageInstance()
                    .trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance()
                    .getSensorsDataAPI(ManagerApplication.application), "app_zhuantixiangqing_yuedu", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attached as the row's tag in createView so bindView reaches the title view without looking
     * it up again.
     */
    public class ViewHolder {
        public TextView tv_title;
        public TextView tv_news_theme;
        public final View root;

        public ViewHolder(View root) {
            tv_title = (TextView) root.findViewById(R.id.tv_title);
            this.root = root;
        }
    }
}
