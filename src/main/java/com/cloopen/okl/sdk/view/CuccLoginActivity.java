/*
 * Replaces the parent LoginActivity's screen with a login page styled from AuthUIConfig, while the
 * parent's own controls still carry out the login. onCreate first captures the parent's last
 * CheckBox and its submit layout from the current content, then swaps in the
 * ccop_one_login_activity layout, and initView styles that layout from the config held by
 * AuthManager. Tapping the custom login button with the custom privacy box checked disables the
 * custom controls and clicks the captured parent submit layout. The close icons, the back key and
 * the back press each report SDK_AUTH_CLOSE through CallbackDispatcher, and finish plays the
 * configured exit transition. onDestroy takes the views registered in AuthSdkManager out of
 * navLayout or mainLayout.
 */
package com.cloopen.okl.sdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cloopen.okl.sdk.auth.AuthManager;
import com.cloopen.okl.sdk.auth.CallbackDispatcher;
import com.cloopen.okl.sdk.core.AuthSdkManager;
import com.cloopen.okl.sdk.config.AuthRegisterUIConfig;
import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.helper.AgreementLinkHelper;
import com.cloopen.okl.sdk.helper.AuthLifecycleHelper;
import com.cloopen.okl.sdk.layout.LayoutAdjuster;
import com.cloopen.okl.sdk.utils.DensityUtil;
import com.cloopen.okl.sdk.utils.GlobalCode;
import com.cloopen.okl.sdk.utils.LogUtil;
import com.cloopen.okl.sdk.utils.ResourcesUtil;
import com.cloopen.okl.sdk.utils.SpUtil;
import com.cmic.sso.sdk.widget.LoadingImageView;
import com.unicom.xiaowo.account.shield.ui.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses the parent LoginActivity so that the parent's views and click handling still exist
 * beneath the replacement layout. They are reached only through firstCheckBox and submitLayout.
 */
public class CuccLoginActivity extends LoginActivity {
    private RelativeLayout mainLayout;//主布局
    private RelativeLayout navLayout;//标题栏根布局
    private RelativeLayout bgLayout;
    /**
     * Holds the parent's submit layout, captured before setContentView. The custom login button
     * forwards its click here through performClick.
     */
    private RelativeLayout submitLayout;// 登录按钮整体
    private TextView switchView;
    private TextView phoneNumberView;//电话号码
    private  TextView sloganView;//登录说明
    private TextView clauseView;//条款
    private CheckBox privacyCheckBox;
    private LoadingImageView loadingView;//加载中图片
    private RelativeLayout loginButtonLayout; //登录按钮
    private ImageButton navBackButton;//关闭按钮，标题栏关闭按钮
    private ImageView dialogBackView;//关闭按钮，自定义关闭按钮
    /**
     * Application context, used for every resource lookup, dip conversion and Toast, so none of
     * these hold the activity itself.
     */
    private Context appContext;
    /**
     * Read from AuthManager in initView. It stays null if onCreate finishes early, which is why
     * finish checks it before use.
     */
    private AuthUIConfig authUIConfig;
    private CommonDialog dialog;//弹窗
    /**
     * Points first at the parent's content container, for bindViews, and then at the decor view
     * once the new layout is set.
     */
    private ViewGroup rootView;
    /**
     * The last CheckBox in the parent's view tree, found by bindViews.
     */
    private CheckBox firstCheckBox;

    /**
     * Flattens a view tree depth first: each child is added, then all of its descendants, so a
     * parent always comes before its children. A root that is not a ViewGroup yields an empty
     * list.
     */
    private static List<View> collectChildViews(View root) {
        List<View> results = new ArrayList<>();
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                results.add(child);
                // The recursion depth follows the nesting depth of the view tree.
                results.addAll(collectChildViews(child));
            }
        }
        return results;
    }

    /**
     * Android 四大组件生命周期
     */
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Startup order: parent setup, then capture of the parent's views, then the layout swap,
        // then styling from config.
        LogUtil.debug("create sms CuccLoginActivity");
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            LogUtil.error("savedInstanceState is null");
        }
        appContext = this.getApplicationContext();
        // Must run before setContentView, because that call replaces the parent's content and the
        // parent's checkbox and submit layout could no longer be found in the window.
        bindViews();
        try {
            // The layout is looked up by name through ResourcesUtil. If this or the decor lookup
            // throws, the activity finishes, yet initView below still runs.
            setContentView(ResourcesUtil.getLayout("ccop_one_login_activity", this));
            // From here on rootView refers to the whole decor view, not the content container that
            // bindViews searched.
            rootView = (ViewGroup) getWindow().getDecorView();
        } catch (Exception e) {
            LogUtil.error("the CuccLoginActivity is null" + e.toString());
            this.finish();
        }
        // initView returns early without styling anything when no AuthUIConfig is set.
        initView();
    }

    @SuppressLint("ResourceType")
    private void bindViews() {
        // The content container still holds the parent's layout at this point, because
        // setContentView has not yet been called.
        rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        if (rootView != null) {
            // The loop overwrites firstCheckBox on every match, so the last CheckBox in
            // depth-first order wins. For example, with checkboxes A then B in the tree, B is
            // kept.
            for (View view : collectChildViews(rootView)) {
                if (view instanceof CheckBox) firstCheckBox = (CheckBox) view;
            }
            // The resource id comes from the name unicom_one_login_submit_layout, resolved against
            // this activity. It is the view that the custom login button clicks later.
            submitLayout = rootView.findViewById(ResourcesUtil.getResId("unicom_one_login_submit_layout", this));
            // The parent's checkbox is left checked. The custom privacyCheckBox is the only box
            // the user sees, and the click handler checks that one.
            firstCheckBox.setChecked(true);
        }
    }

    private void initView() {
        try {
            // Shared config from AuthManager. When it is null, only an error is logged and the
            // page keeps the unstyled layout with no click handlers.
            authUIConfig = AuthManager.getInstance().getAuthUIConfig();
            if (authUIConfig == null) {
                LogUtil.error("authUIConfig is null");
                return;
            }
        } catch (Exception e) {
            // A failure while reading the config finishes the activity, but the styling block
            // below is still attempted.
            this.finish();
        }
        try {
            // Order matters. initViewContent assigns mainLayout, switchView and loginButtonLayout,
            // and initNavigation uses switchView and adds to mainLayout. LayoutAdjuster needs both
            // mainLayout and navLayout, so it runs after both.
            initViewContent();
            initNavigation();
            LayoutAdjuster.adjustLayout(appContext, mainLayout, navLayout);
            // The controls are enabled only after every view field has been assigned. If an
            // earlier step throws, this line is skipped, because the whole block shares one catch.
            enableButtons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * activity 生命周期
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Lifecycle hooks pass this activity and the config to AuthLifecycleHelper. authUIConfig
        // may still be null here if initView returned early.
        AuthLifecycleHelper.onActivityStart(this, authUIConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AuthLifecycleHelper.onActivityResume(this, authUIConfig);
    }

    /**
     * Turns on the custom checkbox, the switch text, the clause text and the login button. The try
     * guards against fields that are still null when initView stopped part way.
     */
    private void enableButtons() {
        //控件可操作
        LogUtil.debug("-----resetEnable-------");
        try {
            privacyCheckBox.setEnabled(true);
            switchView.setEnabled(true);
            clauseView.setEnabled(true);
            loginButtonLayout.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 控件不可操作
     */
    private void disableButtons() {
        // Mirror of enableButtons, called just before the parent submit is clicked so that the
        // custom controls cannot be tapped while the login runs.
        try {
            privacyCheckBox.setEnabled(false);
            switchView.setEnabled(false);
            clauseView.setEnabled(false);
            loginButtonLayout.setEnabled(false);
        } catch (Exception e) {
            LogUtil.error(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 移除注册的自定义控件
     */
    private void removeOtherLoginViews() {
        // Detaches the custom views registered in AuthSdkManager from this activity's layouts.
        // Android will not add a view that still has a parent, so a registered view has to be
        // detached before another layout can take it.
        try {
            HashMap<String, AuthRegisterUIConfig> map = AuthSdkManager.getInstance().getRegisterViews();
            if (null == map) {
                return;
            }
            for (String key : map.keySet()) {
                try {
                    View view = map.get(key).getView();
                    // Root view id 1 means the view was placed in the title bar; any other id
                    // means the main layout. A failure on one entry is caught per key, so the
                    // remaining entries are still removed.
                    if (map.get(key).getRootViewId() == 1) {
                        navLayout.removeView(view);
                    } else {
                        mainLayout.removeView(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * 标题栏 内容初始化
     * 自定义登录试图 渲染
     */
    private void initNavigation() {
        // Styles the background, the title bar, the close buttons, the logo, the switch text and
        // the login button label, and adds the optional other-login view. It reads switchView and
        // mainLayout, so initViewContent must run first.
        LogUtil.debug("-----initViewActivity-------");
        //登录授权页面背景
        bgLayout = findViewById(ResourcesUtil.getResId("gt_one_login_bg_layout", appContext));
        // Background image and all other drawables are resolved from config names by
        // ResourcesUtil.getDrawable.
        bgLayout.setBackgroundResource(ResourcesUtil.getDrawable(authUIConfig.getAuthBGImgPath(), appContext));
        TextView title = findViewById(ResourcesUtil.getResId("gt_one_login_nav_title", appContext));
        //标题栏字体
        title.setText(authUIConfig.getNavText());
        title.setTextColor(authUIConfig.getNavTextColor());
        title.setTextSize(authUIConfig.getNavTextSize());
        title.setTypeface(authUIConfig.getNavTextTypeface());
        //标题栏布局背景
        navLayout = findViewById(ResourcesUtil.getResId("gt_one_login_nav_layout", appContext));
        // GONE removes the title bar from the layout, so its height and colour are skipped. They
        // only matter when the bar is shown.
        if (authUIConfig.isAuthNavGone()) {// 标题栏是否隐藏
            navLayout.setVisibility(View.GONE);
        } else {
            navLayout.setBackgroundColor(authUIConfig.getNavColor());
            if (authUIConfig.isAuthNavTransparent()) {
                // setBackgroundColor installs a colour drawable, and its alpha is zeroed so the
                // bar keeps its height but shows the page behind it.
                navLayout.getBackground().setAlpha(0);
            }

            ViewGroup.LayoutParams navLayoutParams = navLayout.getLayoutParams();
            // Config heights are in dip and are converted to pixels here. Every size and margin in
            // this class goes through DensityUtil.dip2px in the same way.
            navLayoutParams.height = DensityUtil.dip2px(appContext, authUIConfig.getAuthNavHeight());
            navLayout.setLayoutParams(navLayoutParams);
        }
        //标题栏关闭按钮
        navBackButton = findViewById(ResourcesUtil.getResId("gt_one_login_nav_iv", appContext));
        //关闭按钮(X) 是否展示
        dialogBackView = (ImageView) findViewById(ResourcesUtil.getResId("ct_account_nav_goback", appContext));
        // Dialog theme uses the separate close icon, offset from the right by rightMargin.
        // Otherwise the title bar button is used, offset from the left by leftMargin. Only one of
        // the two is ever visible.
        if (authUIConfig.isDialogTheme()) {//是否是弹窗模式
            dialogBackView.setVisibility(View.VISIBLE);
            navBackButton.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the icon's space, so neighbouring views that are
            // positioned relative to it do not shift.
            if (authUIConfig.isNavReturnImgHidden()) {//导航栏左侧关闭按钮是否隐藏
                dialogBackView.setVisibility(View.INVISIBLE);
            } else {
                RelativeLayout.LayoutParams dialogBackParams = (RelativeLayout.LayoutParams) dialogBackView.getLayoutParams();
                dialogBackParams.width = DensityUtil.dip2px(appContext, authUIConfig.getReturnImgWidth());// 导航栏左侧关闭按钮布局尺寸
                dialogBackParams.height = DensityUtil.dip2px(appContext, authUIConfig.getReturnImgHeight());
                dialogBackParams.rightMargin = DensityUtil.dip2px(appContext, authUIConfig.getReturnImgOffsetX());//  导航栏关闭按钮右侧偏移
                dialogBackParams.addRule(RelativeLayout.CENTER_VERTICAL);
                dialogBackView.setLayoutParams(dialogBackParams);
                dialogBackView.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getNavReturnImgPath(), appContext));
                dialogBackView.setOnClickListener(new View.OnClickListener() {//点击返回退出运营商登录授权
                    @Override
                    public void onClick(View v) {
                        LogUtil.debug("CUCC点击返回退出");
                        // The close result is reported before finish, so the listener receives
                        // SDK_AUTH_CLOSE even if the finish transition is still running.
                        CallbackDispatcher.getInstance().onResult(GlobalCode.SDK_AUTH_CLOSE.getCode(),GlobalCode.SDK_AUTH_CLOSE.getMsg());
                        CuccLoginActivity.this.finish();
                    }
                });
            }
        } else {
            dialogBackView.setVisibility(View.GONE);
            navBackButton.setVisibility(View.VISIBLE);
            // A transparent background leaves only the configured image visible on the button.
            navBackButton.setBackgroundColor(Color.TRANSPARENT);
            if (authUIConfig.isNavReturnImgHidden()) {//导航栏左侧关闭按钮是否隐藏
                navBackButton.setVisibility(View.INVISIBLE);
            } else {
                RelativeLayout.LayoutParams navBackParams = (RelativeLayout.LayoutParams) navBackButton.getLayoutParams();
                navBackParams.width = DensityUtil.dip2px(appContext, authUIConfig.getReturnImgWidth());// 导航栏左侧关闭按钮布局尺寸
                navBackParams.height = DensityUtil.dip2px(appContext, authUIConfig.getReturnImgHeight());
                navBackParams.leftMargin = DensityUtil.dip2px(appContext, authUIConfig.getReturnImgOffsetX());//  导航栏左侧关闭按钮偏移
                navBackParams.addRule(RelativeLayout.CENTER_VERTICAL);
                navBackButton.setLayoutParams(navBackParams);

                navBackButton.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getNavReturnImgPath(), appContext));
                navBackButton.setOnClickListener(new View.OnClickListener() {//点击返回退出运营商登录授权
                    @Override
                    public void onClick(View v) {
                        LogUtil.debug("CUCC点击返回退出");
                        CallbackDispatcher.getInstance().onResult(GlobalCode.SDK_AUTH_CLOSE.getCode(),GlobalCode.SDK_AUTH_CLOSE.getMsg());
                        CuccLoginActivity.this.finish();
                    }
                });
            }
        }
        //应用logo
        ImageView loginLogo = (ImageView) findViewById(ResourcesUtil.getResId("gt_one_login_logo", appContext));
        // The logo position follows a rule used again for the switch, number, slogan and login
        // button. A nonzero X offset sets leftMargin and pins the view to the parent's left edge.
        // A Y_B offset of zero pins it to the top with the Y offset as topMargin; otherwise it is
        // pinned to the bottom with Y_B as bottomMargin.
        if (authUIConfig.isLogoHidden()) {//logo图片是否隐藏
            loginLogo.setVisibility(View.INVISIBLE);
        } else {
            loginLogo.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getLogoImgPath(), appContext));
            RelativeLayout.LayoutParams logoViewParams = (RelativeLayout.LayoutParams) loginLogo.getLayoutParams();
            logoViewParams.width = DensityUtil.dip2px(appContext, authUIConfig.getLogoWidthDip());
            logoViewParams.height = DensityUtil.dip2px(appContext, authUIConfig.getLogoHeightDip());
            // Worked case: X=20 and Y_B=0 give ALIGN_PARENT_TOP plus ALIGN_PARENT_LEFT, leftMargin
            // dip2px(20) and topMargin dip2px(Y). X=0 and Y_B=40 give only ALIGN_PARENT_BOTTOM
            // with bottomMargin dip2px(40), and the horizontal position is left to the layout XML.
            if (authUIConfig.getLogoOffsetX() != 0) {//logo  相对偏移 距左
                logoViewParams.leftMargin = DensityUtil.dip2px(appContext, authUIConfig.getLogoOffsetX());
                if (authUIConfig.getLogoOffsetY_B() == 0) {//logo  相对偏移 距顶
                    logoViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    logoViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    logoViewParams.topMargin = DensityUtil.dip2px(appContext, authUIConfig.getLogoOffsetY());
                } else {
                    logoViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    logoViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    logoViewParams.bottomMargin = DensityUtil.dip2px(appContext, authUIConfig.getLogoOffsetY_B());
                }
            } else {
                if (authUIConfig.getLogoOffsetY_B() == 0) {//logo  相对偏移 距顶
                    logoViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    logoViewParams.topMargin = DensityUtil.dip2px(appContext, authUIConfig.getLogoOffsetY());
                } else {
                    logoViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    logoViewParams.bottomMargin = DensityUtil.dip2px(appContext, authUIConfig.getLogoOffsetY_B());
                }
            }
            loginLogo.setLayoutParams(logoViewParams);
        }
        //自定义登录页面  切换账号
        switchView.setTextColor(authUIConfig.getSwitchColor());
        switchView.setText(authUIConfig.getSwitchText());
        switchView.setTextSize(authUIConfig.getSwitchSize());
        switchView.setTypeface(authUIConfig.getSwitchViewTypeface());
        if (authUIConfig.isSwitchAccHidden()) {
            switchView.setVisibility(View.INVISIBLE);
        } else {
            RelativeLayout.LayoutParams switchViewParams = (RelativeLayout.LayoutParams) switchView.getLayoutParams();
            switchViewParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            switchViewParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            if (authUIConfig.getSwitchOffsetX() != 0) {
                switchViewParams.leftMargin = DensityUtil.dip2px(appContext, authUIConfig.getSwitchOffsetX());
                if (authUIConfig.getSwitchOffsetY_B() == 0) {
                    switchViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    switchViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    // For the top-anchored case the top margin comes from getSwitchAccOffsetY,
                    // while the other switch offsets use the getSwitch* getters.
                    switchViewParams.topMargin = DensityUtil.dip2px(appContext, authUIConfig.getSwitchAccOffsetY());
                } else {
                    switchViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    switchViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    switchViewParams.bottomMargin = DensityUtil.dip2px(appContext, authUIConfig.getSwitchOffsetY_B());
                }
            } else {
                if (authUIConfig.getSwitchOffsetY_B() == 0) {
                    switchViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    switchViewParams.topMargin = DensityUtil.dip2px(appContext, authUIConfig.getSwitchAccOffsetY());
                } else {
                    switchViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    switchViewParams.bottomMargin = DensityUtil.dip2px(appContext, authUIConfig.getSwitchOffsetY_B());
                }
            }
            switchView.setLayoutParams(switchViewParams);
        }
        //登录按钮文案
        TextView submitTV = (TextView) findViewById(ResourcesUtil.getResId("gt_one_login_submit_tv", appContext));
        LogUtil.debug("----------" + authUIConfig.getLoginButtonText());
        submitTV.setText(authUIConfig.getLoginButtonText());
        submitTV.setTextColor(authUIConfig.getLoginButtonColor());
        submitTV.setTextSize(authUIConfig.getLogBtnTextSize());
        submitTV.setTypeface(authUIConfig.getLogBtnTextViewTypeface());
        // The other-login view is built by LayoutAdjuster and added last, on top of the main
        // layout's existing children.
        if (authUIConfig.getIsShowOtherLogin()) {
            View otherLogin = LayoutAdjuster.createOtherLoginView(appContext, authUIConfig);
            mainLayout.addView(otherLogin);//登录授权页面第三方登录按钮
        }
    }

    private void initViewContent() {
        // The enter transition is applied at creation time, before any view work. The matching
        // exit transition is applied in finish.
        if (authUIConfig.getIsSettingTransition()) {
            overridePendingTransition(authUIConfig.getStartTransition(), 0);
        }
        LogUtil.debug("-----initViewContent-------");
        // Finds the views the rest of the class relies on. mainLayout, switchView, clauseView,
        // privacyCheckBox and loginButtonLayout are all assigned in this method, and enableButtons
        // and disableButtons use them.
        mainLayout = findViewById(ResourcesUtil.getResId("gt_one_login_main_layout", appContext));
        switchView = findViewById(ResourcesUtil.getResId("gt_one_login_switch_tv", appContext));
        phoneNumberView = findViewById(ResourcesUtil.getResId("gt_one_login_number_tv", appContext));
        clauseView = findViewById(ResourcesUtil.getResId("gt_one_login_param_tv", appContext));
        sloganView = findViewById(ResourcesUtil.getResId("gt_one_login_login_tv", appContext));
        privacyCheckBox = findViewById(ResourcesUtil.getResId("gt_one_login_check", appContext));
        loadingView = findViewById(ResourcesUtil.getResId("gt_one_login_submit_iv", appContext));
        // Loading image: only its drawable and size are set here, from config names and dip
        // values.
        loadingView.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getLoadingView(), appContext));
        // This value is overwritten further down by isPrivacyState. The configured default is what
        // finally shows.
        privacyCheckBox.setChecked(true);
        //登录加载框布局偏移
        RelativeLayout.LayoutParams cuConLayoutParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
        cuConLayoutParams.width = DensityUtil.dip2px(appContext, authUIConfig.getLoadingViewWidth());//加载图片宽
        cuConLayoutParams.rightMargin = DensityUtil.dip2px(appContext, authUIConfig.getLoadingViewOffsetRight());//加载图片距离右侧
        cuConLayoutParams.height = DensityUtil.dip2px(appContext, authUIConfig.getLoadingViewHeight());//加载图片高
        loadingView.setLayoutParams(cuConLayoutParams);
        //条款
        LinearLayout authClauseLayout = (LinearLayout) findViewById(ResourcesUtil.getResId("gt_one_login_privacy_ll", appContext));
        RelativeLayout.LayoutParams authClauseLayoutParam = (RelativeLayout.LayoutParams) authClauseLayout.getLayoutParams();
        authClauseLayoutParam.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        authClauseLayoutParam.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // An X offset of zero centres the clause row horizontally. Any other value aligns it to
        // the left with that offset as leftMargin, for example 16 giving dip2px(16). Y_B works as
        // it does for the logo: zero anchors to the top.
        if (0 == authUIConfig.getPrivacyOffsetX()) {
            authClauseLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            authClauseLayoutParam.addRule(RelativeLayout.ALIGN_LEFT);
            authClauseLayoutParam.leftMargin = DensityUtil.dip2px(appContext, authUIConfig.getPrivacyOffsetX());
        }
        if (authUIConfig.getPrivacyOffsetY_B() == 0) {
            authClauseLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            authClauseLayoutParam.topMargin = DensityUtil.dip2px(appContext, authUIConfig.getPrivacyOffsetY());
        } else {
            authClauseLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            authClauseLayoutParam.bottomMargin = DensityUtil.dip2px(appContext, authUIConfig.getPrivacyOffsetY_B());
        }
        authClauseLayout.setLayoutParams(authClauseLayoutParam);
        //授权页电话号码 与 授权页标语 初始化
        initNumberAndSlogan();
        //授权页 登录按钮初始化
        loginButtonLayout = findViewById(ResourcesUtil.getResId("gt_one_login_submit_layout", appContext));
        // Number and slogan are set up before this point, so by now their layout params are final.
        // The button background comes from the configured image.
        loginButtonLayout.setBackgroundResource(ResourcesUtil.getDrawable(authUIConfig.getLoginImgPath(), appContext));
        RelativeLayout.LayoutParams loginButtonParams = (RelativeLayout.LayoutParams) loginButtonLayout.getLayoutParams();
        loginButtonParams.width = DensityUtil.dip2px(appContext, authUIConfig.getLogBtnWidth());//登录按钮width
        loginButtonParams.height = DensityUtil.dip2px(appContext, authUIConfig.getLogBtnHeight());//登录按钮height

        // A nonzero X offset pins the button to the left with a margin. When X is zero, the button
        // is centred horizontally rather than left to the XML as the logo is.
        if (authUIConfig.getLogBtnOffsetX() != 0) {
            loginButtonParams.leftMargin = DensityUtil.dip2px(appContext, authUIConfig.getLogBtnOffsetX());//登录按钮marginleft
            if (authUIConfig.getLogBtnOffsetY_B() == 0) {
                loginButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                loginButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                loginButtonParams.topMargin = DensityUtil.dip2px(appContext, authUIConfig.getLogBtnOffsetY());//登录按钮margintop
            } else {
                loginButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                loginButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                loginButtonParams.bottomMargin = DensityUtil.dip2px(appContext, authUIConfig.getLogBtnOffsetY_B());//登录按钮marginbottom
            }

        } else {
            loginButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            if (authUIConfig.getLogBtnOffsetY_B() == 0) {
                loginButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                loginButtonParams.topMargin = DensityUtil.dip2px(appContext, authUIConfig.getLogBtnOffsetY());
            } else {
                loginButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                loginButtonParams.bottomMargin = DensityUtil.dip2px(appContext, authUIConfig.getLogBtnOffsetY_B());
            }
        }
        loginButtonLayout.setLayoutParams(loginButtonParams);
        // The switch text hands its click straight to the config-supplied listener, with no checks
        // of its own.
        switchView.setOnClickListener(authUIConfig.getLoginOtherClick());
        loginButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The custom checkbox gates login. When it is unchecked, only a Toast with the
                // configured text is shown and nothing is disabled.
                if (!privacyCheckBox.isChecked()) {//未选择同意
                    LogUtil.debug("未选择同意");
                    Toast.makeText(appContext, authUIConfig.getPrivacyUnCheckedToastText(), Toast.LENGTH_SHORT).show();
                } else {
                    // Disables the custom controls, then clicks the parent's hidden submit layout,
                    // so the parent carries out the request. submitLayout is the view captured in
                    // bindViews.
                    disableButtons();
                    LogUtil.debug("--request cucc---");
                    // 触发联通 SDK 自带的登录按钮
                    submitLayout.performClick();
                }
            }
        });
        privacyCheckBox.setButtonDrawable(ResourcesUtil.getDrawable(authUIConfig.getCtCheckedSelectImgPath(), appContext));//选择框
        // The configured initial state replaces the true set earlier. For example, isPrivacyState
        // false leaves the box unchecked on first display.
        if (authUIConfig.isPrivacyState()) {//选择框状态
            privacyCheckBox.setChecked(true);
        } else {
            privacyCheckBox.setChecked(false);
        }
        privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        privacyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.debug("checkbox click");
            }

        });
    }

    /**
     * 登录页面 电话号码与 标语初始化
     */
    private void initNumberAndSlogan() {
        // The number shown is read from SpUtil under the key cucc_fake_mobile. When the key is
        // missing, the empty default is used and the view has no text.
        String mobile = (String)SpUtil.get(appContext, "cucc_fake_mobile", "");
        LogUtil.debug("mobile:"+mobile);
        phoneNumberView.setText(mobile);
        phoneNumberView.setTypeface(authUIConfig.getNumberViewTypeface());//手机号码字体
        phoneNumberView.setTextColor(authUIConfig.getNumberColor());//手机号码字体颜色
        phoneNumberView.setTextSize(authUIConfig.getNumberSize());//手机号码字体大小
        RelativeLayout.LayoutParams numberLayoutParams = (RelativeLayout.LayoutParams) phoneNumberView.getLayoutParams();
        numberLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        numberLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // The same X and Y_B placement rule as the logo is applied to the number view.
        if (authUIConfig.getNumFieldOffsetX() != 0) {//手机号码 相对偏移 左边距
            numberLayoutParams.leftMargin = DensityUtil.dip2px(appContext, authUIConfig.getNumFieldOffsetX());//手机号码相对偏移左边距
            if (authUIConfig.getNumFieldOffsetY_B() == 0) {
                numberLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                numberLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                numberLayoutParams.topMargin = DensityUtil.dip2px(appContext, authUIConfig.getNumFieldOffsetY());
            } else {
                numberLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                numberLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                numberLayoutParams.bottomMargin = DensityUtil.dip2px(appContext, authUIConfig.getNumFieldOffsetY_B());
            }
        } else {
            if (authUIConfig.getNumFieldOffsetY_B() == 0) {
                numberLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                numberLayoutParams.topMargin = DensityUtil.dip2px(appContext, authUIConfig.getNumFieldOffsetY());
            } else {
                numberLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                numberLayoutParams.bottomMargin = DensityUtil.dip2px(appContext, authUIConfig.getNumFieldOffsetY_B());
            }
        }
        phoneNumberView.setLayoutParams(numberLayoutParams);
        sloganView.setTextColor(authUIConfig.getSloganColor());
        sloganView.setTextSize(authUIConfig.getSloganSize());
        sloganView.setTypeface(authUIConfig.getSloganViewTypeface());
        RelativeLayout.LayoutParams sloganParams = (RelativeLayout.LayoutParams) sloganView.getLayoutParams();
        sloganParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        sloganParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // The slogan follows the same placement rule, with its own offsets.
        if (authUIConfig.getSloganOffsetX() != 0) {
            sloganParams.leftMargin = DensityUtil.dip2px(appContext, authUIConfig.getSloganOffsetX());
            if (authUIConfig.getSloganOffsetY_B() == 0) {
                sloganParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                sloganParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                sloganParams.topMargin = DensityUtil.dip2px(appContext, authUIConfig.getSloganOffsetY());
            } else {
                sloganParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                sloganParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                sloganParams.bottomMargin = DensityUtil.dip2px(appContext, authUIConfig.getSloganOffsetY_B());
            }
        } else {
            if (authUIConfig.getSloganOffsetY_B() == 0) {
                sloganParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                sloganParams.topMargin = DensityUtil.dip2px(appContext, authUIConfig.getSloganOffsetY());
            } else {
                sloganParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                sloganParams.bottomMargin = DensityUtil.dip2px(appContext, authUIConfig.getSloganOffsetY_B());
            }
        }
        sloganView.setLayoutParams(sloganParams);
        clauseView.setTextColor(authUIConfig.getBaseClauseColor());
        clauseView.setTextSize(authUIConfig.getPrivacyClausetextSize());
        // Slogan text is fixed here, not taken from config. Only its colour, size, font and
        // position come from AuthUIConfig.
        sloganView.setText("中国联通提供认证服务");
        //登录授权页面底部用户协议文案
        AgreementLinkHelper.setAgreementText(clauseView,"《联通统一认证服务条款》",
                "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                ,authUIConfig,appContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports SDK_AUTH_CLOSE and finishes here, before any other back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CallbackDispatcher.getInstance().onResult(GlobalCode.SDK_AUTH_CLOSE.getCode(),GlobalCode.SDK_AUTH_CLOSE.getMsg());
            finish();
        }
        // Returns false for every key, including back after it has been handled above.
        return false;
    }

    /**
     * 系统返回键返回时调用的接口
     */
    @Override
    public void onBackPressed() {
        // The parent's back handling runs first; the close result is reported afterwards.
        super.onBackPressed();
        LogUtil.debug("CUCC onBackPressed 返回退出");
        CallbackDispatcher.getInstance().onResult(GlobalCode.SDK_AUTH_CLOSE.getCode(),GlobalCode.SDK_AUTH_CLOSE.getMsg());
    }

    @Override
    public void finish() {
        // The exit transition is set after super.finish so that it applies to this close. The null
        // check covers the early finish in onCreate, which happens before initView assigns
        // authUIConfig.
        super.finish();
        if (authUIConfig != null && authUIConfig.getIsSettingTransition()) {
            overridePendingTransition(0, authUIConfig.getFinishTransition());
        }
    }

    @Override
    protected void onDestroy() {
        // Registered views are detached before super.onDestroy, while navLayout and mainLayout are
        // still set. Any failure is logged and does not stop the parent's teardown.
        try {
            if (null != dialog) {
                dialog = null;
            }
            // Uses navLayout and mainLayout as assigned during initView. If either is null, the
            // error is caught per entry.
            removeOtherLoginViews();
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
        super.onDestroy();
    }
}
