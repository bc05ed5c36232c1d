/*
 * Lists channels in a ListView-style adapter and routes a tap to the right screen. getView reuses
 * a recycled row when one is given and always rebinds it. bindView fills the image, update line,
 * title, subscriber count and red dot, then installs a click listener. On a tap the listener logs
 * an analytics event and, for flagged channels, hides the dot and posts a CleanRedodEntity on
 * EventBus. It then opens the channel detail screen or a web page, depending on isExternalLink.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.CleanRedodEntity;
import com.evribex.entity.network.ChannelnEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.ChannelDetailsActivity;
import com.evribex.ui.activity.CollegeWebviewActivity;
import com.evribex.ui.activity.WebSpecialColumnActivity;
import com.evribex.util.AppUtil;
import com.evribex.util.StringUtil;
import com.evribex.util.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChannelFragmentAdapter extends BaseHighLightAdapter {
    private LayoutInflater mInflater = null;
    /**
     * setList keeps the caller's list object itself, so a later addList appends into that same
     * list.
     */
    List<ChannelnEntity> list = new ArrayList<ChannelnEntity>();
    private Context mContext;

    public ChannelFragmentAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public List<ChannelnEntity> getList() {
        return list;
    }

    public void setList(List<ChannelnEntity> list) {
        this.list = list;
    }

    /**
     * Appends to the current list without triggering a refresh; the caller must notify the
     * adapter.
     */
    public void addList(List<ChannelnEntity> list) {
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing view is inflated; bindView runs on every call because a recycled row
        // still shows the previous channel.
        if (convertView == null) {
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }

    private void bindView(View v, final int position) {
        // The holder was attached as the tag in createView, so every view passed here carries one.
        final ViewHolder viewHolder = (ViewHolder) v.getTag();
        final ChannelnEntity entity = list.get(position);
        Uri uri = Util.getImageUri(entity.getBgUrl());
        ImageLoadHelper.loadImage(mContext, uri, viewHolder.sdv_channel_img);
        // When an update text exists the line reads "<formatted time> <update>"; otherwise it
        // shows only the formatted time.
        if (!TextUtils.isEmpty(entity.getNewestUpdate())) {
            viewHolder.tv_newmessage.setText(entity.getShowTimeFormat() + " " + entity.getNewestUpdate());
        } else {
            viewHolder.tv_newmessage.setText(entity.getShowTimeFormat());
        }
        if (entity.getTitle() != null) {
            viewHolder.iv_image_che.setText(entity.getTitle());
        }
        if (entity.getSubNum() != null) {
            // For example, a subNum of 120 renders as "订阅： 120人".
            viewHolder.iv_image_yd.setText("订阅： " + entity.getSubNum() + "人");
        }

        //是否显示红点
        showRedPoint(viewHolder, entity);
        // A new listener replaces the old one on each bind, so a recycled row always acts on the
        // entity it currently shows.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The event is sent before any branch, so it is logged even when isExternalLink is
                // neither 0 nor 1 and nothing opens.
                dataEmbeddingPoint("open_channel", entity);
                if (entity.getIsExternalLink() == 0) {//跳转频道详情
                    // Hides the dot on this row at once and posts the channel id, so any EventBus
                    // subscriber for CleanRedodEntity can clear its own state.
                    if (entity.getIsRedPoint() == 1) {
                        //点击完成后，隐藏红点
                        viewHolder.iv_mySub.setVisibility(View.GONE);
                        //抛出事件
                        CleanRedodEntity entity1 = new CleanRedodEntity();
                        entity1.setChannelId(entity.getId());
                        EventBus.getDefault().post(entity1);
                    }
                    // These extra keys must match the ones ChannelDetailsActivity reads.
                    Intent intent = new Intent(mContext, ChannelDetailsActivity.class);
                    intent.putExtra("ChannelId", entity.getId());
                    intent.putExtra("bgUrl", entity.getBgUrl());
                    intent.putExtra("title", entity.getTitle());
                    mContext.startActivity(intent);
                } else if (entity.getIsExternalLink() == 1) {
                    if (entity.getIsRedPoint() == 1) {
                        CleanRedodEntity entity1 = new CleanRedodEntity();
                        entity1.setChannelId(entity.getId());
                        EventBus.getDefault().post(entity1);
                        //点击完成后，隐藏红点
                        viewHolder.iv_mySub.setVisibility(View.GONE);
                    }
                    String externalLink = entity.getExternalLink();//跳转外链
                    // A link containing "commerce" opens WebSpecialColumnActivity with url and id.
                    // Any other link, including an empty one, opens CollegeWebviewActivity
                    // together with the share fields.
                    if (!StringUtil.isEmpty(externalLink) && externalLink.contains("commerce")) {
                        Intent intent = new Intent(mContext, WebSpecialColumnActivity.class);
                        intent.putExtra("url", externalLink);
                        intent.putExtra("id", entity.getId());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, CollegeWebviewActivity.class);
                        intent.putExtra("url", externalLink);
                        intent.putExtra("shareImg", entity.getShareImg());
                        intent.putExtra("shareTitle", entity.getShareTitle());
                        intent.putExtra("shareDescription", entity.getShareDescription());
                        intent.putExtra("shareUrl", entity.getShareUrl());
                        mContext.startActivity(intent);
                    }
                }


            }
        });
    }

    //是否显示红点
    private void showRedPoint(final ViewHolder viewHolder, final ChannelnEntity entity) {
        // getMysub 为真且当前频道需要显示红点时显示，否则不显示
        if (MyPreferences.getMysub() && entity.getIsRedPoint() == 1) {
            // Both states are set explicitly because a recycled row may still show the previous
            // channel's dot.
            viewHolder.iv_mySub.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_mySub.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception while building or sending the properties is printed and swallowed, so the
     * click handler still goes on to navigate.
     */
    private void dataEmbeddingPoint(String event, ChannelnEntity entity) {
        try {
            JSONObject properties = new JSONObject();
            // client_id and distinctId both carry the stored user id.
            properties.put("client_id", MyPreferences.getUserId());
            properties.put("distinctId", MyPreferences.getUserId());
            properties.put("channel_id", entity.getId());
            properties.put("channel_name", entity.getTitle());
            properties.put("from", "Android");
            AppUtil.SensorsDataPointUtil(event, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private View createView(int position) {
        // Inflated without a parent, and the holder is attached as the tag so bindView can find
        // the child views without looking them up again.
        View convertView = mInflater.inflate(R.layout.channel_list_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    class ViewHolder {
        public final ImageView sdv_channel_img;
        public final TextView tv_newmessage;
        public final TextView tv_subscription;
        public final TextView iv_mySub;
        public final TextView iv_image_che, iv_image_yd;
        public final View root;

        public ViewHolder(View root) {
            sdv_channel_img = (ImageView) root.findViewById(R.id.sdv_channel_img);
            tv_newmessage = (TextView) root.findViewById(R.id.tv_newmessage);
            tv_subscription = (TextView) root.findViewById(R.id.tv_subscription);
            iv_mySub = (TextView) root.findViewById(R.id.iv_mySub);
            iv_image_che = (TextView) root.findViewById(R.id.iv_image_che);
            iv_image_yd = (TextView) root.findViewById(R.id.iv_image_yd);
            this.root = root;
        }

    }
}
