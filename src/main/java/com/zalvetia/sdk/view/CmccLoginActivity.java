/*
 * Shows a one-tap login authorization screen on top of the base LoginAuthActivity. The base
 * activity's own layout is hidden, but its root layout, number text and checkbox are kept. A
 * replacement layout is then shown and styled from a LoginUIConfig. The call order is onCreate,
 * initViews, bindListeners, recordAuthPageStart and then applyUiConfig; applyUiConfig runs again
 * when the orientation changes, and each run first removes the views the previous run added. A
 * login click with the visible box checked is forwarded to the hidden root layout. Opening,
 * cancellation and failure are reported to OpenLoginManager as codes 1000, 1011 and 1014, while
 * timestamps and flags are shared through static SdkState fields.
 */
package com.zalvetia.sdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.sso.sdk.view.LoginAuthActivity;
import com.zalvetia.sdk.SdkState;
import com.zalvetia.sdk.stats.StatsReporter;
import com.zalvetia.sdk.tool.ClauseTextHelper;
import com.zalvetia.sdk.tool.CustomViewSetting;
import com.zalvetia.sdk.tool.LayoutStyler;
import com.zalvetia.sdk.tool.LoginUIConfig;
import com.zalvetia.sdk.tool.LoginUiConfigHolder;
import com.zalvetia.sdk.tool.OpenLoginManager;
import com.zalvetia.sdk.utils.GifLoader;
import com.zalvetia.sdk.utils.PreferenceUtils;
import com.zalvetia.sdk.utils.ResourceHelper;
import com.zalvetia.sdk.utils.StringUtils;
import com.zalvetia.sdk.utils.UiUtils;
import com.zalvetia.sdk.utils.ViewRecycler;
import com.zalvetia.sdk.utils.LogUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields hold both the hidden base-layout views and the replacement views; onDestroy nulls or
 * recycles them, so no method may rely on them after destruction.
 */
public class CmccLoginActivity extends LoginAuthActivity {

    /**
     * Active UI configuration
     */
    private LoginUIConfig uiConfig;


    /**
     * Application context for resource access
     */
    private Context appContext;

    /**
     * Weak reference to the current instance
     */
    public static WeakReference<CmccLoginActivity> activityRef;

    /**
     * Current screen orientation
     */
    private int orientation;

    /**
     * Holds the hidden base layout's root first, then is reassigned to the window decor view once
     * the replacement content is set; onDestroy recycles whichever it holds last.
     */
    private ViewGroup decorView;
    private RelativeLayout rootLayout;
    private RelativeLayout loginLayout;
    /**
     * Starts as the view found in the layout; applyLayoutStyles replaces it with a new instance
     * whenever a background video path is configured, and onStop and onRestart stop and restart
     * it.
     */
    private VideoPlayerView videoView;
    private TextView numberText;
    /**
     * Text view taken from the hidden base layout; applyUiConfig copies its text into numberText,
     * so the number shown is always the one the base layout received.
     */
    private TextView legacyNumberText;
    private Button loginButton;
    private ImageView backImage;
    private RelativeLayout backButtonLayout;
    private TextView titleText;
    private ImageView logoImage;
    private TextView privacyText;
    private TextView sloganText;
    private TextView shanYanSloganText;
    /**
     * Checkbox found in the hidden base layout by tree search; it is forced checked in initViews,
     * separately from privacyCheckBox.
     */
    private CheckBox legacyCheckBox;
    /**
     * The visible agreement checkbox; its checked state alone decides whether a login click is
     * forwarded or answered with a toast.
     */
    private CheckBox privacyCheckBox;
    private RelativeLayout privacyCheckBoxLayout;
    private RelativeLayout navBarLayout;
    private RelativeLayout bodyLayout;
    private ViewGroup privacyLayout;
    /**
     * Either the configured custom loading view or the layout's own; it is hidden until a checked
     * login click makes it visible.
     */
    private ViewGroup loadingView;
    /**
     * Agreement dialog view, rebuilt on each applyUiConfig and added to loginLayout; its ensure
     * and cancel buttons set privacyCheckBox.
     */
    private ViewGroup privacyAlertView;
    private Button privacyEnsureButton;
    private Button privacyCancelButton;
    /**
     * Entries copied from the config so the next applyUiConfig can remove them from the container
     * they were put in: the nav bar when cancelable is true, otherwise the body.
     */
    private ArrayList<ViewState> customViews = null;
    /**
     * Same role as customViews, but getType() chooses the container: true means the nav bar, false
     * means the body.
     */
    private ArrayList<CustomViewSetting> clCustomViews = null;
    /**
     * Kept so its anchorView can be removed from bodyLayout before a new one is added on the next
     * applyUiConfig.
     */
    private LayoutConfig relativeCustomView = null;

    /**
     * Start uptime
     */
    private long startUptime;

    /**
     * Start system time
     */
    private long startTime;

    /**
     * Login button click count
     */
    private int clickCount = 0;

    /**
     * Recursively collect all child views including nested containers.
     */
    private static List<View> collectChildViews(View view) {
        // Depth-first pre-order walk that excludes the starting view: for a group holding B (which
        // contains C) and D, the result is [B, C, D]. A view that is not a ViewGroup yields an
        // empty list.
        List<View> result = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                result.add(child);
                result.addAll(collectChildViews(child));
            }
        }
        return result;
    }

    /**
     * Configure all click and check listeners
     */
    private void bindListeners() {
        // All checks read the visible privacyCheckBox; the hidden base layout is only touched
        // through rootLayout.performClick.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // 点击时间戳
                    SdkState.PRE_FETCH_UPTIME_MS = SystemClock.uptimeMillis();
                    // Uptime is for measuring durations and wall-clock time is for reporting; both
                    // are stamped before the checkbox test, so unchecked clicks also update them.
                    SdkState.LOGIN_TIME_MILLIS = System.currentTimeMillis();
                    // 协议框选中状态下点击登录
                    if (privacyCheckBox.isChecked()) {
                        // clickCount is never reset in this class, so it counts checked clicks
                        // over the whole activity lifetime.
                        clickCount++;
                        // Clicks one to four show the loading view and forward the click; the
                        // fifth checked click only disables the button. The action listener below
                        // is still notified in both cases.
                        if (clickCount >= 5) {
                            loginButton.setEnabled(false);
                        } else {
                            // setOnClickListener, even with null, makes the overlay clickable, so
                            // while it is visible it takes touches meant for the controls under
                            // it.
                            loadingView.setOnClickListener(null);
                            loadingView.setVisibility(View.VISIBLE);
                            // Sends the click to the root layout kept from the hidden base layout,
                            // so that layout's own click handling runs although it is never shown.
                            rootLayout.performClick();
                        }
                        // Action codes passed to the listener: group 3 is the login button, with 1
                        // for checked and 0 for unchecked; group 2 below is the checkbox.
                        if (SdkState.AUTH_PAGE_ACTION_LISTENER != null)
                            SdkState.AUTH_PAGE_ACTION_LISTENER.setAuthPageActionListener(3, 1, "点击登录按钮（协议框已勾选）");
                    } else {
                        // loading隐藏
                        loadingView.setVisibility(View.GONE);

                        // Toast precedence: the hidden flag suppresses everything; otherwise a
                        // configured Toast object wins over configured text, and the text falls
                        // back to a fixed message.
                        if (!uiConfig.isPrivacyToastHidden()) {
                            if (uiConfig.getPrivacyCustomToast() == null) {
                                UiUtils.showToast(appContext, uiConfig.getPrivacyCustomToastText() != null ? uiConfig.getPrivacyCustomToastText() : "请勾选协议");
                            } else {
                                // toast自定义
                                uiConfig.getPrivacyCustomToast().show();
                            }
                        }
                        if (SdkState.AUTH_PAGE_ACTION_LISTENER != null)
                            SdkState.AUTH_PAGE_ACTION_LISTENER.setAuthPageActionListener(3, 0, "点击登录按钮（协议框未勾选）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in the click path is reported as 1014 with the exception's
                    // class name. IS_INITIALIZED is set true and the page is closed, so a failed
                    // click never leaves the screen half-working.
                    OpenLoginManager.getInstance().dispatchResult(1014, "CMCC", StringUtils.buildErrorJson(1014, e.getClass().getSimpleName(), "setOnClickListener--Exception_e=" + e.toString()), 4, "", e.toString(), SystemClock.uptimeMillis(), startUptime, startTime);
                    SdkState.IS_INITIALIZED.set(true);
                    LogUtils.logError("ExceptionLoginLogTask", "setOnClickListener Exception=", e);
                    finish();
                }
            }
        });

        // finish runs before the 1011 cancel result is dispatched; the overridden finish also
        // plays the configured exit animation.
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 结束当前Activity
                finish();
                // 授权页返回，取消登录
                OpenLoginManager.getInstance().dispatchResult(1011, "CMCC", StringUtils.buildErrorJson(1011, "点击返回，用户取消免密登录", "点击返回，用户取消免密登录"), 3, "1011", "点击返回", SystemClock.uptimeMillis(), startUptime, startTime);
            }
        });

        // Enlarges the tap target: a tap anywhere in the checkbox's layout toggles the box through
        // performClick, which also fires the checked-change listener below.
        privacyCheckBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacyCheckBox.performClick();
            }
        });

        privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Persists that the user checked the box once; the pstyle "1" and "2" branches
                    // of applyLayoutStyles read this key to decide the initial state on later
                    // openings.
                    PreferenceUtils.put(appContext, "first_launch", "1");
                    applyCheckedImage();
                    if (SdkState.AUTH_PAGE_ACTION_LISTENER != null)
                        SdkState.AUTH_PAGE_ACTION_LISTENER.setAuthPageActionListener(2, 1, "选中协议复选框");
                } else {
                    applyUncheckedImage();
                    if (SdkState.AUTH_PAGE_ACTION_LISTENER != null)
                        SdkState.AUTH_PAGE_ACTION_LISTENER.setAuthPageActionListener(2, 0, "取消选中协议复选框");
                }
            }
        });
    }

    private void applyCheckedImage()
    {
        // A configured drawable wins; otherwise a drawable is looked up by name at runtime, and
        // getIdentifier returns 0 when no such resource exists, which leaves the checkbox with no
        // background.
        if (uiConfig.getCheckedImgPath() != null) {
            privacyCheckBox.setBackground(uiConfig.getCheckedImgPath());
        } else {
            int checkedId = appContext.getResources().getIdentifier("umcsdk_check_image", "drawable", appContext.getPackageName());
            privacyCheckBox.setBackgroundResource(checkedId);
        }
    }

    private void applyUncheckedImage()
    {
        if (uiConfig.getUncheckedImgPath() != null) {
            privacyCheckBox.setBackground(uiConfig.getUncheckedImgPath());
        } else {
            int uncheckedId = appContext.getResources().getIdentifier("umcsdk_uncheck_image", "drawable", appContext.getPackageName());
            privacyCheckBox.setBackgroundResource(uncheckedId);
        }
    }

    /**
     * Initialize all views from layout and discover hidden views
     */
    @SuppressLint("ResourceType")
    private void initViews() {
        // 设置Activity切换动画类型（带空值检测）
        LogUtils.logDebug("UILoginLogTask", "initViews enterAnim", uiConfig.getEnterAnim(), "exitAnim", uiConfig.getExitAnim());
        // Plays the configured transition when opening; finish applies the same pair when closing.
        // Either value may be null as long as one is set.
        if (uiConfig.getEnterAnim() != null || uiConfig.getExitAnim() != null) {
            overridePendingTransition(ResourceHelper.getInstance(appContext).getAnimId(uiConfig.getEnterAnim()), ResourceHelper.getInstance(appContext).getAnimId(uiConfig.getExitAnim()));
        }

        // 获取原布局的根视图
        decorView = (ViewGroup) ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // Child 0 of the content frame is whatever layout is already installed at this point; when
        // there is none, the hidden-view lookups are skipped.
        if (decorView != null) {
            // 递归遍历获取隐藏的控件
            List<View> views = collectChildViews(decorView);

            // The loop does not stop early, so when several checkboxes exist, the last one in
            // pre-order is kept.
            for (View view : views) {
                if (view instanceof CheckBox) {
                    legacyCheckBox = (CheckBox) view;
                }
            }

            // Both views are looked up by fixed numeric ids inside the hidden layout rather than
            // by resource name.
            rootLayout = (RelativeLayout) decorView.findViewById(0x00004444);
            legacyNumberText = (TextView) decorView.findViewById(0x00007777);
            // The hidden box is checked regardless of the visible one; the visible box only gates
            // whether the click is forwarded.
            legacyCheckBox.setChecked(true);
            // Its views stay reachable through rootLayout, legacyNumberText and legacyCheckBox
            // after the replacement content is set below.
            decorView.setVisibility(View.GONE);
        }

        // 设置内容显示视图，导入布局文件
        setContentView(ResourceHelper.getInstance(this).getLayoutId("layout_shanyan_login"));


        // 获取decorView
        decorView = (ViewGroup) getWindow().getDecorView();

        // 初始化展示控件
        numberText = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_tv_per_code"));
        // ResourceHelper resolves every id by resource name at runtime, so renaming an id in the
        // layout breaks the lookup here instead of at compile time.
        loginButton = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_bt_one_key_login"));
        backImage = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_navigationbar_back"));
        navBarLayout = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_navigationbar_include"));

        titleText = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_navigationbar_title"));
        logoImage = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_log_image"));
        backButtonLayout = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_navigationbar_back_root"));

        sloganText = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_identify_tv"));
        shanYanSloganText = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_slogan"));
        privacyText = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_privacy_text"));
        privacyCheckBox = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_privacy_checkbox"));
        privacyCheckBoxLayout = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_privacy_checkbox_rootlayout"));
        privacyLayout = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_privacy_include"));
        loginLayout = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_login_layout"));
        videoView = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_sysdk_video_view"));
        bodyLayout = findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_login_boby"));
        // This may be undone later: applyLayoutStyles turns fitsSystemWindows off again in
        // full-screen mode.
        if (loginLayout != null) {
            if (uiConfig.isFitsSystemWindows()) {
                loginLayout.setFitsSystemWindows(true);
            }
        }

        // The loading view is registered separately, on each applyLayoutStyles run, because it can
        // be replaced on rotation.
        StatsReporter.getInstance().register(privacyCheckBox);
        StatsReporter.getInstance().register(loginButton);
        // The button is enabled again on each creation; only the fifth checked click in
        // bindListeners disables it.
        loginButton.setClickable(true);
        loginButton.setEnabled(true);
        // The static weak reference lets other code reach the live page without keeping it from
        // being garbage collected after destruction.
        activityRef = new WeakReference<>(CmccLoginActivity.this);
    }

    /**
     * Reset auth flag and record start timestamps
     */
    private void recordAuthPageStart() {
        // Resets the persisted authPageFlag to 0 and stamps the page's start times into shared
        // SdkState fields for later timing reports.
        PreferenceUtils.putLong(appContext, "authPageFlag", 0L);
        SdkState.PRE_FETCH_TIME_MILLIS = System.currentTimeMillis();
        SdkState.PERMISSION_UPTIME_MS = SystemClock.uptimeMillis();
    }

    /**
     * Apply UI config from the global holder, then style all views.
     * Called on creation and on orientation change.
     */
    private void applyUiConfig() {
        // 显示手机号
        numberText.setText(legacyNumberText.getText().toString());
        // Swaps config only when the holder has a current config. Portrait uses the active config
        // and any other orientation uses the current one; for example, rotating to landscape
        // switches to the current config. onCreate began with the active config whatever the
        // orientation.
        if (LoginUiConfigHolder.getInstance().getCurrentUiConfig() != null) {
            // 获取授权页配置
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                uiConfig = LoginUiConfigHolder.getInstance().getActiveUiConfig();
            } else {
                uiConfig = LoginUiConfigHolder.getInstance().getCurrentUiConfig();
            }
            // -1.0f means no dim amount is configured, so the window keeps its default.
            if (uiConfig != null && -1.0f != uiConfig.getDialogDimAmount())
                getWindow().setDimAmount(uiConfig.getDialogDimAmount());
        }
        // applyLayoutStyles runs first because it rebuilds loadingView and the agreement dialog.
        // The custom-view passes then insert at index 0, and the relative custom view comes last,
        // ending behind the body's other children.
        applyLayoutStyles();
        applyCustomViews();
        applyCLCustomViews();
        applyRelativeCustomView();
    }

    /**
     * Apply screen style and all visual configs
     */
    private void applyLayoutStyles() {
        // 设置全屏/窗口模式
        if (uiConfig.isFullScreen()) {
            // Full screen overrides the fitsSystemWindows flag set in initViews, so content can
            // extend under the system bars.
            LayoutStyler.setFullScreen(this);
            if (loginLayout != null) loginLayout.setFitsSystemWindows(false);
        } else {
            LayoutStyler.setWindowStyle(getWindow(), uiConfig);
        }


        // 设置弹窗模式
        if (uiConfig.isDialogTheme()) {
            // Resizes and positions the window as a dialog; this is applied after the full-screen
            // or window style.
            LayoutStyler.setDialogLayout(this, uiConfig.getDialogWidth(), uiConfig.getDialogHeight(), uiConfig.getDialogX(), uiConfig.getDialogY(), uiConfig.isDialogBottom());
        }


        // With getTextSizeIsdp false, setTextSize(float) uses scaled pixels (sp), so the same
        // number follows the user's font scale; with it true, the size is fixed in dp. The same
        // switch is used for every text below.
        if (uiConfig.getTextSizeIsdp()) {
            privacyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getPrivacyTextSize());
        } else {
            privacyText.setTextSize(uiConfig.getPrivacyTextSize());
        }
        privacyText.setTypeface(uiConfig.getPrivacyTextBold() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        // Line spacing is applied only when both the extra and the multiplier are set; -1.0f marks
        // either one as unset.
        if (-1.0f != uiConfig.getPrivacyTextLineSpacingAdd() && -1.0f != uiConfig.getPrivacyTextLineSpacingMult()) {
            privacyText.setLineSpacing(uiConfig.getPrivacyTextLineSpacingAdd(), uiConfig.getPrivacyTextLineSpacingMult());
        }
        // Builds the agreement text from a fixed first clause and link plus up to three configured
        // clause names and links, with their colours and offsets, and passes the channel tag
        // string.
        ClauseTextHelper.applyClauseText(
                uiConfig,
                appContext,
                privacyText,
                "中国移动认证服务条款",
                uiConfig.getClauseName(),
                uiConfig.getClauseNameTwo(),
                uiConfig.getClauseNameThree(),
                "https://wap.cmpassport.com/resources/html/contract.html",
                uiConfig.getClauseUrl(),
                uiConfig.getClauseUrlTwo(),
                uiConfig.getClauseUrlThree(),
                uiConfig.getClauseColor(),
                uiConfig.getClauseBaseColor(),
                privacyLayout,
                uiConfig.getPrivacyOffsetY(),
                uiConfig.getPrivacyOffsetBottomY(),
                uiConfig.getPrivacyOffsetX(),
                "CMCC"
        );

        // 设置复选框大小、位置
        if (uiConfig.isCheckBoxHidden()) {
            // Hiding the checkbox layout only hides it; privacyCheckBox's state still gates the
            // login click.
            privacyCheckBoxLayout.setVisibility(View.GONE);
        } else {
            privacyCheckBoxLayout.setVisibility(View.VISIBLE);
            // 复选框布局弹性处理
            LayoutStyler.setCheckBoxLayout(appContext, privacyCheckBoxLayout, uiConfig.getCbMarginLeft(), uiConfig.getCbMarginTop(), uiConfig.getCbMarginRigth(), uiConfig.getCbMarginBottom(), uiConfig.getCbLeft(), uiConfig.getCbTop());
            // 复选框弹性处理
            LayoutStyler.setCheckBoxSize(appContext, privacyCheckBox, uiConfig.getCheckboxWidth(), uiConfig.getCheckboxHeight());
        }

        // 显示背景图
        if (uiConfig.getAuthBGImgPath() != null) {
            // Background precedence: configured image, then a GIF, then the default drawable.
            loginLayout.setBackground(uiConfig.getAuthBGImgPath());
        } else if (uiConfig.getAuthBgGifPath() != null) {
            // The GIF path is used as a drawable resource name. If it is missing, getIdentifier
            // returns 0 and openRawResource throws, which ends in the caller's catch.
            int authBgId = appContext.getResources().getIdentifier(uiConfig.getAuthBgGifPath(), "drawable", appContext.getPackageName());
            InputStream in = getResources().openRawResource(authBgId);
            GifLoader.getInstance().load(in).into(loginLayout);
        } else {
            int authBgId = appContext.getResources().getIdentifier("umcsdk_shanyan_authbackground", "drawable", appContext.getPackageName());
            loginLayout.setBackgroundResource(authBgId);
        }

        // A new video view replaces the earlier one, which is stopped and removed, and index 0
        // places it behind every other child.
        // Otherwise the view found in the layout is removed.
        if (uiConfig.getAuthBgVideoPath() != null) {
            if (videoView != null) {
                videoView.stopPlayback();
                loginLayout.removeView(videoView);
            }
            videoView = new VideoPlayerView(appContext);
            RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LayoutStyler.setVideoPath(videoView, appContext, uiConfig.getAuthBgVideoPath());
            loginLayout.addView(videoView, 0, rParams);
        } else {
            loginLayout.removeView(videoView);
        }

        // 设置导航栏及其它内部控件的相关属性
        navBarLayout.setBackgroundColor(uiConfig.getNavColor());
        // After setBackgroundColor, the background is a colour drawable, so alpha 0 makes the bar
        // transparent while its children stay visible.
        if (uiConfig.isAuthNavTransparent()) {
            navBarLayout.getBackground().setAlpha(0);
        }
        if (uiConfig.isAuthNavHidden()) {
            navBarLayout.setVisibility(View.GONE);
        } else {
            navBarLayout.setVisibility(View.VISIBLE);
        }
        titleText.setText(uiConfig.getNavText());
        titleText.setTextColor(uiConfig.getNavTextColor());
        if (uiConfig.getTextSizeIsdp()) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getNavTextSize());
        } else {
            titleText.setTextSize(uiConfig.getNavTextSize());
        }

        titleText.setTypeface(uiConfig.getNavTextBold() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        // 授权页导航栏返回按钮图片
        if (uiConfig.getNavReturnImgPath() != null) {
            backImage.setImageDrawable(uiConfig.getNavReturnImgPath());
        } else {
            int returnBg = appContext.getResources().getIdentifier("umcsdk_return_bg", "drawable", appContext.getPackageName());
            backImage.setImageResource(returnBg);
        }

        // Hiding the return image hides the whole back layout, so it cannot be tapped; the
        // physical back key is still handled in onKeyDown.
        if (uiConfig.isNavReturnImgHidden()) {
            backButtonLayout.setVisibility(View.GONE);
        } else {
            backButtonLayout.setVisibility(View.VISIBLE);
            LayoutStyler.setBackLayout(appContext, backButtonLayout, uiConfig.getNavReturnBtnOffsetX(), uiConfig.getNavReturnBtnOffsetY(), uiConfig.getNavReturnBtnOffsetRightX(), uiConfig.getReturnBtnWidth(), uiConfig.getReturnBtnHeight(), backImage);
        }

        // 设置logo显示图片和隐藏
        if (uiConfig.getLogoImgPath() != null) {
            logoImage.setImageDrawable(uiConfig.getLogoImgPath());
        } else {
            // With no configured logo, the logo uses the same default drawable name as the default
            // page background.
            logoImage.setImageResource(appContext.getResources().getIdentifier("umcsdk_shanyan_authbackground", "drawable", appContext.getPackageName()));
        }

        // 授权页logo布局弹性处理
        LayoutStyler.setViewLayout(appContext, logoImage, uiConfig.getLogoOffsetX(), uiConfig.getLogoOffsetY(), uiConfig.getLogoOffsetBottomY(), uiConfig.getLogoWidth(), uiConfig.getLogoHeight());

        if (uiConfig.isLogoHidden()) {
            logoImage.setVisibility(View.GONE);
        } else {
            logoImage.setVisibility(View.VISIBLE);
        }

        // 授权页手机号码字体等属性设置
        numberText.setTextColor(uiConfig.getNumberColor());
        if (uiConfig.getTextSizeIsdp()) {
            numberText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getNumberSize());
        } else {
            numberText.setTextSize(uiConfig.getNumberSize());
        }
        numberText.setTypeface(uiConfig.getNumberBold() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        // Offsets and size are handed to LayoutStyler, which places the number text the same way
        // the logo was placed above.
        LayoutStyler.setViewLayout(appContext, numberText, uiConfig.getNumFieldOffsetX(), uiConfig.getNumFieldOffsetY(), uiConfig.getNumFieldOffsetBottomY(), uiConfig.getNumFieldWidth(), uiConfig.getNumFieldHeight());

        loginButton.setText(uiConfig.getLogBtnText());
        loginButton.setTextColor(uiConfig.getLogBtnTextColor());

        if (uiConfig.getTextSizeIsdp()) {
            loginButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getLogBtnTextSize());
        } else {
            loginButton.setTextSize(uiConfig.getLogBtnTextSize());
        }
        loginButton.setTypeface(uiConfig.getLogBtnTextBold() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        // 登录按钮背景
        if (uiConfig.getLogBtnBackgroundPath() != null) {
            loginButton.setBackground(uiConfig.getLogBtnBackgroundPath());
        } else {
            loginButton.setBackgroundResource(appContext.getResources().getIdentifier("umcsdk_login_btn_bg", "drawable", appContext.getPackageName()));
        }

        // The login button's position and size come entirely from config offsets through
        // LayoutStyler.
        LayoutStyler.setLoginButtonLayout(appContext, loginButton, uiConfig.getLogBtnOffsetX(), uiConfig.getLogBtnOffsetY(), uiConfig.getLogBtnOffsetBottomY(), uiConfig.getLogBtnWidth(), uiConfig.getLogBtnHeight());

        // The slogan text is fixed here, while its colour, size, weight and position come from
        // config.
        sloganText.setText("中国移动提供认证服务");
        sloganText.setTextColor(uiConfig.getSloganTextColor());
        if (uiConfig.getTextSizeIsdp()) {
            sloganText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getSloganTextSize());
        } else {
            sloganText.setTextSize(uiConfig.getSloganTextSize());
        }
        sloganText.setTypeface(uiConfig.getSloganTextBold() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        LayoutStyler.setSloganLayout(appContext, sloganText, uiConfig.getSloganOffsetX(), uiConfig.getSloganOffsetY(), uiConfig.getSloganOffsetBottomY());

        if (uiConfig.isSloganHidden()) {
            sloganText.setVisibility(View.GONE);
        } else {
            sloganText.setVisibility(View.VISIBLE);
        }

        // The second slogan is styled only when shown; when hidden, its styling is skipped.
        if (uiConfig.isShanYanSloganHidden()) {
            shanYanSloganText.setVisibility(View.GONE);
        } else {
            shanYanSloganText.setTextColor(uiConfig.getShanYanSloganTextColor());
            if (uiConfig.getTextSizeIsdp()) {
                shanYanSloganText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getShanYanSloganTextSize());
            } else {
                shanYanSloganText.setTextSize(uiConfig.getShanYanSloganTextSize());
            }
            shanYanSloganText.setTypeface(uiConfig.getShanYanSloganTextBold() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            LayoutStyler.setSloganLayout(appContext, shanYanSloganText, uiConfig.getShanYanSloganOffsetX(), uiConfig.getShanYanSloganOffsetY(), uiConfig.getShanYanSloganOffsetBottomY());
        }

        // The earlier loading view must leave bodyLayout before a new one is added, because
        // addView rejects a view that already has a parent.
        if (loadingView != null && loadingView.getParent() != null) {
            bodyLayout.removeView(loadingView);
        }

        // A configured loading view is put in front of the body's children but starts hidden; the
        // login click shows it.
        if (uiConfig.getLoadingView() != null) {
            loadingView = (ViewGroup) uiConfig.getLoadingView();
            loadingView.bringToFront();
            bodyLayout.addView(loadingView);
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView = (ViewGroup) findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_onkeylogin_loading"));

        }
        StatsReporter.getInstance().register(loadingView);
        // 移除之前创建的隐私弹窗，重新适配横竖屏
        if (privacyAlertView != null && privacyAlertView.getParent() != null) {
            loginLayout.removeView(privacyAlertView);
        }

        // A configured custom dialog is used as is, and no ensure or cancel handlers are attached
        // to it here.
        if (uiConfig.getCustomPrivacyAlertView() != null) {
            // 设置弹窗协议视图
            privacyAlertView = (ViewGroup) uiConfig.getCustomPrivacyAlertView();
        } else {
            // 设置默认协议弹窗
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The layout variant follows the current orientation, so each rotation inflates a
                // fresh dialog in the matching shape.
                privacyAlertView = (ViewGroup) LayoutInflater.from(this).inflate(ResourceHelper.getInstance(this).getLayoutId("layout_shanyan_dialog_privacy"), null);
            } else {
                privacyAlertView = (ViewGroup) LayoutInflater.from(this).inflate(ResourceHelper.getInstance(this).getLayoutId("layout_shanyan_dialog_privacy_land"), null);
            }

            privacyEnsureButton = privacyAlertView.findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_privacy_ensure"));
            privacyCancelButton = privacyAlertView.findViewById(ResourceHelper.getInstance(this).getId("shanyan_view_privace_cancel"));
            // Ensure checks the box, and cancel unchecks it. Both close the dialog and show the
            // checkbox layout, and the checked-change listener then swaps the image.
            privacyEnsureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (privacyCheckBox != null && privacyAlertView != null) {
                        privacyCheckBox.setChecked(true);
                        privacyAlertView.setVisibility(View.GONE);
                        privacyCheckBoxLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

            privacyCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (privacyCheckBox != null && privacyAlertView != null) {
                        privacyCheckBox.setChecked(false);

                        privacyCheckBoxLayout.setVisibility(View.VISIBLE);
                        privacyAlertView.setVisibility(View.GONE);
                    }
                }
            });
        }

        // The dialog is added on every run. setOnClickListener(null) makes it clickable, so taps
        // on it do not reach the views underneath.
        loginLayout.addView(privacyAlertView);
        privacyAlertView.setOnClickListener(null);

        // 根据配置设置勾选框状态
        String pstyle = PreferenceUtils.get(appContext, "pstyle", "0");
        if ("1".equals(pstyle)) {
            // 首次启动不选中，非首次启动选中
            String firstLaunch = PreferenceUtils.get(appContext, "first_launch", "0");  // 首次安装第一次启动
            // first_launch stays "0" until the user checks the box once, which bindListeners
            // records.
            if ("0".equals(firstLaunch)) {
                privacyCheckBox.setChecked(false);
                applyUncheckedImage();
                privacyAlertView.setVisibility(View.GONE);   // 协议二次弹窗
                privacyCheckBoxLayout.setVisibility(View.VISIBLE);   // 协议勾选框
            } else {
                privacyCheckBox.setChecked(true);
                applyCheckedImage();
            }
        } else if ("2".equals(pstyle)) {
            // 首次启动显示弹窗，非首次启动选中
            String firstLaunch = PreferenceUtils.get(appContext, "first_launch", "0");  // 首次安装第一次启动
            if ("0".equals(firstLaunch)) {
                privacyCheckBox.setChecked(false);
                applyUncheckedImage();
                // Returns early so the final hide is skipped and the dialog stays visible on top,
                // with the box unchecked.
                privacyAlertView.bringToFront();
                privacyAlertView.setVisibility(View.VISIBLE);   // 协议二次弹窗
                privacyCheckBoxLayout.setVisibility(View.VISIBLE);   // 协议勾选框
                return;
            } else {
                privacyCheckBox.setChecked(true);
                applyCheckedImage();
            }

        } else if ("3".equals(pstyle)) {
            // 始终不选中
            privacyCheckBox.setChecked(false);
            applyUncheckedImage();
            privacyAlertView.setVisibility(View.GONE);  // 协议二次弹窗
            privacyCheckBoxLayout.setVisibility(View.VISIBLE);   // 协议勾选框

        } else {
            // With no pstyle stored, the default is "0", so the config's isPrivacyState decides.
            if (uiConfig.isPrivacyState()) {
                privacyCheckBox.setChecked(true);
                applyCheckedImage();
            } else {
                privacyCheckBox.setChecked(false);
                applyUncheckedImage();
            }
        }
        // 隐藏协议二次弹窗
        privacyAlertView.setVisibility(View.GONE);
    }

    /**
     * Apply relative custom view (between login button and privacy area)
     */
    private void applyRelativeCustomView() {
        // 移除已有的相对自定义布局
        if (relativeCustomView != null && relativeCustomView.anchorView != null &&
                relativeCustomView.anchorView.getParent() != null) {
            // The previous anchor view is removed before a new one is added, for the same parent
            // rule as the loading view.
            bodyLayout.removeView(relativeCustomView.anchorView);
        }

        // 设置相对自定义控件
        if (uiConfig.getRelativeCustomView() != null) {
            relativeCustomView = uiConfig.getRelativeCustomView();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The config's width, height, gravity and margin fields are used as the left, top,
            // right and bottom margins in dp; for example, width 10 becomes a 10 dp left margin
            // after dpToPx.
            params.setMargins(UiUtils.dpToPx(appContext, relativeCustomView.width),
                    UiUtils.dpToPx(appContext, relativeCustomView.height),
                    UiUtils.dpToPx(appContext, relativeCustomView.gravity),
                    UiUtils.dpToPx(appContext, relativeCustomView.margin));
            // Centred horizontally and fixed between the login button and the agreement include,
            // so the view fills the gap between them.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.BELOW, ResourceHelper.getInstance(this).getId("shanyan_view_bt_one_key_login"));
            params.addRule(RelativeLayout.ABOVE, ResourceHelper.getInstance(this).getId("shanyan_view_privacy_include"));
            relativeCustomView.anchorView.setLayoutParams(params);
            // Index 0 puts the view behind every existing body child.
            bodyLayout.addView(relativeCustomView.anchorView, 0);

            relativeCustomView.anchorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When enabled is true, finish is requested first, but the listener still runs
                    // afterwards, because finish does not stop this method.
                    if (relativeCustomView.enabled) {
                        finish();
                    }
                    if (relativeCustomView.listener != null) {
                        relativeCustomView.listener.onClick(appContext, v);
                    }
                }
            });
        }

    }

    /**
     * Apply custom views
     */
    private void applyCustomViews() {
        // 初始化自定义view列表
        if (customViews == null) {
            // The list is created lazily and kept across runs, so the removal loop below can find
            // the views added last time.
            customViews = new ArrayList<>();
        }
        // 移除已有的自定义view
        if (customViews.size() > 0) {
            // Each view is removed from the same container it was added to, chosen by its
            // cancelable flag.
            for (int i = 0; i < customViews.size(); i++) {
                if (customViews.get(i).cancelable) {
                    if (customViews.get(i).view.getParent() != null) {
                        navBarLayout.removeView(customViews.get(i).view);
                    }
                } else {
                    if (customViews.get(i).view.getParent() != null) {
                        bodyLayout.removeView(customViews.get(i).view);
                    }
                }
            }
        }

        // 自定义添加控件
        if (uiConfig.getCustomViews() != null) {
            // The stored list is replaced only when the config has views; otherwise the old
            // entries remain, although their views were already removed above.
            customViews.clear();
            customViews.addAll(uiConfig.getCustomViews());
            for (int i = 0; i < customViews.size(); i++) {
                if (customViews.get(i).cancelable) {
                    // Each insert at index 0 pushes earlier inserts back. For entries v0, v1 and
                    // v2, the children become v2, v1, v0 and then the existing views, so v0 is
                    // drawn above v1 and v2 but under every existing child.
                    navBarLayout.addView(customViews.get(i).view, 0);
                } else {
                    bodyLayout.addView(customViews.get(i).view, 0);
                }
                // The index is captured, so the click reads the list entry at click time, not the
                // object seen when the handler was set.
                final int a = i;
                customViews.get(i).view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // closable finishes the page first, and the entry's listener is still
                        // called after that.
                        if (customViews.get(a).closable) {
                            finish();
                        }
                        if (customViews.get(a).listener != null) {
                            customViews.get(a).listener.onClick(appContext, v);
                        }
                    }
                });

            }
        }
    }

    /**
     * Apply CL-style custom views
     */
    private void applyCLCustomViews() {
        // 初始化自定义view列表
        if (clCustomViews == null) {
            // This mirrors applyCustomViews, but entries with a null view are skipped everywhere.
            clCustomViews = new ArrayList<>();
        }
        // 移除已有的自定义view
        if (clCustomViews.size() > 0) {
            for (int i = 0; i < clCustomViews.size(); i++) {
                // Null views are skipped, so an entry without a view is kept in the list but never
                // added or removed.
                if (clCustomViews.get(i).getView() != null) {
                    if (clCustomViews.get(i).getType()) {
                        if (clCustomViews.get(i).getView().getParent() != null) {
                            navBarLayout.removeView(clCustomViews.get(i).getView());
                        }
                    } else {
                        if (clCustomViews.get(i).getView().getParent() != null) {
                            bodyLayout.removeView(clCustomViews.get(i).getView());
                        }
                    }
                }
            }
        }

        // 自定义添加控件
        if (uiConfig.getCLCustomViews() != null) {
            clCustomViews.clear();
            clCustomViews.addAll(uiConfig.getCLCustomViews());
            for (int i = 0; i < clCustomViews.size(); i++) {
                if (clCustomViews.get(i).getView() != null) {
                    if (clCustomViews.get(i).getType()) {
                        navBarLayout.addView(clCustomViews.get(i).getView(), 0);
                    } else {
                        bodyLayout.addView(clCustomViews.get(i).getView(), 0);
                    }

                    // Styling runs after the view is attached to its container.
                    LayoutStyler.applyCustomView(appContext, clCustomViews.get(i));
                    final int a = i;
                    clCustomViews.get(i).getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isFinish closes the page before the custom interface's click
                            // callback runs.
                            if (clCustomViews.get(a).isFinish()) {
                                finish();
                            }
                            if (clCustomViews.get(a).getCustomInterface() != null) {
                                clCustomViews.get(a).getCustomInterface().onClick(appContext, v);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * The transition is applied right after super.finish. With a null uiConfig, as when onCreate
     * finishes a restored instance, the exception is logged and the page still finishes.
     */
    @Override
    public void finish() {
        super.finish();
        try {
            // 设置Activity退出动画类型
            if (uiConfig.getEnterAnim() != null || uiConfig.getExitAnim() != null) {
                overridePendingTransition(ResourceHelper.getInstance(appContext).getAnimId(uiConfig.getEnterAnim()), ResourceHelper.getInstance(appContext).getAnimId(uiConfig.getExitAnim()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionLoginLogTask", "finish Exception=", e);
        }
    }


    /**
     * If the system recreates the page instead of calling this method, onCreate sees saved state
     * and finishes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.logDebug("ProcessLoginLogTask", "onConfigurationChanged orientation", orientation, "newConfig.orientation", newConfig.orientation);
        try {
            // Only an orientation change restyles the page; for example, a size change within the
            // same orientation does nothing. Errors while restyling are logged and swallowed, so
            // the page stays open.
            if (orientation != newConfig.orientation) {
                orientation = newConfig.orientation;
                // 重新设置授权页配置
                applyUiConfig();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionLoginLogTask", "onConfigurationChanged Exception=", e);
        }
    }

    /**
     * Startup order matters: the window dim is set, views are found, listeners are bound, start
     * times are recorded and styling is applied; result 1000 is dispatched only if all of these
     * succeed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep Application context for resource access
        appContext = getApplicationContext();
        // 获取创建Activity时的硬件方向
        orientation = getResources().getConfiguration().orientation;
        // 获取授权页配置
        uiConfig = LoginUiConfigHolder.getInstance().getActiveUiConfig();
        // These two start times go into every later 1011 or 1014 dispatch from this page.
        startUptime = SystemClock.uptimeMillis();
        startTime = System.currentTimeMillis();

        // 被系统重建时直接结束
        if (savedInstanceState != null) {
            finish();
            SdkState.IS_INITIALIZED.set(true);
            return;
        }

        try {
            // The dim is set before the views exist, from the config read above; applyUiConfig may
            // set it again from the chosen config.
            if (uiConfig != null && -1.0f != uiConfig.getDialogDimAmount()) {
                getWindow().setDimAmount(uiConfig.getDialogDimAmount());
            }

            initViews();
            // 设置各控件点击事件
            bindListeners();
            // 授权页标志位置为0并记录时间
            recordAuthPageStart();
            applyUiConfig();
            // 授权页拉起成功
            OpenLoginManager.getInstance().dispatchTokenResult(1000, "CMCC", StringUtils.buildErrorJson(1000, "授权页拉起成功", "授权页拉起成功"), "", SdkState.AUTH_UPTIME_MS, SdkState.LAST_UPTIME_MS, SdkState.INIT_TIME_MILLIS);
            // Marked running only after everything above succeeded; a failure takes the catch path
            // instead.
            SdkState.IS_RUNNING = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Startup failures are reported as 1014 with the exception class name, then the page
            // closes.
            OpenLoginManager.getInstance().dispatchResult(1014, "CMCC", StringUtils.buildErrorJson(1014, e.getClass().getSimpleName(), "onCreate--Exception_e=" + e.toString()), 3, "", e.toString(), SystemClock.uptimeMillis(), startUptime, startTime);
            SdkState.IS_INITIALIZED.set(true);
            LogUtils.logError("ExceptionLoginLogTask", "onCreate Exception=", e);
            finish();
        }
    }


    /**
     * IS_INITIALIZED is set before cleanup, so it is set even when cleanup throws; any cleanup
     * error is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destruction, including after the restored-instance path in onCreate.
        SdkState.IS_INITIALIZED.set(true);
        try {

            // 释放视图资源
            if (loginLayout != null) {
                // Views are recycled and their fields nulled, so any handler that fires later sees
                // null fields.
                ViewRecycler.recycle(loginLayout);
                loginLayout = null;
            }
            if (customViews != null) {
                customViews.clear();
                customViews = null;
            }
            if (clCustomViews != null) {
                clCustomViews.clear();
                clCustomViews = null;
            }
            if (navBarLayout != null) {
                ViewRecycler.recycle(navBarLayout);
                navBarLayout = null;
            }
            if (bodyLayout != null) {
                ViewRecycler.recycle(bodyLayout);
                bodyLayout = null;
            }
            if (videoView != null) {
                // Player callbacks are cleared so they cannot call back into this destroyed page.
                videoView.setOnCompletionListener(null);
                videoView.setOnPreparedListener(null);
                videoView.setOnErrorListener(null);
                videoView = null;
            }
            if (loginButton != null) {
                ViewRecycler.recycle(loginButton);
                loginButton = null;
            }
            if (privacyCheckBox != null) {
                privacyCheckBox.setOnCheckedChangeListener(null);
                privacyCheckBox.setOnClickListener(null);
                privacyCheckBox = null;
            }
            if (privacyAlertView != null) {
                ViewRecycler.recycle(privacyAlertView);
                privacyAlertView = null;
            }
            if (backButtonLayout != null) {
                ViewRecycler.recycle(backButtonLayout);
                backButtonLayout = null;
            }
            if (privacyCheckBoxLayout != null) {
                ViewRecycler.recycle(privacyCheckBoxLayout);
                privacyCheckBoxLayout = null;
            }
            if (decorView != null) {
                ViewRecycler.recycle(decorView);
                decorView = null;
            }
            // 清理UiConfig中的自定义View列表和静态持有的UiConfig
            if (uiConfig != null && uiConfig.getCustomViews() != null) {
                uiConfig.getCustomViews().clear();
            }
            if (LoginUiConfigHolder.getInstance().getCurrentUiConfig() != null &&
                    LoginUiConfigHolder.getInstance().getCurrentUiConfig().getCustomViews() != null) {
                LoginUiConfigHolder.getInstance().getCurrentUiConfig().getCustomViews().clear();
            }
            if (LoginUiConfigHolder.getInstance().getActiveUiConfig() != null &&
                    LoginUiConfigHolder.getInstance().getActiveUiConfig().getCustomViews() != null) {
                LoginUiConfigHolder.getInstance().getActiveUiConfig().getCustomViews().clear();
            }

            if (uiConfig != null && uiConfig.getCLCustomViews() != null) {
                uiConfig.getCLCustomViews().clear();
            }
            if (LoginUiConfigHolder.getInstance().getCurrentUiConfig() != null &&
                    LoginUiConfigHolder.getInstance().getCurrentUiConfig().getCLCustomViews() != null) {
                LoginUiConfigHolder.getInstance().getCurrentUiConfig().getCLCustomViews().clear();
            }
            if (LoginUiConfigHolder.getInstance().getActiveUiConfig() != null &&
                    LoginUiConfigHolder.getInstance().getActiveUiConfig().getCLCustomViews() != null) {
                LoginUiConfigHolder.getInstance().getActiveUiConfig().getCLCustomViews().clear();
            }

            // After this call, a later page has no config to read until the holder is given a new
            // one.
            LoginUiConfigHolder.getInstance().clearUiConfigs();
            if (navBarLayout != null) {
                ViewRecycler.recycle(navBarLayout);
                navBarLayout = null;
            }
            if (privacyLayout != null) {
                ViewRecycler.recycle(privacyLayout);
                privacyLayout = null;
            }
            // The anchor is nulled inside the config object itself, not just in a field of this
            // class.
            if (relativeCustomView != null && relativeCustomView.anchorView != null) {
                ViewRecycler.recycle(relativeCustomView.anchorView);
                relativeCustomView.anchorView = null;
            }
            if (loadingView != null) {
                ViewRecycler.recycle(loadingView);
                loadingView = null;
            }
            // Releases the stats reporter that holds the checkbox, button and loading view
            // registered earlier.
            StatsReporter.getInstance().release();
            numberText = null;
            backImage = null;
            titleText = null;
            logoImage = null;
            sloganText = null;
            privacyText = null;
            bodyLayout = null;
            // 释放GifLoader资源
            GifLoader.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionLoginLogTask", "onDestroy Exception=", e);
        }
    }

    /**
     * A first back press (repeat count 0) always dispatches 1011 and consumes the key, but the
     * page closes only when isBackPressedAvailable is true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (uiConfig.isBackPressedAvailable()) finish();
            OpenLoginManager.getInstance().dispatchResult(1011, "CMCC", StringUtils.buildErrorJson(1011, "点击返回，用户取消免密登录", "点击物理返回，用户取消免密登录"), 4, "1011", "点击返回", SystemClock.uptimeMillis(), startUptime, startTime);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every key-up is consumed and never passed to the base class.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Setting the path again restarts the background video that onStop stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (videoView != null && uiConfig.getAuthBgVideoPath() != null) {
            LayoutStyler.setVideoPath(videoView, appContext, uiConfig.getAuthBgVideoPath());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

}
