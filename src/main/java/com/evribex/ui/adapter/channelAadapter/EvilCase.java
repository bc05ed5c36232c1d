/*
 * Binds one news entry of a channel detail list into a RecyclerView row. It sets the title, cover
 * image, source icon and source name, plus a summary line that Util.hintText builds from the
 * comment, collection and read counts. A click hands navigation to LinkJumpUtil.newsJump, passing
 * the item type as a string together with the id, and then records a read click through the
 * Sensors tracker. Navigation runs before tracking, so the event is sent after the jump has been
 * requested.
 */
package com.evribex.ui.adapter.channelAadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.entity.network.ChannelDetailNewResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.base.BasicViewHolder;
import com.evribex.util.LinkJumpUtil;
import com.evribex.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 频道详情资讯Item，点击跳转资讯
 */
public class EvilCase extends BasicViewHolder<EvilCase, ChannelDetailNewResponse.DataBean.ResourceItems.ListBean> {

    public ImageView imageView;
    public TextView title;
    public TextView tv_detail;
    public TextView tv_data;
    public ImageView icon;


    public EvilCase(Context context, View itemView) {
        super(context, itemView);
        imageView = itemView.findViewById(R.id.iv);
        title = itemView.findViewById(com.drasarel.sdk.R.id.title);
        tv_detail = itemView.findViewById(R.id.tv_detail);
        tv_data = itemView.findViewById(R.id.tv_data);
        icon = itemView.findViewById(com.drasarel.sdk.R.id.icon);
    }

    @Override
    public void bindViewHolder(RecyclerView recyclerView, EvilCase holder, final ChannelDetailNewResponse.DataBean.ResourceItems.ListBean data, int position) {
        title.setText(data.getTitle());
        ImageLoadHelper.loadImage(mContext, data.getCoverPic(), imageView);
        // The same source icon is loaded again below.
        ImageLoadHelper.loadImage(mContext, data.getNewsSourceIcon(), icon);
        tv_detail.setText(data.getNewsSource());
        // The argument order is comment count, then collection count, then read count.
        tv_data.setText(Util.hintText(data.getCommentCount(), data.getNewsCollectionCount(), data.getNewsReadCount()));

        ImageLoadHelper.loadImage(mContext, data.getNewsSourceIcon(), icon);

        // The listener is set again on each bind, so clicks on a reused row use the data bound
        // last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 资讯跳转
                LinkJumpUtil.newsJump(mContext, Integer.toString(data.getType()), data.getId());
                // 埋点
                dataEmbeddingPoint(data);
            }
        });
    }

    /**
     * 埋点
     */
    private void dataEmbeddingPoint(ChannelDetailNewResponse.DataBean.ResourceItems.ListBean entity) {
        //统计
        JSONObject jsonObject = new JSONObject();
        // trackClick sits inside the try after both puts, so if either put throws, no event is
        // sent at all.
        try {
            // Uses the same "title" and "target" keys as the course row, but under the event name
            // "app_zhuantixiangqing_yuedu".
            jsonObject.put("title", entity.getTitle());
            jsonObject.put("target", entity.getId());
            //神策专题详情阅读点击
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(
                    SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application)
                    , "app_zhuantixiangqing_yuedu", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
