/*
 * Callback that hands over the ImageView for a video thumbnail so the implementer can fill it.
 */
package com.evribex.module.ijkplayer.listener;

import android.widget.ImageView;

/**
 * the thumbnail display listener
 */
public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivVideoThumbnail);
}
