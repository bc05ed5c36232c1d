/*
 * Feeds advert images to a pager whose pages can repeat without end. getCount reports
 * Integer.MAX_VALUE when looping is on, and getPosition folds each page index back into the advert
 * list. getView reuses a page view through its tag holder, loads the advert's image and sets a
 * click that opens WebViewActivity. setInfiniteLoop switches the looping mode and returns the
 * adapter for chaining.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.AdvertEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.WebViewActivity;
import com.evribex.ui.view.autoscroll.RecyclingPagerAdapter;
import com.evribex.util.Util;

import java.util.List;

public class ChannelImagePagerAdapter extends RecyclingPagerAdapter {
    /**
     * Starts false in the constructor and is changed only through setInfiniteLoop.
     */
    private boolean isInfiniteLoop;
    private List<AdvertEntity> adv;
    private Context context;
    private LayoutInflater inflater;
    private String event = "";

    public ChannelImagePagerAdapter(Context context, List<AdvertEntity> adv) {
        this.context = context;
        // The list is kept by reference and read on every getCount and getView, so it must not be
        // null.
        this.adv = adv;
        inflater = LayoutInflater.from(context);
        isInfiniteLoop = false;
    }

    /**
     * With looping on and at least one advert the count becomes Integer.MAX_VALUE; an empty list
     * gives a count of 0 in either mode.
     */
    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop && !adv.isEmpty() ? Integer.MAX_VALUE : adv.size();
    }

    /**
     * get really position
     *
     * @param position
     * @return
     */
    private int getPosition(int position) {
        // Maps a pager position to a list index, e.g. position 7 with 3 adverts gives index 1; an
        // empty list has no pages, so it is never asked.
        return isInfiniteLoop ? position % adv.size() : position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {

        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.image_list_item, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.image_list_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The image load and the click handler both resolve the advert through getPosition, so
        // looped pages show and open the same advert.
        Uri uri = Util.getImageUri(adv.get(getPosition(position)).getImage());
        ImageLoadHelper.loadImage(context, uri, holder.imageView);
        view.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "详情");
                // The activity starts only when the advert has a URL; otherwise the tap does
                // nothing.
                if (adv.get(getPosition(position)).getUrl() != null) {
                    intent.putExtra("url", adv.get(getPosition(position)).getUrl());
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Caches the single ImageView so a reused page skips findViewById.
     */
    private static class ViewHolder {

        ImageView imageView;
    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop the isInfiniteLoop to set
     */
    public ChannelImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
}
