// Stand-in for the China Mobile sign-in SDK's LoadingImageView, the picture shown while signing in.
package com.cmic.sso.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoadingImageView extends ImageView {
    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
