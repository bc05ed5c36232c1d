/*
 * Adapts a list of AdvertEntity banners to a recycling pager, one image view per page, with an
 * optional endless mode. In endless mode getCount reports Integer.MAX_VALUE and getPosition folds
 * any page index back onto the list, so the pager can keep scrolling forward. Pages are built or
 * reused through a ViewHolder tag, and each loads its advert image through ImageLoadHelper. Helper
 * methods start the channel or article screens and send click-tracking events under the event name
 * given at construction.
 */
package com.evribex.ui.view.autoscroll;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.entity.network.AdvertEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.ChannelDetailsActivity;
import com.evribex.ui.activity.MainActivity;
import com.evribex.ui.activity.WebviewPostActivity;
import com.evribex.util.AppUtil;
import com.evribex.util.Util;

import java.util.List;

import org.json.JSONObject;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<AdvertEntity> adv;
    private LayoutInflater inflater;

    private boolean isInfiniteLoop;
    /**
     * Stays empty with the two-argument constructor, which turns tracking off in
     * dataEmbeddingPoint.
     */
    private String event = ""; //神策数据埋点所需事件名称

    public ImagePagerAdapter(Context context, List<AdvertEntity> adv) {
        this.context = context;
        this.adv = adv;
        inflater = LayoutInflater.from(context);
        isInfiniteLoop = false;
    }

    public ImagePagerAdapter(Context context, List<AdvertEntity> adv, String event) {
        this.context = context;
        this.adv = adv;
        this.event = event;
        inflater = LayoutInflater.from(context);
        isInfiniteLoop = false;
    }


    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : adv.size();
    }

    /**
     * get really position
     *
     * @param position
     * @return
     */
    private int getPosition(int position) {
        // Example: with 3 adverts, page 7 maps to 7 % 3 = 1. The list must be non-empty in endless
        // mode, because a remainder by zero throws ArithmeticException.
        return isInfiniteLoop ? position % adv.size() : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        final ViewHolder holder;
        // A recycled page already carries its ViewHolder in its tag, so only new pages are
        // inflated and looked up.
        if (view == null) {
            view = inflater.inflate(R.layout.image_list_item, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.image_list_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Uri url = Util.getImageUri(adv.get(getPosition(position)).getImage());
        ImageLoadHelper.loadImageWithLoading(context, url, holder.imageView, R.drawable.artboard1);
        return view;

    }

    private static class ViewHolder {

        ImageView imageView;
    }

    /**
     * 跳转到频道详情
     *
     * @param url
     * @param id
     */
    private void toChannel(String url, String id) {
        Intent intent = new Intent(context, ChannelDetailsActivity.class);
        intent.putExtra("ChannelId", id);
        intent.putExtra("bgUrl", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到文章详情
     *
     * @param id
     */
    private void toNews(String id, String url) {
        Intent intent = new Intent(context, WebviewPostActivity.class);
        // The static MainActivity.bannerNews flag is raised before the article screen starts.
        MainActivity.bannerNews = true;
        intent.putExtra("id", id);
        intent.putExtra("url",url);
        context.startActivity(intent);

    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can be chained after construction. It should run before the pager
     * reads getCount, since it changes the reported size.
     */
    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private void dataEmbeddingPoint(String position, String pic) {
        // Any exception while building or sending the event is caught and printed, so a tracking
        // failure never interrupts the tap.
        if (!TextUtils.isEmpty(event)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("position", position); //点击位置
                properties.put("pic", pic);//图片连接
                AppUtil.SensorsDataPointUtil(event, properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
