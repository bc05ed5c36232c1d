/*
 * Builds one page of an auto-scrolling banner from an AdvertEntity. createView inflates the page
 * and keeps the root and its ImageView in fields, so onBind works only after createView has run on
 * the same holder. onBind loads the advert image and sets a click listener that maps the advert's
 * type string to a target activity and its extras. Three news types go through toNews, which also
 * raises the MainActivity.bannerNews flag, and channel adverts go through toChannel.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.entity.network.AdvertEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.BBSQuestionDetailActivity;
import com.evribex.ui.activity.CaseDetailActivity;
import com.evribex.ui.activity.ChannelDetailsActivity;
import com.evribex.ui.activity.FoundDepartmentActivity;
import com.evribex.ui.activity.FoundDoctorActivity;
import com.evribex.ui.activity.GroupPageActivity;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.ui.activity.MainActivity;
import com.evribex.ui.activity.NewsDetailActivity;
import com.evribex.ui.activity.UserInfoMainActivity;
import com.evribex.ui.activity.WebviewPostActivity;
import com.evribex.ui.view.autoviewpager.holder.MZViewHolder;

public class MainPagerCategoryBannerHolder implements MZViewHolder<AdvertEntity> {
    private View view;
    private ImageView iv;

    @Override
    public View createView(Context context) {
        // Each call overwrites view and iv, so the holder tracks only the most recently created
        // page.
        view = LayoutInflater.from(context).inflate(R.layout.train_banner_pager_item, null);
        iv = (ImageView) view.findViewById(R.id.iv);
        return view;
    }

    @Override
    public void onBind(final Context context, final int position, final AdvertEntity data) {
        // A null advert or an empty image string returns before any load or listener is set.
        // getImage() must not return null here.
        if (data == null || data.getImage().equals("")) {
            return;
        }
        ImageLoadHelper.loadImageWithLoading(context, data.getImage(), iv, R.drawable.artboard1);
        // The extras are copied into final locals so the click listener can use them after onBind
        // returns.
        final String type = data.getType();
        final String id = data.getDataId();
        final String advId = data.getId();
        data.getImage();
        final String url = data.getUrl();
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types are matched with exact, case-sensitive string comparison; a type matching
                // no branch does nothing. For example, "Chair" opens LessonDetailActivity with
                // courseId set to the data id.
                if (type.equals("LiveForeshow")) {
                    Intent intent = new Intent(context, LiveDetailActivity.class);
                    intent.putExtra("courseId", id);
                    context.startActivity(intent);
                } else if (type.equals("Chair")) {
                    Intent intent = new Intent(context, LessonDetailActivity.class);
                    intent.putExtra("courseId", id);
                    context.startActivity(intent);
                } else if (type.equals("PersonMainPage")) {
                    Intent intent = new Intent(context, UserInfoMainActivity.class);
                    intent.putExtra("userId", id);
                    context.startActivity(intent);
                } else if (type.equals("KeshiMainPage")) {//科室主页
                    Intent intent = new Intent(context, GroupPageActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "department");
                    context.startActivity(intent);
                } else if (type.equals("JituanMainPage")) {//集团主页
                    Intent intent = new Intent(context, GroupPageActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "group");
                    context.startActivity(intent);
                } else if (type.equals("AskingDoctor")) {//名医搜索
                    Intent intent = new Intent(context, FoundDoctorActivity.class);
                    context.startActivity(intent);
                } else if (type.equals("AskingHospitalDepartment")) {//科室搜索
                    Intent intent = new Intent(context, FoundDepartmentActivity.class);
                    intent.putExtra("type", "department");
                    context.startActivity(intent);
                } else if (type.equals("AskingDoctorGroup")) { //集团搜索
                    Intent intent = new Intent(context, FoundDepartmentActivity.class);
                    intent.putExtra("type", "group");
                    context.startActivity(intent);
                } else if (type.equals("Discussion")) {//讨论
                    Intent intent = new Intent(context, BBSQuestionDetailActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                } else if (type.equals("Bingli")) {//病例
                    Intent intent = new Intent(context, CaseDetailActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                } else if (type.equals("BBS")) {//BBS
                    // The three news types share toNews, which turns the type into the numeric
                    // fromType extra.
                    toNews(context, id, type);
                } else if (type.equals("CASE")) {//CASE
                    toNews(context, id, type);
                } else if (type.equals("INFORMATION")) {//INFORMATION
                    toNews(context, id, type);
                } else if (type.equals("MyChannels")) {//我的频道
                    toChannel(context, url, id);
                } else if (type.equals("Link")) {//外部链接
                    // This branch passes the advert's own id, not the data id, along with the URL.
                    Intent intent = new Intent(context, WebviewPostActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("id", advId);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Starts NewsDetailActivity with the data id. INFORMATION maps to fromType "0", BBS to "1" and
     * CASE to "2"; any other value adds no fromType extra.
     */
    private void toNews(Context context, String id, String fromType) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        // The static flag is set before the activity starts, so it is already true when the detail
        // screen launches.
        MainActivity.bannerNews = true;
        intent.putExtra("id", id);
        if ("INFORMATION".equals(fromType)) {
            intent.putExtra("fromType", "0");
        } else if ("CASE".equals(fromType)) {
            intent.putExtra("fromType", "2");
        } else if ("BBS".equals(fromType)) {
            intent.putExtra("fromType", "1");
        }
        context.startActivity(intent);
    }

    /**
     * The channel id and the advert URL are passed under the ChannelId and bgUrl keys.
     */
    private void toChannel(Context context, String url, String id) {
        Intent intent = new Intent(context, ChannelDetailsActivity.class);
        intent.putExtra("ChannelId", id);
        intent.putExtra("bgUrl", url);
        context.startActivity(intent);
    }
}
