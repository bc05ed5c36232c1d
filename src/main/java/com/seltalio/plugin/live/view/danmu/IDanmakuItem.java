/*
 * Contract for one bullet comment: a caller places it with setStartPosition, advances and draws it
 * in doDraw with the frame time, asks isOut whether it has left, and asks willHit whether it would
 * run into another item.
 */
package com.seltalio.plugin.live.view.danmu;

import android.graphics.Canvas;

/**
 * One bullet comment moving across the player: drawn frame by frame until it leaves the screen.
 */
public interface IDanmakuItem {
    void doDraw(Canvas canvas, int frameTime);

    void setTextSize(int textSize);

    void setTextColor(int color);

    void setStartPosition(int currX, int currY);

    void setSpeedFactor(float factor);

    float getSpeedFactor();

    boolean isOut();

    void release();

    int getWidth();

    int getHeight();

    int getCurrX();

    int getCurrY();

    boolean willHit(IDanmakuItem item);
}
