/*
 * Binds one course entry of a channel detail list into a RecyclerView row: it fills the cover
 * image, title, source text and show time from the list bean. It also installs a click listener
 * that sends a course click event to the Sensors tracker and opens a detail screen for the course
 * id. The tracking properties are built once per bind and captured by the listener, so a click
 * reports the item bound at that time.
 */
package com.evribex.ui.adapter.channelAadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.entity.network.ChannelDetailNewResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.ui.base.BasicViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 课程栏适配器
 */
public class CourseCase extends BasicViewHolder<CourseCase, ChannelDetailNewResponse.DataBean.ResourceItems.ListBean> {

    public ImageView imageView;
    public TextView title;
    public TextView tv_detail;
    public TextView tv_data;
    public ImageView icon;
    /**
     * Holds the Intent built by the most recent click on this holder; it is reassigned only when
     * the item's type is 6 or 5.
     */
    public Intent intent=null;

    /**
     * Title and icon are looked up with ids from the SDK's R class, the other views with the app's
     * R class.
     */
    public CourseCase(Context context, View itemView) {
        super(context, itemView);
        imageView = itemView.findViewById(R.id.iv);
        title = itemView.findViewById(com.drasarel.sdk.R.id.title);
        tv_detail = itemView.findViewById(R.id.tv_detail);
        tv_data = itemView.findViewById(R.id.tv_data);
        icon = itemView.findViewById(com.drasarel.sdk.R.id.icon);
    }

    @Override
    public void bindViewHolder(RecyclerView recyclerView, CourseCase holder, final ChannelDetailNewResponse.DataBean.ResourceItems.ListBean data, int position) {
        ImageLoadHelper.loadImage(mContext, data.getCoverPic(), imageView);
        title.setText(data.getTitle());
        tv_detail.setText(data.getNewsSource());
        tv_data.setText(data.getShowTime());
        // Holds the title and id as "title" and "target"; a JSONException from put is only
        // printed, and the event is still sent with whatever was added.
        final JSONObject properties = new JSONObject();
        try {
            properties.put("title", data.getTitle());
            properties.put("target", data.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener is replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 6 opens LessonDetailActivity and type 5 opens LiveDetailActivity.
                if(data.getType() == 6) {  // 点播课程
                    intent = new Intent(mContext, LessonDetailActivity.class);
                }else if(data.getType() == 5) {//直播课
                    intent = new Intent(mContext, LiveDetailActivity.class);
                }
                //神策课程点击
                SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(
                        SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application),
                        "app_zhuantixiangqing_kecheng", properties);
                // The detail screen receives the item id under the "courseId" extra.
                intent.putExtra("courseId",data.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
