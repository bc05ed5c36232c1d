/*
 * Restyles the SSO SDK's login authorization screen by subclassing its LoginAuthActivity: it keeps
 * references to two of the SDK's own views and to the last CheckBox it finds, then swaps in its
 * own layout and styles it from the AuthUIConfig held by AuthManager. onCreate runs findViews on
 * the SDK's layout, then setContentView, then initAuthView, which calls initContentViews,
 * initNavigationViews, LayoutAdjuster.addRegisterViews and enableViews in that order. When the
 * user taps the custom submit area with the privacy box ticked, the click is forwarded to the
 * SDK's stored trigger view, so the SDK itself still carries out the login. The back key, back
 * press and return buttons report SDK_AUTH_CLOSE through CallbackDispatcher; finish applies the
 * configured exit animation, and onDestroy detaches the views registered with AuthSdkManager.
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

import com.cloopen.okl.sdk.core.AuthManager;
import com.cloopen.okl.sdk.core.CallbackDispatcher;
import com.cloopen.okl.sdk.manager.AuthSdkManager;
import com.cloopen.okl.sdk.config.AuthRegisterUIConfig;
import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.helper.AgreementLinkHelper;
import com.cloopen.okl.sdk.helper.AuthLifecycleHelper;
import com.cloopen.okl.sdk.layout.LayoutAdjuster;
import com.cloopen.okl.sdk.utils.DensityUtil;
import com.cloopen.okl.sdk.utils.GlobalCode;
import com.cloopen.okl.sdk.utils.LogUtil;
import com.cloopen.okl.sdk.utils.ResourcesUtil;
import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.cmic.sso.sdk.widget.LoadingImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CmccLoginActivity extends LoginAuthActivity {

    /**
     * Loaded once in initAuthView and stays null if AuthManager returns none, which is why finish
     * checks it before use.
     */
    private AuthUIConfig authUIConfig;
    /**
     * First holds the content frame that findViews searches, then is overwritten with the window's
     * decor view once setContentView has run.
     */
    private ViewGroup contentGroup;
    /**
     * These and loginTriggerLayout are views of the SDK's original screen, found by literal ids
     * before that screen is replaced; they are read or clicked later but are no longer part of the
     * shown layout.
     */
    private TextView mobileTextView;
    private RelativeLayout loginTriggerLayout;
    /**
     * Last CheckBox of the SDK's original layout in traversal order, ticked in findViews; it is a
     * different view from privacyCheckBox, which is the box the user actually sees.
     */
    private CheckBox defaultCheckBox;
    private ImageButton navReturnButton;
    private RelativeLayout navLayout;
    private RelativeLayout backgroundLayout;
    private RelativeLayout mainLayout;
    private TextView switchTextView;
    private TextView numberTextView;
    private TextView clauseTextView;
    private TextView sloganTextView;
    private CheckBox privacyCheckBox;
    private LoadingImageView loadingImageView;
    private RelativeLayout submitLayout;
    private CommonDialog commonDialog;

    private Context appContext;
    /**
     * Return image used instead of navReturnButton when the dialog theme is on.
     */
    private ImageView dialogReturnImage;


    /**
     * Collects every view below parent in depth-first pre-order, leaving out parent itself: a root
     * with children A (which holds A1) and B yields [A, A1, B]. A parent that is not a ViewGroup
     * gives an empty list.
     */
    private static List<View> getAllDescendants(View parent) {
        List<View> descendants = new ArrayList<View>();
        if (parent instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) parent;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View child = vp.getChildAt(i);
                descendants.add(child);
                // 再次 调用本身（遍历子控件）
                descendants.addAll(getAllDescendants(child));
            }
        }
        return descendants;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug("create sms CmccLoginActivity");
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            LogUtil.error("savedInstanceState is null");
        }
        // Application context used for every resource lookup and dp conversion below.
        appContext = getApplicationContext();
        // findViews must run before setContentView, because it searches the SDK's inflated screen,
        // whose views setContentView removes from the content frame.
        findViews();

        try {
            // Inflates this screen's own layout by name; if that throws, the catch finishes the
            // activity.
            setContentView(ResourcesUtil.getLayout("ccop_one_login_activity", this));
            contentGroup = (ViewGroup) getWindow().getDecorView();
        } catch (Exception e) {
            LogUtil.error("the CmccLoginActivity is null" + e.toString());
            finish();
        }
        // initAuthView looks up views in the layout just set, so it has to follow setContentView.
        initAuthView();
    }

    @SuppressLint("ResourceType")
    private void findViews() {
        // At this point the content frame still holds the SDK's screen, so only the SDK's views
        // are searched.
        contentGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentGroup != null) {
            List<View> controls = getAllDescendants(contentGroup);
            // There is no break, so when several CheckBoxes exist the last one in traversal order
            // is the one kept.
            for (View view : controls) {
                if (view instanceof CheckBox) {
                    defaultCheckBox = (CheckBox) view;
                }
            }
            // Literal ids passed to findViewById, which is why the method carries the ResourceType
            // lint suppression.
            mobileTextView = (TextView) contentGroup.findViewById(30583);
            loginTriggerLayout = (RelativeLayout) contentGroup.findViewById(17476);
            // Ticks the SDK's own box; consent from the user is checked separately on
            // privacyCheckBox in the submit listener.
            defaultCheckBox.setChecked(true);
        }
    }

    /**
     * Fetches the UI config and builds the screen from it; a null config returns before any
     * styling, leaving the layout as inflated.
     */
    private void initAuthView() {

        try {
            authUIConfig = AuthManager.getInstance().getAuthUIConfig();
            if (authUIConfig == null) {
                LogUtil.error("authUIConfig is null");
                return;
            }
        } catch (Exception e) {
            finish();
        }

        // Order matters: initContentViews sets mainLayout and switchTextView, initNavigationViews
        // then uses switchTextView and sets navLayout, and registered views can only be added once
        // both layouts are set.
        try {
            initContentViews();
            initNavigationViews();
            LayoutAdjuster.addRegisterViews(appContext, mainLayout, navLayout);
            enableViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // authUIConfig can still be null here when initAuthView returned early; it is passed on as
        // is.
        AuthLifecycleHelper.applyOnStart(this, authUIConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AuthLifecycleHelper.applyOnResume(this, authUIConfig);
    }

    /**
     * Turns the four interactive views on; in this class it is called only once, at the end of
     * setup.
     */
    private void enableViews() {
        LogUtil.debug("-----resetEnable-------");

        try {
            privacyCheckBox.setEnabled(true);
            switchTextView.setEnabled(true);
            clauseTextView.setEnabled(true);
            submitLayout.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on submit so the switch text, clause text, checkbox and submit area cannot be used
     * again while the SDK trigger runs; a view still null from a failed setup ends up in the
     * catch.
     */
    private void disableViews() {
        try {
            privacyCheckBox.setEnabled(false);
            switchTextView.setEnabled(false);
            clauseTextView.setEnabled(false);
            submitLayout.setEnabled(false);
        } catch (Exception e) {
            LogUtil.error(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Detaches each view registered with AuthSdkManager from this activity's layouts: a root view
     * id of 1 maps to navLayout, any other value to mainLayout.
     */
    private void removeCustomViews() {
        try {
            HashMap<String, AuthRegisterUIConfig> authRegisterViewConfigs = AuthSdkManager.getInstance().getRegisterUIConfigs();
            if (authRegisterViewConfigs == null) {
                return;
            }
            for (String key : authRegisterViewConfigs.keySet()) {
                // A try per entry, so a null entry or an unset layout skips only that view and the
                // loop carries on.
                try {
                    View view = authRegisterViewConfigs.get(key).getView();
                    if (authRegisterViewConfigs.get(key).getRootViewId() == 1) {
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
     * Styles the background, navigation bar, return button, logo, switch text and login button
     * label; it relies on switchTextView and mainLayout already being set by initContentViews.
     */
    private void initNavigationViews() {

        LogUtil.debug("-----initViewActivity-------");

        backgroundLayout = findViewById(ResourcesUtil.getResId("gt_one_login_bg_layout", appContext));
        backgroundLayout.setBackgroundResource(ResourcesUtil.getDrawable(authUIConfig.getAuthBGImgPath(), appContext));
        TextView useOtherTextView = findViewById(ResourcesUtil.getResId("gt_one_login_nav_title", appContext));
        useOtherTextView.setText(authUIConfig.getNavText());
        useOtherTextView.setTextColor(authUIConfig.getNavTextColor());
        useOtherTextView.setTextSize(authUIConfig.getNavTextSize());
        useOtherTextView.setTypeface(authUIConfig.getNavTextTypeface());
        navLayout = findViewById(ResourcesUtil.getResId("gt_one_login_nav_layout", appContext));

        // GONE removes the bar's space entirely, while the hidden return button, logo and switch
        // text below use INVISIBLE, which keeps their space in the layout.
        if (authUIConfig.isAuthNavGone()) {
            navLayout.setVisibility(View.GONE);
        } else {
            navLayout.setBackgroundColor(authUIConfig.getNavColor());
            // Alpha 0 on the color drawable just set makes the bar see-through while it keeps its
            // configured height.
            if (authUIConfig.isAuthNavTransparent()) {
                navLayout.getBackground().setAlpha(0);
            }
            ViewGroup.LayoutParams navLayoutParams = navLayout.getLayoutParams();
            // Heights, widths and offsets from config are in dp and go through dp2px before they
            // land in layout params.
            navLayoutParams.height = DensityUtil.dp2px(appContext, authUIConfig.getAuthNavHeight());
            navLayout.setLayoutParams(navLayoutParams);
        }

        navReturnButton = findViewById(ResourcesUtil.getResId("gt_one_login_nav_iv", appContext));
        dialogReturnImage = findViewById(ResourcesUtil.getResId("ct_account_nav_goback", appContext));

        // In the dialog theme the separate return image is shown and offset from the right edge;
        // otherwise navReturnButton is used and offset from the left edge.
        if (authUIConfig.isDialogTheme()) {
            //判断是否是弹窗模式
            dialogReturnImage.setVisibility(View.VISIBLE);
            navReturnButton.setVisibility(View.GONE);
            if (authUIConfig.isNavReturnImgHidden()) {
                dialogReturnImage.setVisibility(View.INVISIBLE);
            } else {
                RelativeLayout.LayoutParams navReturnButtonLayoutParams = ((RelativeLayout.LayoutParams) dialogReturnImage.getLayoutParams());
                navReturnButtonLayoutParams.width = DensityUtil.dp2px(appContext, authUIConfig.getReturnImgWidth());
                navReturnButtonLayoutParams.height = DensityUtil.dp2px(appContext, authUIConfig.getReturnImgHeight());
                navReturnButtonLayoutParams.rightMargin = DensityUtil.dp2px(appContext, authUIConfig.getReturnImgOffsetX());
                navReturnButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                dialogReturnImage.setLayoutParams(navReturnButtonLayoutParams);
                dialogReturnImage.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getNavReturnImgPath(), appContext));
                dialogReturnImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.debug("CMCC点击返回退出");
                        // Reports the close to the host app before finishing, the same as the back
                        // key does.
                        CallbackDispatcher.getInstance().dispatch(GlobalCode.SDK_AUTH_CLOSE.getCode(), GlobalCode.SDK_AUTH_CLOSE.getMsg());
                        finish();
                    }
                });
            }
        } else {
            dialogReturnImage.setVisibility(View.GONE);
            navReturnButton.setVisibility(View.VISIBLE);
            // Clears the ImageButton's default background so only the configured image shows.
            navReturnButton.setBackgroundColor(Color.TRANSPARENT);
            if (authUIConfig.isNavReturnImgHidden()) {
                navReturnButton.setVisibility(View.INVISIBLE);
            } else {
                RelativeLayout.LayoutParams navReturnButtonLayoutParams = ((RelativeLayout.LayoutParams) navReturnButton.getLayoutParams());
                navReturnButtonLayoutParams.width = DensityUtil.dp2px(appContext, authUIConfig.getReturnImgWidth());
                navReturnButtonLayoutParams.height = DensityUtil.dp2px(appContext, authUIConfig.getReturnImgHeight());
                navReturnButtonLayoutParams.leftMargin = DensityUtil.dp2px(appContext, authUIConfig.getReturnImgOffsetX());
                navReturnButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                navReturnButton.setLayoutParams(navReturnButtonLayoutParams);
                navReturnButton.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getNavReturnImgPath(), appContext));
                navReturnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.debug("CMCC点击返回退出");
                        CallbackDispatcher.getInstance().dispatch(GlobalCode.SDK_AUTH_CLOSE.getCode(), GlobalCode.SDK_AUTH_CLOSE.getMsg());
                        finish();
                    }
                });
            }
        }

        ImageView logoImageView = findViewById(ResourcesUtil.getResId("gt_one_login_logo", appContext));
        // Placement pattern, repeated for switch text, number and slogan: a non-zero OffsetX sets
        // a left margin and aligns to the parent's left; an OffsetY_B of 0 pins to the top by
        // OffsetY, otherwise to the bottom by OffsetY_B. E.g. OffsetX 0, OffsetY 100, OffsetY_B 0
        // gives ALIGN_PARENT_TOP with a 100 dp top margin, while OffsetY_B 40 ignores OffsetY and
        // pins the view 40 dp above the bottom.
        if (authUIConfig.isLogoHidden()) {
            logoImageView.setVisibility(View.INVISIBLE);
        } else {
            logoImageView.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getLogoImgPath(), appContext));
            RelativeLayout.LayoutParams logoImageViewLayoutParams = ((RelativeLayout.LayoutParams) logoImageView.getLayoutParams());
            logoImageViewLayoutParams.width = DensityUtil.dp2px(appContext, authUIConfig.getLogoWidthDip());
            logoImageViewLayoutParams.height = DensityUtil.dp2px(appContext, authUIConfig.getLogoHeightDip());

            if (authUIConfig.getLogoOffsetX() != 0) {
                logoImageViewLayoutParams.leftMargin = DensityUtil.dp2px(appContext, authUIConfig.getLogoOffsetX());
                if (authUIConfig.getLogoOffsetY_B() == 0) {
                    logoImageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    logoImageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    logoImageViewLayoutParams.topMargin = DensityUtil.dp2px(appContext, authUIConfig.getLogoOffsetY());
                } else {
                    logoImageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    logoImageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    logoImageViewLayoutParams.bottomMargin = DensityUtil.dp2px(appContext, authUIConfig.getLogoOffsetY_B());
                }
            } else {
                if (authUIConfig.getLogoOffsetY_B() == 0) {
                    logoImageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    logoImageViewLayoutParams.topMargin = DensityUtil.dp2px(appContext, authUIConfig.getLogoOffsetY());
                } else {
                    logoImageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    logoImageViewLayoutParams.bottomMargin = DensityUtil.dp2px(appContext, authUIConfig.getLogoOffsetY_B());
                }
            }

            logoImageView.setLayoutParams(logoImageViewLayoutParams);
        }
        // Text styling is applied even when the switch is hidden; hiding uses INVISIBLE, so the
        // view keeps its place.
        switchTextView.setTextColor(authUIConfig.getSwitchColor());
        switchTextView.setText(authUIConfig.getSwitchText());
        switchTextView.setTextSize(authUIConfig.getSwitchSize());
        switchTextView.setTypeface(authUIConfig.getSwitchViewTypeface());

        if (authUIConfig.isSwitchAccHidden()) {
            switchTextView.setVisibility(View.INVISIBLE);
        } else {
            // WRAP_CONTENT in both directions, so the configured text and size alone decide the
            // view's size.
            RelativeLayout.LayoutParams switchTextViewLayoutParams = (RelativeLayout.LayoutParams) switchTextView.getLayoutParams();
            switchTextViewLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            switchTextViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

            if (authUIConfig.getSwitchOffsetX() != 0) {
                switchTextViewLayoutParams.leftMargin = DensityUtil.dp2px(appContext, authUIConfig.getSwitchOffsetX());
                if (authUIConfig.getSwitchOffsetY_B() == 0) {
                    switchTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    switchTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    switchTextViewLayoutParams.topMargin = DensityUtil.dp2px(appContext, authUIConfig.getSwitchAccOffsetY());
                } else {
                    switchTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    switchTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    switchTextViewLayoutParams.bottomMargin = DensityUtil.dp2px(appContext, authUIConfig.getSwitchOffsetY_B());
                }
            } else {
                if (authUIConfig.getSwitchOffsetY_B() == 0) {
                    switchTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    switchTextViewLayoutParams.topMargin = DensityUtil.dp2px(appContext, authUIConfig.getSwitchAccOffsetY());
                } else {
                    switchTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    switchTextViewLayoutParams.bottomMargin = DensityUtil.dp2px(appContext, authUIConfig.getSwitchOffsetY_B());
                }
            }
            switchTextView.setLayoutParams(switchTextViewLayoutParams);
        }

        TextView logTextView = findViewById(ResourcesUtil.getResId("gt_one_login_submit_tv", appContext));
        LogUtil.debug("----------" + authUIConfig.getLoginButtonText());
        logTextView.setText(authUIConfig.getLoginButtonText());
        logTextView.setTextColor(authUIConfig.getLoginButtonColor());
        logTextView.setTextSize(authUIConfig.getLogBtnTextSize());
        logTextView.setTypeface(authUIConfig.getLogBtnTextViewTypeface());

        // The other-login view is built by LayoutAdjuster and appended last to mainLayout, after
        // the views already placed there.
        if (authUIConfig.getIsShowOtherLogin()) {
            mainLayout.addView(LayoutAdjuster.createOtherLoginView(appContext, authUIConfig));
        }
    }

    /**
     * Finds the main content views, sizes and places the loading image, privacy row, number,
     * slogan and submit area, and wires the submit and privacy listeners.
     */
    private void initContentViews() {
        if (authUIConfig.getIsSettingTransition()) {
            // Sets only the entry animation; 0 means no animation for the outgoing screen.
            overridePendingTransition(authUIConfig.getStartTransition(), 0);
        }

        LogUtil.debug("-----initViewContent-------");

        mainLayout = findViewById(ResourcesUtil.getResId("gt_one_login_main_layout", appContext));
        switchTextView = findViewById(ResourcesUtil.getResId("gt_one_login_switch_tv", appContext));
        numberTextView = findViewById(ResourcesUtil.getResId("gt_one_login_number_tv", appContext));
        clauseTextView = findViewById(ResourcesUtil.getResId("gt_one_login_param_tv", appContext));
        sloganTextView = findViewById(ResourcesUtil.getResId("gt_one_login_login_tv", appContext));
        privacyCheckBox = findViewById(ResourcesUtil.getResId("gt_one_login_check", appContext));
        loadingImageView = findViewById(ResourcesUtil.getResId("gt_one_login_submit_iv", appContext));
        // The loading image is sized from config and pushed in from its right side by a right
        // margin.
        loadingImageView.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getLoadingView(), appContext));
        RelativeLayout.LayoutParams loadImageParams = (RelativeLayout.LayoutParams) loadingImageView.getLayoutParams();
        loadImageParams.width = DensityUtil.dp2px(appContext, authUIConfig.getLoadingViewWidth());
        loadImageParams.rightMargin = DensityUtil.dp2px(appContext, authUIConfig.getLoadingViewOffsetRight());
        loadImageParams.height = DensityUtil.dp2px(appContext, authUIConfig.getLoadingViewHeight());
        loadingImageView.setLayoutParams(loadImageParams);

        LinearLayout privacyLinearLayout = (LinearLayout) findViewById(ResourcesUtil.getResId("gt_one_login_privacy_ll", appContext));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) privacyLinearLayout.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        // Privacy row: an OffsetX of 0 centers it horizontally and any other value uses a left
        // margin; top or bottom placement follows OffsetY_B as for the other views.
        if (authUIConfig.getPrivacyOffsetX() == 0) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
            layoutParams.leftMargin = DensityUtil.dp2px(appContext, authUIConfig.getPrivacyOffsetX());
        }

        if (authUIConfig.getPrivacyOffsetY_B() == 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.topMargin = DensityUtil.dp2px(appContext, authUIConfig.getPrivacyOffsetY());
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin = DensityUtil.dp2px(appContext, authUIConfig.getPrivacyOffsetY_B());
        }
        privacyLinearLayout.setLayoutParams(layoutParams);
        // Needs numberTextView, sloganTextView and clauseTextView, found above, and mobileTextView
        // from findViews.
        initNumberAndSlogan();

        submitLayout = findViewById(ResourcesUtil.getResId("gt_one_login_submit_layout", appContext));
        submitLayout.setBackgroundResource(ResourcesUtil.getDrawable(authUIConfig.getLoginImgPath(), appContext));

        RelativeLayout.LayoutParams submitLayoutParams = (RelativeLayout.LayoutParams) submitLayout.getLayoutParams();
        submitLayoutParams.width = DensityUtil.dp2px(appContext, authUIConfig.getLogBtnWidth());
        submitLayoutParams.height = DensityUtil.dp2px(appContext, authUIConfig.getLogBtnHeight());
        // Unlike the other views, a zero OffsetX here centers the submit area horizontally instead
        // of adding no horizontal rule.
        if (authUIConfig.getLogBtnOffsetX() != 0) {
            submitLayoutParams.leftMargin = DensityUtil.dp2px(appContext, authUIConfig.getLogBtnOffsetX());
            if (authUIConfig.getLogBtnOffsetY_B() == 0) {
                submitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                submitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                submitLayoutParams.topMargin = DensityUtil.dp2px(appContext, authUIConfig.getLogBtnOffsetY());
            } else {
                submitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                submitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                submitLayoutParams.bottomMargin = DensityUtil.dp2px(appContext, authUIConfig.getLogBtnOffsetY_B());
            }
        } else {
            submitLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            if (authUIConfig.getLogBtnOffsetY_B() == 0) {
                submitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                submitLayoutParams.topMargin = DensityUtil.dp2px(appContext, authUIConfig.getLogBtnOffsetY());
            } else {
                submitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                submitLayoutParams.bottomMargin = DensityUtil.dp2px(appContext, authUIConfig.getLogBtnOffsetY_B());
            }
        }
        submitLayout.setLayoutParams(submitLayoutParams);

        // The switch text runs whatever listener the host app supplied in config.
        switchTextView.setOnClickListener(authUIConfig.getLoginOtherClick());
        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unticked consent only shows the configured toast; nothing is forwarded and the
                // views stay enabled.
                if (!privacyCheckBox.isChecked()) {
                    LogUtil.debug("未选择同意");
                    Toast.makeText(appContext, authUIConfig.getPrivacyUnCheckedToastText(), Toast.LENGTH_SHORT).show();
                } else {
                    // Views are disabled before the forward, so further taps on the submit area
                    // cannot reach the trigger again.
                    disableViews();
                    LogUtil.debug("--request cmcc---");
                    // forward the click to the SDK's own hidden login trigger
                    loginTriggerLayout.performClick();
                }
            }
        });

        // The checkbox gets the configured selector drawable, and its starting tick follows the
        // config's privacy state.
        privacyCheckBox.setButtonDrawable(ResourcesUtil.getDrawable(authUIConfig.getCtCheckedSelectImgPath(), appContext));
        if (authUIConfig.isPrivacyState()) {
            privacyCheckBox.setChecked(true);
        } else {
            privacyCheckBox.setChecked(false);
        }

        // Neither listener changes login state.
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
     * Copies the number text the SDK put in its own view into the styled number field; it is read
     * once, so later changes to the SDK view do not show here.
     */
    private void initNumberAndSlogan() {

        String mobile = mobileTextView.getText().toString();
        LogUtil.debug("mobile:" + mobile);
        numberTextView.setText(mobile);
        numberTextView.setTypeface(authUIConfig.getNumberViewTypeface());
        numberTextView.setTextColor(authUIConfig.getNumberColor());
        numberTextView.setTextSize(authUIConfig.getNumberSize());


        RelativeLayout.LayoutParams numberTextViewLayoutParams = (RelativeLayout.LayoutParams) numberTextView.getLayoutParams();
        numberTextViewLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        numberTextViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        // Same offset pattern as the logo; e.g. OffsetX 20, OffsetY 150 and OffsetY_B 0 give
        // ALIGN_PARENT_TOP and ALIGN_PARENT_LEFT with a 20 dp left margin and a 150 dp top margin.
        if (authUIConfig.getNumFieldOffsetX() != 0) {
            numberTextViewLayoutParams.leftMargin = DensityUtil.dp2px(appContext, authUIConfig.getNumFieldOffsetX());
            if (authUIConfig.getNumFieldOffsetY_B() == 0) {
                numberTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                numberTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                numberTextViewLayoutParams.topMargin = DensityUtil.dp2px(appContext, authUIConfig.getNumFieldOffsetY());
            } else {
                numberTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                numberTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                numberTextViewLayoutParams.bottomMargin = DensityUtil.dp2px(appContext, authUIConfig.getNumFieldOffsetY_B());
            }
        } else {
            if (authUIConfig.getNumFieldOffsetY_B() == 0) {
                numberTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                numberTextViewLayoutParams.topMargin = DensityUtil.dp2px(appContext, authUIConfig.getNumFieldOffsetY());
            } else {
                numberTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                numberTextViewLayoutParams.bottomMargin = DensityUtil.dp2px(appContext, authUIConfig.getNumFieldOffsetY_B());
            }
        }
        numberTextView.setLayoutParams(numberTextViewLayoutParams);

        sloganTextView.setTextColor(authUIConfig.getSloganColor());
        sloganTextView.setTextSize(authUIConfig.getSloganSize());
        sloganTextView.setTypeface(authUIConfig.getSloganViewTypeface());

        RelativeLayout.LayoutParams sloganTextViewLayoutParams = (RelativeLayout.LayoutParams) sloganTextView.getLayoutParams();
        sloganTextViewLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        sloganTextViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        if (authUIConfig.getSloganOffsetX() != 0) {
            sloganTextViewLayoutParams.leftMargin = DensityUtil.dp2px(appContext, authUIConfig.getSloganOffsetX());
            if (authUIConfig.getSloganOffsetY_B() == 0) {
                sloganTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                sloganTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                sloganTextViewLayoutParams.topMargin = DensityUtil.dp2px(appContext, authUIConfig.getSloganOffsetY());
            } else {
                sloganTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                sloganTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                sloganTextViewLayoutParams.bottomMargin = DensityUtil.dp2px(appContext, authUIConfig.getSloganOffsetY_B());
            }
        } else {
            if (authUIConfig.getSloganOffsetY_B() == 0) {
                sloganTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                sloganTextViewLayoutParams.topMargin = DensityUtil.dp2px(appContext, authUIConfig.getSloganOffsetY());
            } else {
                sloganTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                sloganTextViewLayoutParams.bottomMargin = DensityUtil.dp2px(appContext, authUIConfig.getSloganOffsetY_B());
            }
        }

        sloganTextView.setLayoutParams(sloganTextViewLayoutParams);

        // Clause color and size are set before AgreementLinkHelper builds the agreement text,
        // which also receives the config.
        clauseTextView.setTextColor(authUIConfig.getBaseClauseColor());
        clauseTextView.setTextSize(authUIConfig.getPrivacyClausetextSize());

        // The slogan and the clause title and link are fixed strings here, not taken from config.
        sloganTextView.setText("中国移动提供认证服务");
        AgreementLinkHelper.setAgreementText(clauseTextView ,"《中国移动认证服务条款》", "http://wap.cmpassport.com/resources/html/contract.html", authUIConfig, appContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports SDK_AUTH_CLOSE and finishes; returning false for every key means no
        // key event is marked as handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CallbackDispatcher.getInstance().dispatch(GlobalCode.SDK_AUTH_CLOSE.getCode(), GlobalCode.SDK_AUTH_CLOSE.getMsg());
            finish();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the close is reported to the host app.
        super.onBackPressed();
        LogUtil.debug("CMCC onBackPressed 返回退出");
        CallbackDispatcher.getInstance().dispatch(GlobalCode.SDK_AUTH_CLOSE.getCode(), GlobalCode.SDK_AUTH_CLOSE.getMsg());
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to follow finish to apply to this exit; the null check
        // covers finish calls made before the config is loaded, such as the failed-layout path in
        // onCreate.
        if (authUIConfig != null && authUIConfig.getIsSettingTransition()) {
            overridePendingTransition(0, authUIConfig.getFinishTransition());
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the dialog reference and detaches registered views before the framework's own
        // teardown in super.onDestroy.
        try {
            if (commonDialog != null) {
                commonDialog = null;
            }
            removeCustomViews();
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
        super.onDestroy();
    }
}
