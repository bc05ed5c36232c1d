/*
 * Holds the look and behaviour settings for a login authorization screen and its built-in
 * agreement web page. These cover colors, texts, sizes, offsets, image names, typefaces, dialog
 * mode, activity transitions and click listeners. Values are gathered in the nested Builder, which
 * starts every field at a default and lets chained setters overwrite groups of related fields.
 * build() passes the builder to the private constructor, which copies each field once into a new
 * config that exposes only getters. Offsets come in pairs: the plain fields are measured from the
 * top or sides, and the _B fields hold the bottom-relative values used in bottom navigation bar
 * mode.
 */
package com.cloopen.okl.sdk.config;

import android.graphics.Typeface;
import android.view.View;

import com.cloopen.okl.sdk.listener.OtherLoginInterface;

/**
 * Instances can only come from Builder.build() because the constructor is private, and the class
 * has no setters, so a built config's fields can't be changed through this class.
 */
public class AuthUIConfig {
    private int navColor;
    private String navText;
    private int navTextColor;
    private String logoImgPath;
    private int logoWidth;
    private int logoHeight;
    private String navReturnImgPath;
    private int logoOffsetY;
    private int logoOffsetY_B;//底部导航栏模式下，Logo相对底部位置偏移量
    private int numberColor;
    private int sloganColor;
    private int switchColor;
    private String loginButtonText;
    private int loginButtonColor;
    private String loginImgPath;
    private int baseClauseColor;
    private int clauseColor;
    private String unCheckedImgPath;
    private String checkedImgPath;
    private boolean authNavTransparent;
    private String authBGImgPath;
    private String privacyBGImgPath;
    /**
     * Checked flag for the privacy checkbox; in Builder both setCheckedSelectImgPath and
     * setPrivacyCheckBox write it, so whichever of them runs last decides the value.
     */
    private boolean privacyState;
    private boolean logoHidden;
    private int numberSize;
    private int numFieldOffsetY;
    private int numFieldOffsetY_B;//底部导航栏模式下，号码栏相对底部位置偏移量
    private int switchAccOffsetY;
    private int switchOffsetY_B;//底部导航栏模式下，切换账号相对底部位置偏移量
    private boolean switchAccHidden;//隐藏切换账号按钮
    /**
     * Builder.setPrivacyLayout does not touch this value; it writes privacyOffsetY_B instead, so
     * this keeps the builder's initial 0.
     */
    private int privacyOffsetY;//隐私协议相对顶部偏移量
    private int privacyOffsetY_B;//底部导航栏模式下，隐私协议相对底部偏移量
    private int sloganOffsetY;
    private int sloganOffsetY_B;//底部导航栏模式下，标语相对底部偏移量
    private int logBtnOffsetY;
    private int logBtnOffsetY_B;//底部导航栏模式下，按登录按钮相对底部偏移量
    /**
     * First of three name and url pairs for agreement clauses; setPrivacyClauseText fills only the
     * third pair, clause_name_three and clause_url_three.
     */
    private String clause_name;
    private String clause_url;
    private String clause_name_two;
    private String clause_url_two;
    private String clause_name_three;
    private String clause_url_three;
    /**
     * When set through setDialogTheme, dialogWidth and dialogHeight come from the same call, while
     * dialogX, dialogY and isDialogBottom are separate fields not touched by it.
     */
    private boolean isDialogTheme;
    private int dialogWidth;
    private int dialogHeight;
    private int dialogX;//弹窗相对父控件左侧的距离(相对偏移量)
    private int dialogY;//弹窗相对父控件顶部的距离（相对偏移量）
    private boolean isDialogBottom;
    /**
     * Name of the loading image shown in the login button; it is set together with
     * loadingViewWidth, loadingViewHeight and loadingViewOffsetRight by setLogBtnLoadingView.
     */
    private String loadingView;
    private int loadingViewWidth;
    private int loadingViewHeight;
    private int statusBarColor;//状态栏颜色
    private int navigationBarColor;//底部导航栏颜色
    private boolean isLightColor;
    private int returnImgWidth;
    private int returnImgHeight;
    private boolean navReturnImgHidden;
    private int navTextSize;
    private int navWebViewTextSize;
    private boolean authNavGone;//隐藏模拟导航栏
    private int authNavHeight;//模拟导航栏高度
    private int returnImgOffsetX;//返回键左右偏移量
    private int logoOffsetX;//Logo左右偏移量
    private int numFieldOffsetX;//号码栏左右偏移量
    private String switchText;
    private int switchSize;
    private int switchOffsetX;//切换账号左右偏移量
    private int logBtnWidth;
    private int logBtnHeight;
    private int logBtnTextSize;
    private int loadingViewOffsetRight;//登录按钮里loading图标的右侧偏移量
    private int logBtnOffsetX;//登录按钮左右偏移量
    private int sloganSize;
    private int sloganOffsetX;//标语左右偏移量
    private int privacyLayoutWidth;
    private int privacyOffsetX;//隐私条款偏移量
    private int privacyCheckBoxWidth;
    private int privacyCheckBoxHeight;
    private int privacyClausetextSize;
    private String privacyTextViewTv1;
    private String privacyTextViewTv2;
    private String privacyTextViewTv3;
    private String privacyTextViewTv4;
    private boolean isWebViewDialogTheme;//包含导航栏的Dialog
    private boolean isUseNormalWebActivity;//启用无UI界面的带导航栏WebView (true:启用 false:不启用)
    private boolean navTextNormal;
    private String navWebViewText;
    private int navWebViewTextColor;
    private Typeface navTextTypeface;// 授权页导航栏字体（默认系统字体）
    private Typeface navWebViewTextTypeface;//协议页面导航栏字体（默认系统字体）
    private Typeface numberViewTypeface;//号码栏字体（默认系统字体）
    private Typeface switchViewTypeface;//“切换账号”字体（默认系统字体）
    private Typeface logBtnTextViewTypeface;//登录按钮的字体（默认系统字体）
    private Typeface sloganViewTypeface;//标语的字体（默认系统字体）
    private Typeface privacyClauseBaseTextViewTypeface;//隐私条款复选框右边栏里的非协议部分的字体（默认系统字体）
    private Typeface privacyClauseTextViewTypeface;//隐私条款复选框右边栏里的协议部分的字体（默认系统字体）
    private String privacyUnCheckedToastText;//隐私协议未勾选时授权页Toast文本
    private boolean isShowOtherLogin;//是否显示切换到其他登录
    /**
     * Read through getCtCheckedSelectImgPath, whose name differs from this field's.
     */
    private String checkedSelectImgPath;
    private String webReturnImgPath;//自带协议页面返回键图片名称
    private int webReturnImgWidth;//自带协议页面返回键图片宽度
    private int webReturnImgHeight;//自带协议页面返回键图片高度
    private int webReturnImgOffsetX;//自带协议页面返回键左右偏移量
    /**
     * The four listeners are held as OtherLoginInterface but handed out as View.OnClickListener,
     * which compiles only because OtherLoginInterface is assignable to View.OnClickListener; each
     * stays null unless a Builder call supplies one.
     */
    private OtherLoginInterface loginSmsClick;
    private OtherLoginInterface loginWechatClick;
    private OtherLoginInterface loginWeiboClick;
    private OtherLoginInterface loginOtherClick;
    private String pDialogBackground;//隐私协议弹窗的背景
    private int pDialogBtnColor;//隐私协议弹窗的确认按钮颜色
    private int pDialogBtnSize;//隐私协议弹窗的确认按钮字号
    private boolean isSettingTransition;//是否自定义跳转动画
    private int startTransition;//Activity打开动画
    private int finishTransition;//Activity关闭动画

    /**
     * Copies each Builder field into the matching field here; a field added to both classes but
     * left out of this list keeps Java's default of 0, false or null in every built config,
     * whatever the builder held.
     */
    private AuthUIConfig(Builder builder) {
        // The assignments are independent one-to-one copies with no derived values, so their order
        // does not matter; Typeface and listener objects are shared by reference with the builder,
        // while ints and booleans are copied by value.
        navColor = builder.navColor;
        clause_name = builder.clause_name;
        clause_url = builder.clause_url;
        clause_name_two = builder.clause_name_two;
        clause_url_two = builder.clause_url_two;
        privacyOffsetY = builder.privacyOffsetY;
        privacyOffsetY_B = builder.privacyOffsetY_B;
        switchAccHidden = builder.switchAccHidden;
        switchAccOffsetY = builder.switchAccOffsetY;
        switchOffsetY_B = builder.switchOffsetY_B;
        logBtnOffsetY = builder.logBtnOffsetY;
        logBtnOffsetY_B = builder.logBtnOffsetY_B;
        sloganOffsetY = builder.sloganOffsetY;
        sloganOffsetY_B = builder.sloganOffsetY_B;
        numberSize = builder.numberSize;
        numFieldOffsetY = builder.numFieldOffsetY;
        numFieldOffsetY_B = builder.numFieldOffsetY_B;
        logoHidden = builder.logoHidden;
        navText = builder.navText;
        navTextColor = builder.navTextColor;
        logoImgPath = builder.logoImgPath;
        logoWidth = builder.logoWidth;
        logoHeight = builder.logoHeight;
        navReturnImgPath = builder.navReturnImgPath;
        logoOffsetY = builder.logoOffsetY;
        logoOffsetY_B = builder.logoOffsetY_B;
        numberColor = builder.numberColor;
        sloganColor = builder.sloganColor;
        switchColor = builder.switchColor;
        loginButtonText = builder.loginButtonText;
        loginButtonColor = builder.loginButtonColor;
        loginImgPath = builder.loginImgPath;
        baseClauseColor = builder.baseClauseColor;
        clauseColor = builder.clauseColor;
        unCheckedImgPath = builder.unCheckedImgPath;
        checkedImgPath = builder.checkedImgPath;
        authNavTransparent = builder.authNavTransparent;
        authBGImgPath = builder.authBGImgPath;
        privacyBGImgPath = builder.privacyBGImgPath;
        privacyState = builder.privacyState;
        isDialogTheme = builder.isDialogTheme;
        dialogWidth = builder.dialogWidth;
        dialogHeight = builder.dialogHeight;
        dialogX = builder.dialogX;
        dialogY = builder.dialogY;
        isDialogBottom = builder.isDialogBottom;
        loadingView = builder.loadingView;
        loadingViewWidth = builder.loadingViewWidth;
        loadingViewHeight = builder.loadingViewHeight;
        statusBarColor = builder.statusBarColor;
        isLightColor = builder.isLightColor;
        returnImgWidth = builder.returnImgWidth;
        returnImgHeight = builder.returnImgHeight;
        navReturnImgHidden = builder.navReturnImgHidden;
        navTextSize = builder.navTextSize;
        authNavGone = builder.authNavGone;
        authNavHeight = builder.authNavHeight;
        returnImgOffsetX = builder.returnImgOffsetX;
        logoOffsetX = builder.logoOffsetX;
        numFieldOffsetX = builder.numFieldOffsetX;
        switchText = builder.switchText;
        switchSize = builder.switchSize;
        switchOffsetX = builder.switchOffsetX;
        logBtnWidth = builder.logBtnWidth;
        logBtnHeight = builder.logBtnHeight;
        logBtnTextSize = builder.logBtnTextSize;
        logBtnOffsetX = builder.logBtnOffsetX;
        loadingViewOffsetRight = builder.loadingViewOffsetRight;
        sloganSize = builder.sloganSize;
        sloganOffsetX = builder.sloganOffsetX;
        privacyLayoutWidth = builder.privacyLayoutWidth;
        privacyOffsetX = builder.privacyOffsetX;
        privacyCheckBoxWidth = builder.privacyCheckBoxWidth;
        privacyCheckBoxHeight = builder.privacyCheckBoxHeight;
        privacyClausetextSize = builder.privacyClausetextSize;
        privacyTextViewTv1 = builder.privacyTextViewTv1;
        privacyTextViewTv2 = builder.privacyTextViewTv2;
        privacyTextViewTv3 = builder.privacyTextViewTv3;
        privacyTextViewTv4 = builder.privacyTextViewTv4;
        clause_name_three = builder.clause_name_three;
        clause_url_three = builder.clause_url_three;
        isWebViewDialogTheme = builder.isWebViewDialogTheme;
        navWebViewTextSize = builder.navWebViewTextSize;
        navTextNormal = builder.navTextNormal;
        navWebViewText = builder.navWebViewText;
        navWebViewTextColor = builder.navWebViewTextColor;
        navigationBarColor = builder.navigationBarColor;
        isUseNormalWebActivity = builder.isUseNormalWebActivity;
        navTextTypeface = builder.navTextTypeface;
        navWebViewTextTypeface = builder.navWebViewTextTypeface;
        numberViewTypeface = builder.numberViewTypeface;
        switchViewTypeface = builder.switchViewTypeface;
        logBtnTextViewTypeface =  builder.logBtnTextViewTypeface;
        sloganViewTypeface = builder.sloganViewTypeface;
        privacyClauseBaseTextViewTypeface = builder.privacyClauseBaseTextViewTypeface;
        privacyClauseTextViewTypeface = builder.privacyClauseTextViewTypeface;
        privacyUnCheckedToastText = builder.privacyUnCheckedToastText;
        isShowOtherLogin = builder.isShowOtherLogin;
        checkedSelectImgPath = builder.checkedSelectImgPath;
        webReturnImgPath = builder.webReturnImgPath;
        webReturnImgWidth = builder.webReturnImgWidth;
        webReturnImgHeight = builder.webReturnImgHeight;
        webReturnImgOffsetX = builder.webReturnImgOffsetX;
        loginSmsClick = builder.loginSmsClick;
        loginWechatClick = builder.loginWechatClick;
        loginWeiboClick = builder.loginWeiboClick;
        loginOtherClick = builder.loginOtherClick;
        pDialogBackground = builder.pDialogBackground;
        pDialogBtnColor = builder.pDialogBtnColor;
        pDialogBtnSize = builder.pDialogBtnSize;
        isSettingTransition = builder.isSettingTransition;
        startTransition = builder.startTransition;
        finishTransition = builder.finishTransition;
    }

    /**
     * Returns Typeface.DEFAULT unless the builder stored a different typeface; the same holds for
     * the other seven typeface getters below.
     */
    public Typeface getNavTextTypeface() {
        return navTextTypeface;
    }

    public Typeface getNavWebViewTextTypeface() {
        return navWebViewTextTypeface;
    }

    public Typeface getNumberViewTypeface() {
        return numberViewTypeface;
    }

    public Typeface getSwitchViewTypeface() {
        return switchViewTypeface;
    }

    public Typeface getLogBtnTextViewTypeface() {
        return logBtnTextViewTypeface;
    }

    public Typeface getSloganViewTypeface() {
        return sloganViewTypeface;
    }

    public Typeface getPrivacyClauseBaseTextViewTypeface() {
        return privacyClauseBaseTextViewTypeface;
    }

    public Typeface getPrivacyClauseTextViewTypeface() {
        return privacyClauseTextViewTypeface;
    }

    /**
     * Bottom navigation bar color, the second argument of setStatusBar; the Builder starts it at
     * 0.
     */
    public int getNavigationBarColor() {
        return navigationBarColor;
    }

    /**
     * Comes from the normal argument of setAuthNavTextView; the Builder field comment ties it to a
     * normal title bar height on the built-in agreement page.
     */
    public boolean isNavTextNormal() {
        return navTextNormal;
    }

    /**
     * Title text for the built-in agreement page, taken from the titleText argument of
     * setAuthNavTextView and kept separate from navText, which titles the auth page.
     */
    public String getNavWebViewText() {
        return navWebViewText;
    }

    public int getNavWebViewTextColor() {
        return navWebViewTextColor;
    }

    public int getNavWebViewTextSize() {
        return navWebViewTextSize;
    }

    /**
     * Flag for a dialog that includes a navigation bar; its value is the one given in the Builder
     * field initializer, as no Builder setter writes it.
     */
    public boolean isWebViewDialogTheme() {
        return isWebViewDialogTheme;
    }

    /**
     * The third clause pair is the only one that setPrivacyClauseText writes; the first two keep
     * their builder values.
     */
    public String getClause_name_three() {
        return clause_name_three;
    }

    public String getClause_url_three() {
        return clause_url_three;
    }

    public int getPrivacyLayoutWidth() {
        return privacyLayoutWidth;
    }

    public int getPrivacyOffsetX() {
        return privacyOffsetX;
    }

    public int getPrivacyCheckBoxWidth() {
        return privacyCheckBoxWidth;
    }

    public int getPrivacyCheckBoxHeight() {
        return privacyCheckBoxHeight;
    }

    /**
     * Text size of the clause line, set by the size argument of setPrivacyClauseView; the Builder
     * default is 10.
     */
    public int getPrivacyClausetextSize() {
        return privacyClausetextSize;
    }

    public String getPrivacyTextViewTv1() {
        return privacyTextViewTv1;
    }

    public String getPrivacyTextViewTv2() {
        return privacyTextViewTv2;
    }

    public String getPrivacyTextViewTv3() {
        return privacyTextViewTv3;
    }

    public String getPrivacyTextViewTv4() {
        return privacyTextViewTv4;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public int getSloganSize() {
        return sloganSize;
    }

    /**
     * Comes from the marginRight argument of setLogBtnLoadingView; the Builder default is 12.
     */
    public int getLoadingViewOffsetRight() {
        return loadingViewOffsetRight;
    }

    public int getLogBtnWidth() {
        return logBtnWidth;
    }

    public int getLogBtnHeight() {
        return logBtnHeight;
    }

    /**
     * Set by the size argument of setLogBtnTextView, separately from the button's width and height
     * in setLogBtnLayout.
     */
    public int getLogBtnTextSize() {
        return logBtnTextSize;
    }

    public int getLogBtnOffsetX() {
        return logBtnOffsetX;
    }

    /**
     * Text of the switch account control, set by setSwitchView together with its color, size,
     * hidden flag, top offset and loginOtherClick.
     */
    public String getSwitchText() {
        return switchText;
    }

    public int getSwitchSize() {
        return switchSize;
    }

    public int getSwitchOffsetX() {
        return switchOffsetX;
    }

    public int getNumFieldOffsetX() {
        return numFieldOffsetX;
    }

    /**
     * Comes from the marginLeft argument of setAuthNavReturnImgView; the Builder default is 12.
     */
    public int getReturnImgOffsetX() {
        return returnImgOffsetX;
    }

    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    /**
     * Set together with navColor by setAuthNavLayout; the Builder default is 49.
     */
    public int getAuthNavHeight() {
        return authNavHeight;
    }

    public boolean isAuthNavGone() {
        return authNavGone;
    }

    /**
     * The Builder default is 0; setStatusBar writes it in the same call as navigationBarColor and
     * isLightColor.
     */
    public int getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isLightColor() {
        return isLightColor;
    }

    /**
     * Image name used for the loading view; the Builder default is a resource-style name and is
     * not checked here.
     */
    public String getLoadingView() {
        return loadingView;
    }

    public int getLoadingViewWidth() {
        return loadingViewWidth;
    }

    public int getLoadingViewHeight() {
        return loadingViewHeight;
    }

    /**
     * Set by the isDialog argument of setDialogTheme; the Builder default is false.
     */
    public boolean isDialogTheme() {
        return isDialogTheme;
    }

    /**
     * dialogWidth and dialogHeight are stored by setDialogTheme even when its isDialog argument is
     * false; the defaults are 300 and 500.
     */
    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }


    /**
     * setDialogTheme does not change dialogX or dialogY, so both keep their Builder initial value
     * of 0 after that call.
     */
    public int getDialogX() {
        return dialogX;
    }

    public int getDialogY() {
        return dialogY;
    }

    public boolean isDialogBottom() {
        return isDialogBottom;
    }

    /**
     * Set by the hidden argument of setSwitchView; the Builder default is false.
     */
    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public int getSwitchAccOffsetY() {
        return switchAccOffsetY;
    }

    public int getSwitchOffsetY_B() {
        return switchOffsetY_B;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    /**
     * Bottom-mode counterpart of getLogoOffsetY; setLogoImgView writes only the top value, so this
     * returns the Builder's initial 0 after that call.
     */
    public int getLogoOffsetY_B() {
        return logoOffsetY_B;
    }
    public int getNumberSize() {
        return numberSize;
    }

    public int getNumFieldOffsetY() {
        return numFieldOffsetY;
    }
    /**
     * Bottom-mode counterpart of getNumFieldOffsetY; setNumberView writes only the top value.
     */
    public int getNumFieldOffsetY_B() {
        return numFieldOffsetY_B;
    }
    public int getSloganOffsetY() {
        return sloganOffsetY;
    }
    /**
     * Bottom-mode counterpart of getSloganOffsetY; setSloganView writes only the top value.
     */
    public int getSloganOffsetY_B() {
        return sloganOffsetY_B;
    }
    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }
    /**
     * Bottom-mode counterpart of getLogBtnOffsetY; setLogBtnLayout writes only the top value.
     */
    public int getLogBtnOffsetY_B() {
        return logBtnOffsetY_B;
    }
    public String getClause_name() {
        return clause_name;
    }

    public String getClause_url() {
        return clause_url;
    }

    public String getClause_name_two() {
        return clause_name_two;
    }

    public String getClause_url_two() {
        return clause_url_two;
    }

    /**
     * Top offset of the privacy area; setPrivacyLayout does not change it, so it returns the
     * Builder's initial 0 after that call.
     */
    public int getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    /**
     * The Builder default is 18; setPrivacyLayout(offsetY) overwrites it, so setPrivacyLayout(30)
     * makes this return 30 while getPrivacyOffsetY still returns 0.
     */
    public int getPrivacyOffsetY_B() {
        return privacyOffsetY_B;
    }

    public boolean isNavReturnImgHidden() {
        return navReturnImgHidden;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    /**
     * Toast text shown when the privacy box is unchecked, set by setPrivacyUnCheckedToastText.
     */
    public String getPrivacyUnCheckedToastText() {
        return privacyUnCheckedToastText;
    }

    /**
     * Set by the first argument of setIsShowOtherLogin; the Builder default is false.
     */
    public boolean getIsShowOtherLogin() {
        return isShowOtherLogin;
    }

    /**
     * Delegates to Object.equals, so two configs compare equal only when they are the same
     * instance, even if every field matches.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * The Builder default is true; per the field comment, true enables the navigation-bar WebView
     * page without extra UI.
     */
    public boolean isUseNormalWebActivity() {
        return isUseNormalWebActivity;
    }

    public int getReturnImgWidth() {
        return returnImgWidth;
    }

    public int getReturnImgHeight() {
        return returnImgHeight;
    }

    public boolean isAuthNavTransparent() {
        return authNavTransparent;
    }

    public String getAuthBGImgPath() {
        return authBGImgPath;
    }

    public String getPrivacyBGImgPath() {
        return privacyBGImgPath;
    }

    /**
     * The Builder default is false; for example, setCheckedSelectImgPath(path, true) makes this
     * return true for configs built afterwards.
     */
    public boolean isPrivacyState() {
        return privacyState;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getSloganColor() {
        return sloganColor;
    }

    public int getSwitchColor() {
        return switchColor;
    }

    public String getLoginButtonText() {
        return loginButtonText;
    }

    public int getLoginButtonColor() {
        return loginButtonColor;
    }

    /**
     * Image name for the login button background, from the path argument of setLogBtnLayout.
     */
    public String getLoginImgPath() {
        return loginImgPath;
    }

    public int getBaseClauseColor() {
        return baseClauseColor;
    }

    /**
     * Color of the clause names, set by the color argument of setPrivacyClauseView;
     * baseClauseColor colors the rest of the line.
     */
    public int getClauseColor() {
        return clauseColor;
    }

    public String getUnCheckedImgPath() {
        return unCheckedImgPath;
    }

    public String getCheckedImgPath() {
        return checkedImgPath;
    }


    public String getNavReturnImgPath() {
        return navReturnImgPath;
    }

    /**
     * Set together with authNavHeight by setAuthNavLayout.
     */
    public int getNavColor() {
        return navColor;
    }

    public String getNavText() {
        return navText;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public String getLogoImgPath() {
        return logoImgPath;
    }

    /**
     * Returns the logoWidth field as set by setLogoImgView; the Builder default is 71, the same as
     * the height default.
     */
    public int getLogoWidthDip() {
        return logoWidth;
    }

    public int getLogoHeightDip() {
        return logoHeight;
    }


    /**
     * Returns checkedSelectImgPath, which setCheckedSelectImgPath sets along with privacyState.
     */
    public String getCtCheckedSelectImgPath() {
        return checkedSelectImgPath;
    }

    /**
     * Image name for the return key on the built-in agreement page, set by setWebReturnImgView
     * independently of the auth page's return key.
     */
    public String getWebReturnImgPath() {
        return webReturnImgPath;
    }

    public int getWebReturnImgWidth() {
        return webReturnImgWidth;
    }

    public int getWebReturnImgHeight() {
        return webReturnImgHeight;
    }

    public int getWebReturnImgOffsetX() {
        return webReturnImgOffsetX;
    }

    /**
     * Returns the listener given to setIsShowOtherLogin as View.OnClickListener; it is null unless
     * one was supplied, so code attaching it to a view has to handle null.
     */
    public View.OnClickListener getLoginSmsClick() {
        return loginSmsClick;
    }

    public View.OnClickListener getLoginWechatClick() {
        return loginWechatClick;
    }

    public View.OnClickListener getLoginWeiboClick() {
        return loginWeiboClick;
    }

    /**
     * Comes from the listener argument of setSwitchView, not from setIsShowOtherLogin.
     */
    public View.OnClickListener getLoginOtherClick() {
        return loginOtherClick;
    }

    /**
     * Background image name for the privacy dialog; the Builder default is a resource-style name.
     */
    public String getPDialogBackground() {
        return pDialogBackground;
    }

    public int getPDialogBtnColor() {
        return pDialogBtnColor;
    }

    public int getPDialogBtnSize() {
        return pDialogBtnSize;
    }

    /**
     * True only after setActivityTransition has run on the builder; otherwise it is false and
     * startTransition and finishTransition remain 0.
     */
    public boolean getIsSettingTransition() {
        return isSettingTransition;
    }

    public int getStartTransition() {
        return startTransition;
    }

    public int getFinishTransition() {
        return finishTransition;
    }

    /**
     * Starts each field at a default, and every setter returns this so calls can be chained.
     * build() can be called more than once, each time producing a config from the builder's
     * current values.
     */
    public static class Builder {
        /**
         * Colors are Android ARGB ints, where a 0xFF high byte makes the color fully opaque.
         */
        private int navColor = 0xFF3973FF;
        private String navText = "一键登录";
        private int navTextColor = 0xFFFFFFFF;

        private int navWebViewTextColor = 0xFF000000;

        private String navReturnImgPath = "okl_left_return";

        private boolean authNavTransparent = false;
        private String authBGImgPath = "ccop_one_login_bg";
        private String privacyBGImgPath = "ccop_one_login_bg";
        private String logoImgPath = "ccop_one_login_logo";
        /**
         * Logo width and height both start at 71 and are replaced only together through
         * setLogoImgView.
         */
        private int logoWidth = 71;
        private int logoHeight = 71;
        private boolean logoHidden = false;
        private int logoOffsetY = 125;//logo相对状态栏的偏移量
        private int logoOffsetY_B = 0;//底部导航栏模式下，Logo相对底部位置偏移量

        private int numberColor = 0xFF3D424C;
        private int numberSize = 24;
        private int numFieldOffsetY = 200;
        private int numFieldOffsetY_B = 0;//底部导航栏模式下，号码栏相对底部位置偏移量

        private int sloganColor = 0xFFA8A8A8;
        private int sloganOffsetY = 382;
        private int sloganOffsetY_B = 0;//底部导航栏模式下，标语相对底部偏移量

        private String loginButtonText = "一键登录";
        private int loginButtonColor = 0xFFFFFFFF;

        private String loginImgPath = "ccop_one_login_btn_normal";
        private int logBtnOffsetY = 324;
        private int logBtnOffsetY_B = 0;//底部导航栏模式下，按登录按钮相对底部偏移量
        private int switchColor = 0xFF74CB26;

        private boolean switchAccHidden = false;//隐藏切换账号按钮
        private int switchAccOffsetY = 249;
        private int switchOffsetY_B = 0;//底部导航栏模式下，切换账号相对底部位置偏移量

        /**
         * The first two clause pairs are set only here; setPrivacyClauseText writes the third
         * pair.
         */
        private String clause_name = "《示例服务条款和隐私政策》";
        private String clause_url = "https://auth.example/terms/index.html";
        private String clause_name_two = "";
        private String clause_url_two = "";
        private String clause_name_three = "";
        private String clause_url_three = "";
        private int baseClauseColor = 0xFFA8A8A8;
        private int clauseColor = 0xFF74CB26;

        private String checkedImgPath = "ccop_one_login_checked";
        private String unCheckedImgPath = "ccop_one_login_unchecked";

        /**
         * Written by setCheckedSelectImgPath and setPrivacyCheckBox; the later of the two calls
         * decides the value.
         */
        private boolean privacyState = false;
        /**
         * privacyOffsetY starts at 0 and privacyOffsetY_B at 18; setPrivacyLayout changes only the
         * second.
         */
        private int privacyOffsetY = 0;
        private int privacyOffsetY_B = 18;//底部导航栏模式下，隐私协议相对底部偏移量

        private boolean isDialogTheme = false;
        private int dialogWidth = 300;
        private int dialogHeight = 500;
        private int dialogX = 0;//弹窗相对父控件左侧的距离(相对偏移量)
        private int dialogY = 0;//弹窗相对父控件顶部的距离（相对偏移量）
        private boolean isDialogBottom = false;

        private String loadingView = "ccop_load_dot_white";
        private int loadingViewWidth = 20;
        private int loadingViewHeight = 20;

        /**
         * statusBarColor and navigationBarColor both start at 0 and change only through
         * setStatusBar.
         */
        private int statusBarColor = 0;
        private boolean isLightColor = false;
        private int returnImgWidth = 24;
        private int returnImgHeight = 24;

        private boolean navReturnImgHidden = false;
        private int navTextSize = 17;
        private int navWebViewTextSize = 17;
        private boolean authNavGone = false;//隐藏模拟导航栏
        private int authNavHeight = 49;//模拟导航栏高度

        private int returnImgOffsetX = 12;//返回键左右偏移量
        private int logoOffsetX = 0;//Logo左右偏移量
        private int numFieldOffsetX = 0;//号码栏左右偏移量

        private String switchText = "切换账号";
        private int switchSize = 14;
        private int switchOffsetX = 0;//切换账号左右偏移量

        private int logBtnWidth = 268;
        private int logBtnHeight = 36;
        private int logBtnTextSize = 15;
        private int logBtnOffsetX = 0;//登录按钮左右偏移量

        private int loadingViewOffsetRight = 12;//登录按钮里loading图标的右侧偏移量

        private int sloganSize = 10;
        private int sloganOffsetX = 0;//标语左右偏移量

        private int privacyLayoutWidth = 256;
        private int privacyOffsetX = 0;//隐私条款偏移量
        private int privacyCheckBoxWidth = 9;
        private int privacyCheckBoxHeight = 9;
        private int privacyClausetextSize = 10;
        private String privacyTextViewTv1 = "登录即同意";
        private String privacyTextViewTv2 = "和";
        private String privacyTextViewTv3 = "、";
        private String privacyTextViewTv4 = "并使用本机号码登录";


        private boolean isWebViewDialogTheme = false;//包含导航栏的Dialog
        private int navigationBarColor = 0;//底部导航栏颜色
        private boolean navTextNormal = false;//使自带的协议内容展示页面显示为正常的标题栏高度
        private String navWebViewText = "服务条款";
        private boolean isUseNormalWebActivity = true;//启用无UI界面的带导航栏WebView (true:启用 false:不启用)

        /**
         * All eight typefaces start at Typeface.DEFAULT, so their getters return a non-null
         * typeface unless a setter stores null.
         */
        private Typeface navTextTypeface= Typeface.DEFAULT;// 授权页导航栏字体（默认系统字体）
        private Typeface navWebViewTextTypeface= Typeface.DEFAULT;//协议页面导航栏字体（默认系统字体）
        private Typeface numberViewTypeface =Typeface.DEFAULT;//号码栏字体（默认系统字体）
        private Typeface switchViewTypeface= Typeface.DEFAULT;//“切换账号”字体（默认系统字体）
        private Typeface logBtnTextViewTypeface =Typeface.DEFAULT;//登录按钮的字体（默认系统字体）
        private Typeface sloganViewTypeface= Typeface.DEFAULT;//标语的字体（默认系统字体）
        private Typeface privacyClauseBaseTextViewTypeface= Typeface.DEFAULT;//隐私条款复选框右边栏里的非协议部分的字体（默认系统字体）
        private Typeface privacyClauseTextViewTypeface=Typeface.DEFAULT;//隐私条款复选框右边栏里的协议部分的字体（默认系统字体）
        private String privacyUnCheckedToastText = "请同意服务条款";//隐私协议未勾选时授权页Toast文本

        private boolean isShowOtherLogin = false;//是否显示切换到其他登录
        private String checkedSelectImgPath = "ccop_ct_auth_privacy_checkbox";
        private String webReturnImgPath = "okl_left_return";//自带协议页面返回键图片名称
        private int webReturnImgWidth = 24;//自带协议页面返回键图片宽度
        private int webReturnImgHeight = 24;//自带协议页面返回键图片高度
        private int webReturnImgOffsetX = 12;//自带协议页面返回键左右偏移量

        /**
         * The four listeners start null; setIsShowOtherLogin fills the first three and
         * setSwitchView fills loginOtherClick.
         */
        private OtherLoginInterface loginSmsClick = null;
        private OtherLoginInterface loginWechatClick = null;
        private OtherLoginInterface loginWeiboClick = null;
        private OtherLoginInterface loginOtherClick = null;

        private String pDialogBackground = "ccop_dialog_conner_bg";
        private int pDialogBtnColor = 0xFF0090FF;
        private int pDialogBtnSize = 16;

        /**
         * isSettingTransition stays false, with both transition ids at 0, until
         * setActivityTransition runs.
         */
        private int startTransition = 0;
        private boolean isSettingTransition = false;
        private int finishTransition = 0;

        /**
         * Sets the navigation bar color and its height in one call; other navigation fields such
         * as authNavGone and authNavTransparent are unaffected.
         */
        public Builder setAuthNavLayout(int color, int authNavHeight) {
            this.navColor = color;
            this.authNavHeight = authNavHeight;
            return this;
        }

        /**
         * Sets the auth page title typeface and the agreement page title typeface together;
         * passing null stores null, which the matching getter then returns in place of
         * Typeface.DEFAULT.
         */
        private Builder setAuthNavTextViewTypeface(Typeface navTextTypeface,  Typeface navWebViewTextTypeface) {
            this.navTextTypeface = navTextTypeface;
            this.navWebViewTextTypeface = navWebViewTextTypeface;
            return this;
        }

        private Builder setNumberViewTypeface(Typeface numberViewTypeface) {
            this.numberViewTypeface = numberViewTypeface;
            return this;
        }

        private Builder setSwitchViewTypeface(Typeface switchViewTypeface) {
            this.switchViewTypeface = switchViewTypeface;
            return this;
        }

        private Builder setLogBtnTextViewTypeface(Typeface logBtnTextViewTypeface) {
            this.logBtnTextViewTypeface = logBtnTextViewTypeface;
            return this;
        }

        private Builder setSloganViewTypeface(Typeface sloganViewTypeface) {
            this.sloganViewTypeface = sloganViewTypeface;
            return this;
        }

        private Builder setPrivacyClauseViewTypeface(Typeface privacyClauseBaseTextViewTypeface, Typeface privacyClauseTextViewTypeface) {
            this.privacyClauseBaseTextViewTypeface = privacyClauseBaseTextViewTypeface;
            this.privacyClauseTextViewTypeface = privacyClauseTextViewTypeface;
            return this;
        }

        /**
         * The first argument goes to statusBarColor, the second to navigationBarColor and the
         * third to isLightColor; all three are replaced on every call.
         */
        public Builder setStatusBar(int color, int navigationBarColor, boolean isLightColor) {
            this.statusBarColor = color;
            this.navigationBarColor = navigationBarColor;
            this.isLightColor = isLightColor;
            return this;
        }

        /**
         * marginRight is stored as loadingViewOffsetRight, so the four loading view settings
         * always change together.
         */
        public Builder setLogBtnLoadingView(String path, int width, int height, int marginRight) {
            this.loadingView = path;
            this.loadingViewWidth = width;
            this.loadingViewHeight = height;
            this.loadingViewOffsetRight = marginRight;
            return this;
        }

        /**
         * Stores width and height even when isDialog is false; placement fields dialogX, dialogY
         * and isDialogBottom are not changed.
         */
        public Builder setDialogTheme(boolean isDialog, int dialogWidth, int dialogHeight) {
            this.isDialogTheme = isDialog;
            this.dialogWidth = dialogWidth;
            this.dialogHeight = dialogHeight;
            return this;
        }

        public Builder setAuthBGImgPath(String imgPath) {
            this.authBGImgPath = imgPath;
            return this;
        }

        public Builder setPrivacyBGImgPath(String imgPath) {
            this.privacyBGImgPath = imgPath;
            return this;
        }

        /**
         * marginLeft becomes returnImgOffsetX; navReturnImgHidden is a separate field and is not
         * set here.
         */
        public Builder setAuthNavReturnImgView(String imgPath, int width, int height, int marginLeft) {
            this.navReturnImgPath = imgPath;
            this.returnImgWidth = width;
            this.returnImgHeight = height;
            this.returnImgOffsetX = marginLeft;
            return this;
        }

        /**
         * Same shape as setAuthNavReturnImgView but writes the agreement page's return key fields,
         * so the two pages can use different images and sizes.
         */
        public Builder setWebReturnImgView(String imgPath, int width, int height, int marginLeft) {
            this.webReturnImgPath = imgPath;
            this.webReturnImgWidth = width;
            this.webReturnImgHeight = height;
            this.webReturnImgOffsetX = marginLeft;
            return this;
        }

        /**
         * The first four arguments set the auth page title (text, color, size and the normal
         * flag), and the last three set the agreement page title; all seven are overwritten in one
         * call, so changing one means passing the current values of the others again.
         */
        public Builder setAuthNavTextView(String text, int color, int size, boolean normal, String titleText, int titleColor, int titleSize) {
            this.navText = text;
            this.navTextColor = color;
            this.navTextSize = size;
            this.navTextNormal = normal;
            this.navWebViewText = titleText;
            this.navWebViewTextColor = titleColor;
            this.navWebViewTextSize = titleSize;
            return this;
        }

        /**
         * Writes logoOffsetY only; logoOffsetY_B and logoOffsetX keep their current builder
         * values.
         */
        public Builder setLogoImgView(String path, int width, int height, int offsetY) {
            this.logoImgPath = path;
            this.logoWidth = width;
            this.logoHeight = height;
            this.logoOffsetY = offsetY;
            return this;
        }

        /**
         * The offset is stored as numFieldOffsetY; the bottom-mode numFieldOffsetY_B is untouched.
         */
        public Builder setNumberView(int color, int size, int offsetY) {
            this.numberColor = color;
            this.numberSize = size;
            this.numFieldOffsetY = offsetY;
            return this;
        }

        /**
         * Besides text, color, size, hidden flag and top offset, the last argument becomes
         * loginOtherClick, so passing null clears any listener given earlier.
         */
        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, OtherLoginInterface listener) {
            this.switchText = text;
            this.switchColor = color;
            this.switchSize = size;
            this.switchAccHidden = hidden;
            this.switchAccOffsetY = offsetY;
            this.loginOtherClick = listener;
            return this;
        }

        /**
         * path becomes loginImgPath; the button's text, text color and text size are set
         * separately by setLogBtnTextView.
         */
        public Builder setLogBtnLayout(String path, int width, int height, int offsetY) {
            this.loginImgPath = path;
            this.logBtnWidth = width;
            this.logBtnHeight = height;
            this.logBtnOffsetY = offsetY;
            return this;
        }

        /**
         * color is stored as loginButtonColor and size as logBtnTextSize.
         */
        public Builder setLogBtnTextView(String text, int color, int size) {
            this.loginButtonText = text;
            this.loginButtonColor = color;
            this.logBtnTextSize = size;
            return this;
        }

        /**
         * The offset is stored as sloganOffsetY; sloganOffsetY_B and sloganOffsetX are untouched.
         */
        public Builder setSloganView(int color, int size, int offsetY) {
            this.sloganColor = color;
            this.sloganSize = size;
            this.sloganOffsetY = offsetY;
            return this;
        }

        /**
         * The argument is stored in privacyOffsetY_B, the bottom-mode offset, while privacyOffsetY
         * keeps 0; for example, setPrivacyLayout(40) makes getPrivacyOffsetY_B() return 40 instead
         * of the default 18.
         */
        public Builder setPrivacyLayout(int offsetY) {
            this.privacyOffsetY_B = offsetY;
            return this;
        }

        /**
         * This also overwrites privacyState.
         */
        private Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean isCheck) {
            this.unCheckedImgPath = unCheckedImgPath;
            this.checkedImgPath = checkedImgPath;
            // setCheckedSelectImgPath writes the same flag, so the later of the two calls decides
            // the value.
            this.privacyState = isCheck;
            return this;
        }

        /**
         * Each argument replaces one of privacyTextViewTv1 to privacyTextViewTv4, in order.
         */
        private Builder setPrivacyTextView(String tv1, String tv2, String tv3, String tv4) {
            this.privacyTextViewTv1 = tv1;
            this.privacyTextViewTv2 = tv2;
            this.privacyTextViewTv3 = tv3;
            this.privacyTextViewTv4 = tv4;
            return this;
        }

        /**
         * Writes only clause_name_three and clause_url_three; the first and second clause pairs
         * keep their builder values.
         */
        public Builder setPrivacyClauseText(String name, String url) {
            this.clause_name_three = name;
            this.clause_url_three = url;
            return this;
        }

        /**
         * baseColor goes to baseClauseColor and color to clauseColor, and size becomes
         * privacyClausetextSize.
         */
        public Builder setPrivacyClauseView(int baseColor, int color, int size) {
            this.baseClauseColor = baseColor;
            this.clauseColor = color;
            this.privacyClausetextSize = size;
            return this;
        }


        public Builder setPrivacyUnCheckedToastText(String unCheckedToastText) {
            this.privacyUnCheckedToastText = unCheckedToastText;
            return this;
        }

        /**
         * Sets the flag and three listeners together; any null listener is stored as null, and
         * loginOtherClick is left to setSwitchView.
         */
        public Builder setIsShowOtherLogin(boolean showOtherLogin, OtherLoginInterface loginSmsClick, OtherLoginInterface loginWechatClick, OtherLoginInterface loginWeiboClick) {
            this.isShowOtherLogin = showOtherLogin;
            this.loginSmsClick = loginSmsClick;
            this.loginWechatClick = loginWechatClick;
            this.loginWeiboClick = loginWeiboClick;
            return this;
        }

        /**
         * Also writes privacyState, so setCheckedSelectImgPath(path, false) clears a checked state
         * set by an earlier call.
         */
        public Builder setCheckedSelectImgPath(String path, boolean isCheck) {
            this.checkedSelectImgPath = path;
            this.privacyState = isCheck;
            return this;
        }

        /**
         * Replaces the privacy dialog's background name, button color and button text size
         * together; the defaults are the field initializers above.
         */
        private Builder setPrivacyDialogSetting(String pDialogBackground, int pDialogBtnColor, int pDialogBtnSize) {
            this.pDialogBackground = pDialogBackground;
            this.pDialogBtnColor = pDialogBtnColor;
            this.pDialogBtnSize = pDialogBtnSize;
            return this;
        }

        /**
         * Always sets isSettingTransition to true, and no Builder call sets it back to false, so
         * every config built from this builder afterwards carries the flag.
         */
        public Builder setActivityTransition(int startTransition, int finishTransition) {
            this.isSettingTransition = true;
            this.startTransition = startTransition;
            this.finishTransition = finishTransition;
            return this;
        }
        /**
         * Each call builds a new config from the builder's current values; later setter calls
         * don't change configs already built, though Typeface and listener objects remain the same
         * shared instances.
         */
        public AuthUIConfig build() {
            return new AuthUIConfig(this);
        }


    }
}
