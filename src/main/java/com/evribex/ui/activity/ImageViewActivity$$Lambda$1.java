package com.evribex.ui.activity;

import android.view.View;

/**
 * Click listener bound to one ImageViewActivity. It forwards the click to the activity's static
 * handler.
 */
final class ImageViewActivity$$Lambda$1 implements View.OnClickListener {
  private final ImageViewActivity activity;

  private ImageViewActivity$$Lambda$1(ImageViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ImageViewActivity activity) {
    return new ImageViewActivity$$Lambda$1(activity);
  }

  public void onClick(View view) {
    ImageViewActivity._lambda$onCreate$0(activity, view);
  }
}
