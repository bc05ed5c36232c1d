// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.custom.CustomViewLoader (SDK not served): puts
// the app's registered custom views on the auth page, as LayoutAdjuster does for the other pages.
package com.cloopen.okl.sdk.custom;

import android.content.Context;
import android.widget.RelativeLayout;

import com.cloopen.okl.sdk.layout.LayoutAdjuster;

public class CustomViewLoader {
    public static void addCustomViews(Context context, RelativeLayout mainLayout, RelativeLayout navLayout) {
        LayoutAdjuster.addRegisterViews(context, mainLayout, navLayout);
    }
}
