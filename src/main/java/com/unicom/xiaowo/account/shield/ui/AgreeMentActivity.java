/*
 * Shows a web page in a full-screen activity whose navigation bar, back button and system bars are
 * styled from the LoginPageConfig and LoginThemeConfig held by ConfigManager. onCreate reads both
 * configs and picks either a layout supplied by the page config or a built-in layout found by
 * name. It then runs initView to bind and style the views and loadWebView to configure the WebView
 * and load the URL passed as the web_intent extra. onStart and onResume reapply system bar styling
 * each time the activity becomes visible, and onDestroy detaches and destroys the WebView. Setup
 * failures are caught and end the activity with finish.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.xiaowo.account.shield.LoginPageConfig;
import com.unicom.xiaowo.account.shield.LoginThemeConfig;
import com.unicom.xiaowo.account.shield.manager.ConfigManager;
import com.unicom.xiaowo.account.shield.utils.DensityUtils;
import com.unicom.xiaowo.account.shield.utils.ResourceUtils;
import com.unicom.xiaowo.account.shield.common.Logger;
import com.unicom.xiaowo.account.shield.common.UiStyleHelper;
import com.unicom.xiaowo.account.shield.common.XmlLayoutSwitch;

public class AgreeMentActivity extends Activity {

    private Context mContext;

    /**
     * Read once per instance when the activity object is created. When true, view ids come from
     * mLoginPageConfig and all the theme-driven styling in initView is skipped.
     */
    private boolean useXml = XmlLayoutSwitch.isEnabled();

    private View mGoback;
    WebView mWebView;

    private LoginPageConfig mLoginPageConfig;
    private LoginThemeConfig mLoginThemeConfig;
    private RelativeLayout mWb_layout;

    /**
     * Needs mContext and both config fields to be set by onCreate first. Any exception, such as a
     * layout that lacks an expected view, is logged and closes the activity.
     */
    private void initView() {
        try {
            if (useXml) {
                mGoback = findViewById(mLoginPageConfig.getPrivacyBackId());
                mWebView = findViewById(mLoginPageConfig.getPrivacyWebViewId());
            } else {
                // Views in the built-in layout are looked up by resource name through
                // ResourceUtils, so renaming an id in that layout breaks this lookup at run time
                // rather than at compile time.
                mWb_layout = findViewById(ResourceUtils.getId(mContext, "unicom_one_login_web_bg_layout"));
                mWb_layout.setBackgroundResource(ResourceUtils.getDrawable(mContext, mLoginThemeConfig.getPrivacyBGImgPath()));

                TextView nav_title = findViewById(ResourceUtils.getId(mContext, "unicom_one_login_nav_title"));
                // The title comes from the theme config when isNavTextNormal is true, otherwise
                // from the web_title_name intent extra supplied by the caller.
                if (mLoginThemeConfig.isNavTextNormal()) {
                    nav_title.setText(mLoginThemeConfig.getNavWebViewText());
                } else {
                    nav_title.setText(getIntent().getStringExtra("web_title_name"));
                }
                nav_title.setTextColor(mLoginThemeConfig.getNavWebViewTextColor());
                nav_title.setTextSize(mLoginThemeConfig.getNavWebViewTextSize());

                RelativeLayout nav_layout = findViewById(ResourceUtils.getId(mContext, "unicom_one_login_nav_layout"));
                // A hidden nav bar skips colour, transparency and height. Otherwise the theme
                // height, given in dp, is converted to pixels by DensityUtils.dp2px before it is
                // applied.
                if (mLoginThemeConfig.isAuthNavGone()) {
                    nav_layout.setVisibility(View.GONE);
                } else {
                    nav_layout.setBackgroundColor(mLoginThemeConfig.getNavColor());
                    if (mLoginThemeConfig.isAuthNavTransparent()) {
                        // Alpha 0 makes the colour just set fully invisible while the bar keeps
                        // its place and height in the layout.
                        nav_layout.getBackground().setAlpha(0); //0-255
                    }
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) nav_layout.getLayoutParams();
                    relativeParams.height = DensityUtils.dp2px(mLoginThemeConfig.getAuthNavHeight());
                    nav_layout.setLayoutParams(relativeParams);
                }

                // In this path the back control must be an ImageButton, since the cast and
                // setImageResource below depend on it. Its width, height and left offset come from
                // the theme in dp, and it is centred vertically in the nav bar.
                mGoback = (ImageButton) findViewById(ResourceUtils.getId(mContext, "unicom_one_login_nav_iv"));
                mGoback.setBackgroundColor(Color.TRANSPARENT);

                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mGoback.getLayoutParams();
                relativeParams.width = DensityUtils.dp2px(mLoginThemeConfig.getReturnImgWidth());
                relativeParams.height = DensityUtils.dp2px(mLoginThemeConfig.getReturnImgHeight());
                relativeParams.leftMargin = DensityUtils.dp2px(mLoginThemeConfig.getReturnImgOffsetX());
                relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
                mGoback.setLayoutParams(relativeParams);

                ((ImageButton) mGoback).setImageResource(ResourceUtils.getDrawable(mContext, mLoginThemeConfig.getNavReturnImgPath()));

                mWebView = findViewById(ResourceUtils.getId(mContext, "unicom_one_login_web"));
                mWebView.setBackgroundColor(Color.TRANSPARENT); //背景透明
            }

            // Runs for both layout paths. If mGoback was not found, the null access lands in the
            // catch below and the activity finishes.
            mGoback.setOnClickListener(new BackClickListener(this));
        } catch (Exception e) {
            Logger.error(e.getMessage());
            this.finish();
        }
    }

    /**
     * Runs after initView, so mWebView is already bound; if initView left it null, the exception
     * is caught here and finish is called without logging.
     */
    private void loadWebView() {
        try {
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setUseWideViewPort(true);
            mWebView.setWebChromeClient(new WebChromeClient());
            // PrivacyWebViewClient is given this activity. The page address comes solely from the
            // web_intent string extra.
            mWebView.setWebViewClient(new PrivacyWebViewClient(this));
            String web_intent = this.getIntent().getStringExtra("web_intent");
            mWebView.loadUrl(web_intent);
        } catch (Exception e) {
            this.finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status and navigation flags are set before the content view is inflated;
        // onStart adds them again and may swap them for solid colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        mContext = this;
        try {
            mLoginPageConfig = ConfigManager.getInstance().getLoginPageConfig();
            mLoginThemeConfig = ConfigManager.getInstance().getLoginThemeConfig();
            // This layout choice must match the one in initView, since both branch on the same
            // useXml value and expect that layout's view ids.
            if (useXml) {
                setContentView(mLoginPageConfig.getPrivacyLayoutId());
            } else {
                setContentView(ResourceUtils.getLayout(mContext, "unicom_activity_one_login_web"));
            }

            initView();
            loadWebView();
        } catch (Exception e) {
            Logger.error(e.getMessage());
            this.finish();
        }
    }


    @Override
    protected void onDestroy() {
        try {
            // The WebView is removed from its parent before destroy. If setup failed and mWebView
            // is null, the exception is swallowed so super.onDestroy still runs.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        } catch (Exception ignord) {

        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // On back, the WebView first steps back in its history if it can, and a non-repeated
            // back press then still finishes the activity. The method returns true for every key
            // and falls back to default handling only if something throws.
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            }
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                finish();
            }
            return true;
        } catch (Exception e) {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume after onStart, so the styling it applies comes last each time the
        // activity returns to the foreground.
        UiStyleHelper.applyStyle(this, mLoginThemeConfig, mLoginPageConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The whole styling step is wrapped so that a null theme config after failed setup is
        // ignored rather than stopping onStart.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //透明状态栏  底部导航栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                // A colour of 0 leaves the bar translucent. Any non-zero value clears the
                // translucent flag, turns on system bar background drawing and paints the bar
                // solid; the navigation bar below follows the same rule.
                if (mLoginThemeConfig.getStatusBarColor() != 0) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    getWindow().setStatusBarColor(mLoginThemeConfig.getStatusBarColor());
                }

                if (mLoginThemeConfig.getNavigationBarColor() != 0) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    getWindow().setNavigationBarColor(mLoginThemeConfig.getNavigationBarColor());
                }
            }

            //浅色主题时状态栏字体为黑色，否则恢复默认
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set, so choosing dark or default
                // status bar icons also clears any other visibility flags set earlier on the decor
                // view.
                if (mLoginThemeConfig.isLightColor()) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } catch (Exception ignored) {

        }
    }
}
