/*
 * Adapts the player's thumbnail callback for the live detail screen. The listener captures an
 * activity and a course detail response when it is created. When the player asks for a thumbnail,
 * it passes both of them, plus the target ImageView, to the static _lambda$showData$4.
 */
package com.evribex.ui.activity;

import android.widget.ImageView;

import com.evribex.entity.network.GetCourseDetailResponse;
import com.evribex.module.ijkplayer.listener.OnShowThumbnailListener;

final class LiveDetailActivity$$Lambda$5 implements OnShowThumbnailListener {
    private final LiveDetailActivity activity;
    /**
     * Fixed at creation, so the handler works with the response passed to create, even if the
     * activity has since loaded another one.
     */
    private final GetCourseDetailResponse courseDetailResponse;

    private LiveDetailActivity$$Lambda$5(LiveDetailActivity liveDetailActivity, GetCourseDetailResponse getCourseDetailResponse) {
        this.activity = liveDetailActivity;
        this.courseDetailResponse = getCourseDetailResponse;
    }

    public static OnShowThumbnailListener create(LiveDetailActivity liveDetailActivity, GetCourseDetailResponse getCourseDetailResponse) {
        return new LiveDetailActivity$$Lambda$5(liveDetailActivity, getCourseDetailResponse);
    }

    public void onShowThumbnail(ImageView imageView) {
        LiveDetailActivity._lambda$showData$4(this.activity, this.courseDetailResponse, imageView);
    }
}
