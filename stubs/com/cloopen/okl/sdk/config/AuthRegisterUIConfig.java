// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.config.AuthRegisterUIConfig (SDK not served):
// a custom view that the app registers for the auth page, and where it goes (1 the title bar, else the content).
package com.cloopen.okl.sdk.config;

import android.view.View;

public class AuthRegisterUIConfig {
    private final View view;
    private final int rootViewId;

    public AuthRegisterUIConfig(View view, int rootViewId) {
        this.view = view;
        this.rootViewId = rootViewId;
    }

    public View getView() {
        return view;
    }

    public int getRootViewId() {
        return rootViewId;
    }
}
