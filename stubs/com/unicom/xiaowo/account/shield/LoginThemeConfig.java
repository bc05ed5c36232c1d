// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.account.shield.LoginThemeConfig (SDK not served): the
// look of its pages (bars, title, return button, background). Nothing in the app builds one, so only the values
// the pages read are here.
package com.unicom.xiaowo.account.shield;

public class LoginThemeConfig {
    private int statusBarColor;
    private int navigationBarColor;
    private boolean lightColor;
    private String privacyBGImgPath;
    private boolean navTextNormal;
    private String navWebViewText;
    private int navWebViewTextColor;
    private int navWebViewTextSize;
    private boolean authNavGone;
    private int navColor;
    private boolean authNavTransparent;
    private int authNavHeight;
    private int returnImgWidth;
    private int returnImgHeight;
    private int returnImgOffsetX;
    private String navReturnImgPath;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getNavigationBarColor() {
        return navigationBarColor;
    }

    public boolean isLightColor() {
        return lightColor;
    }

    public String getPrivacyBGImgPath() {
        return privacyBGImgPath;
    }

    public boolean isNavTextNormal() {
        return navTextNormal;
    }

    public String getNavWebViewText() {
        return navWebViewText;
    }

    public int getNavWebViewTextColor() {
        return navWebViewTextColor;
    }

    public int getNavWebViewTextSize() {
        return navWebViewTextSize;
    }

    public boolean isAuthNavGone() {
        return authNavGone;
    }

    public int getNavColor() {
        return navColor;
    }

    public boolean isAuthNavTransparent() {
        return authNavTransparent;
    }

    public int getAuthNavHeight() {
        return authNavHeight;
    }

    public int getReturnImgWidth() {
        return returnImgWidth;
    }

    public int getReturnImgHeight() {
        return returnImgHeight;
    }

    public int getReturnImgOffsetX() {
        return returnImgOffsetX;
    }

    public String getNavReturnImgPath() {
        return navReturnImgPath;
    }
}
