/*
 * Contract for a media controller that shows and hides itself and reports its visibility. It also
 * attaches to an anchor view, can be enabled or disabled, and drives an
 * android.widget.MediaController.MediaPlayerControl.
 */
package com.evribex.module.ijkplayer.widget;

import android.view.View;
import android.widget.MediaController;

/**
 * 媒体控制器接口
 *
 */
public interface IMediaController {

    public void hide();

    public boolean isShowing();

    public void setAnchorView(View view);

    public void setEnabled(boolean enabled);
    public void setMediaPlayer(MediaController.MediaPlayerControl player);

    public void show();
    public void show(int timeout);

    public void showOnce(View view);
}
