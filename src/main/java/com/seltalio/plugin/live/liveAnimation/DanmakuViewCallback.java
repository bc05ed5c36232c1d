/*
 * Starts the given DanmakuView once its draw handler reports it is prepared, and ignores every
 * other callback.
 */
package com.seltalio.plugin.live.liveAnimation;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * @desc    : 弹幕播放监听
 */

public class DanmakuViewCallback implements DrawHandler.Callback {

    /**
     * This must be the same view this callback is registered on, since it is the one started.
     */
    private final DanmakuView mDanView;

    public DanmakuViewCallback(DanmakuView danView) {
        mDanView = danView;
    }

    @Override
    public void prepared() {
        // Playback begins here, so the owner does not need to start the view itself after
        // preparing it.
        mDanView.start();
    }
    @Override
    public void updateTimer(DanmakuTimer danmakuTimer) {

    }
    @Override
    public void danmakuShown(BaseDanmaku baseDanmaku) {

    }

    @Override
    public void drawingFinished() {

    }
}
