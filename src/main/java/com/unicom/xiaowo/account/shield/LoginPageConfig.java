/*
 * Holds the layout and view ids for a login authorization screen and its protocol page, plus the
 * dialog placement settings, exposed through getters only. Values are collected on the nested
 * Builder through chained setters. build() calls the constructor, which copies them field by field
 * into a new LoginPageConfig. The viewArray map is the only exception, since it is shared by
 * reference between the builder and every config built from it. Any id whose setter is never
 * called stays 0.
 */
package com.unicom.xiaowo.account.shield;

import android.util.SparseArray;
import android.view.View;

public class LoginPageConfig {
    /**
     * 获取授权页面布局id
     * @return
     */
    public int getAuthLayoutId() {
        return authLayoutId;
    }

    private int authLayoutId;
    private int navGobackId;
    private int phoneTxtId;
    private int brandTxtId;
    private int loginBtnId;
    private int loginLoadingId;
    private int otherLoginId;
    private int privacyCbId;
    private int privacyTxtId;
    private int privacyLayoutId;
    private int privacyBackId;
    private int privacyWebViewId;
    /**
     * Maps an extra view id to its View.OnClickListener, filled by Builder.setExtendView. Values
     * are stored as Object.
     */
    private SparseArray<Object> viewArray;
    /**
     * 是否已弹窗式显示
     */
    private boolean isDialogTheme;

    /**
     * Builder defaults are 300 by 500 at offset 0,0 until setDialogTheme overwrites them.
     */
    private int dialogWidth, dialogHeight, dialogX, dialogY;

    private boolean isDialogBottom;

    /**
     * 获取认证页身份验证返回按钮控件id
     *
     * @return
     */

    public int getNavGobackId() {
        return navGobackId;
    }

    /**
     * 获取手机掩码Textview的控件id
     *
     * @return
     */
    public int getPhoneTxtId() {
        return phoneTxtId;
    }

    /**
     * 获取认证品牌 Textview 控件 id
     *
     * @return
     */
    public int getBrandTxtId() {
        return brandTxtId;
    }

    /**
     * 获取认证按钮控件 id
     *
     * @return
     */
    public int getLoginBtnId() {
        return loginBtnId;
    }

    /**
     * 获取认证加载 loading 控件 id
     *
     * @return
     */
    public int getLoginLoadingId() {
        return loginLoadingId;
    }

    /**
     * 获取其他方式登录 Button 控件 id
     *
     * @return
     */
    public int getOtherLoginId() {
        return otherLoginId;
    }

    /**
     * 获取协议Checkbox的控件id
     *
     * @return
     */
    public int getPrivacyCbId() {
        return privacyCbId;
    }

    /**
     * 获取协议TextView控件id
     *
     * @return
     */
    public int getPrivacyTxtId() {
        return privacyTxtId;
    }

    public boolean isDialogTheme() {
        return isDialogTheme;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public int getDialogX() {
        return dialogX;
    }

    public int getDialogY() {
        return dialogY;
    }

    /**
     * 获取其它控件id
     *
     * @return
     */

    public SparseArray getViewArray() {
        // The raw array itself is returned, so changes made through it reach this config, the
        // builder and any other config built from that builder.
        return viewArray;
    }

    /**
     * 获取协议页布局id
     *
     * @return
     */
    public int getPrivacyLayoutId() {
        return privacyLayoutId;
    }

    /**
     * 获取协议页返回按钮控件 id
     *
     * @return
     */
    public int getPrivacyBackId() {
        return privacyBackId;
    }

    /**
     * 获取协议页WebView控件id
     *
     * @return
     */
    public int getPrivacyWebViewId() {
        return privacyWebViewId;
    }

    /**
     * 是否以底部显示时
     */
    public boolean isDialogBottom() {
        return isDialogBottom;
    }

    /**
     * Copies each builder field once, so later setter calls on the builder do not change this
     * config. The exception is viewArray, which refers to the builder's own array.
     */
    public LoginPageConfig(Builder builder) {
        authLayoutId = builder.authLayoutId;
        navGobackId = builder.navGobackId;
        phoneTxtId = builder.phoneTxtId;
        brandTxtId = builder.brandTxtId;
        loginBtnId = builder.loginBtnId;
        loginLoadingId = builder.loginLoadingId;

        otherLoginId = builder.otherLoginId;
        privacyCbId = builder.privacyCbId;
        privacyTxtId = builder.privacyTxtId;

        privacyLayoutId = builder.privacyLayoutId;
        privacyBackId = builder.privacyBackId;
        privacyWebViewId = builder.privacyWebViewId;

        viewArray = builder.viewArray;
        isDialogTheme = builder.isDialogTheme;
        dialogWidth = builder.dialogWidth;
        dialogHeight = builder.dialogHeight;
        dialogX = builder.dialogX;
        dialogY = builder.dialogY;
        isDialogBottom = builder.isDialogBottom;
    }

    /**
     * 授权页配置构造器
     */
    public static class Builder {
        private int authLayoutId;
        private int navGobackId;
        private int phoneTxtId;
        private int brandTxtId;
        private int loginBtnId;
        private int loginLoadingId;

        private int otherLoginId;
        private int privacyCbId;
        private int privacyTxtId;


        private int privacyLayoutId;
        private int privacyBackId;
        private int privacyWebViewId;


        /**
         * Created once per builder, so every config built from this builder shares this same
         * array.
         */
        private SparseArray<Object> viewArray = new SparseArray<>();
        private boolean isDialogTheme = false;
        /**
         * These defaults stay in effect until setDialogTheme overwrites all five dialog values
         * together.
         */
        private int dialogWidth = 300, dialogHeight = 500, dialogX = 0, dialogY = 0;

        private boolean isDialogBottom = false;


        /**
         * 设置手机认证activity布局id
         *
         * @param authActivityLayoutLayoutId
         * @return
         */
        public Builder setAuthActivityLayoutId(int authActivityLayoutLayoutId) {
            this.authLayoutId = authActivityLayoutLayoutId;
            return this;
        }

        /**
         * 设置手机认证必要view的id（必填）
         *
         * @param navGobackId
         * @param phoneTxtId
         * @param brandTxtId
         * @param loginBtnId
         * @param otherLoginId
         * @param privacyCbId
         * @param privacyTxtId
         * @return
         */
        public Builder setAuthActivityViewIds(int navGobackId, int phoneTxtId, int brandTxtId,
                                              int loginBtnId, int loginLoadingId, int otherLoginId,
                                              int privacyCbId, int privacyTxtId) {
            // Arguments are taken by position in the declared order: back button, phone, brand,
            // login button, loading, other login, checkbox, protocol text. Swapping two of them
            // silently binds the wrong views.
            this.navGobackId = navGobackId;
            this.phoneTxtId = phoneTxtId;
            this.brandTxtId = brandTxtId;
            this.loginBtnId = loginBtnId;
            this.loginLoadingId = loginLoadingId;
            this.otherLoginId = otherLoginId;

            this.privacyCbId = privacyCbId;
            this.privacyTxtId = privacyTxtId;

            return this;
        }






        /**
         * 设置是否以弹窗的形式展示授权界面
         *
         * @param dialogTheme 是否以弹窗的形式展示授权界面
         * @param width       弹窗宽度（单位dp）
         * @param height      弹窗高度（单位dp）
         * @param x           弹窗x偏移量（单位dp）往左为-
         * @param y           弹窗y偏移量（单位dp）往下为+
         * @return
         */
        public Builder setDialogTheme(boolean dialogTheme,
                                      int width, int height, int x, int y,boolean dialogBottom) {
            // All six values are overwritten in one call. Enabling bottom placement therefore also
            // requires passing size and offsets, or the defaults are replaced by whatever is
            // given.
            this.isDialogTheme = dialogTheme;
            this.dialogWidth = width;
            this.dialogHeight = height;
            this.dialogX = x;
            this.dialogY = y;

            this.isDialogBottom = dialogBottom;
            return this;
        }

        /**
         * 设置手机认证额外的view
         *
         * @param id                控件id
         * @param onClickListener   点击回调
         * @return
         */
        public Builder setExtendView(int id, View.OnClickListener onClickListener) {
            // SparseArray.put replaces any entry with the same key. Calling this twice with one id
            // keeps only the last listener.
            viewArray.put(id, onClickListener);
            return this;
        }

        /**
         * 设置协议页Activity布局id
         *
         * @param privacyActivityLayoutLayoutId
         * @return
         */
        public Builder setWebviewActivityLayoutId(int privacyActivityLayoutLayoutId) {
            this.privacyLayoutId = privacyActivityLayoutLayoutId;
            return this;
        }

        /**
         * 设置协议页view的id（必填）
         *
         * @param privacyBackId
         * @param privacyWebViewId
         * @return
         * @params 返回按钮 id
         */
        public Builder setWebviewActivityViewIds(int privacyBackId, int privacyWebViewId) {
            // Both protocol-page ids are set together. If this is never called, they stay 0.
            this.privacyBackId = privacyBackId;
            this.privacyWebViewId = privacyWebViewId;
            return this;
        }

        public LoginPageConfig build() {
            // Each call returns a new config, so one builder can produce several. Those configs
            // still share the builder's viewArray.
            return new LoginPageConfig(this);
        }
    }
}
