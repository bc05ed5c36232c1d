/*
 * Shows a terms or privacy page in a WebView under a navigation bar styled from the AuthUIConfig
 * held by AuthManager. onCreate reads that config first. If it is missing, onCreate logs and
 * returns, so neither init method runs and the view fields stay null. Otherwise it picks the URL
 * and title extras by operator type, then calls initViews before initWebView. That order matters
 * because initViews binds webView and initWebView then configures and loads it. The return button
 * finishes the activity, and the progress bar follows page loading.
 */
package com.cloopen.okl.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cloopen.okl.sdk.R;
import com.cloopen.okl.sdk.manager.AuthManager;
import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.utils.DensityUtil;
import com.cloopen.okl.sdk.utils.LogUtil;
import com.cloopen.okl.sdk.utils.OperatorUtil;
import com.cloopen.okl.sdk.utils.ResourcesUtil;

public class OneLoginWebActivity extends Activity {
    private WebView webView;
    private String webUrl;
    private ProgressBar progressBar;
    private String webTitle;
    private TextView titleText;
    private ImageButton returnButton;
    private RelativeLayout navLayout;
    private AuthUIConfig authUIConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ccop_one_login_web);
        // The config is fetched once here and is read by initViews for every colour, size and
        // visibility choice, so it must be non-null before either init method runs.
        authUIConfig = AuthManager.getInstance().getAuthUIConfig();
        if (authUIConfig == null){
            LogUtil.log("authUIConfig is null");
            return;
        }
        int operatorType = OperatorUtil.getOperatorType(this);
        // Operator type 3 reads the privacy-protocol extras and every other value reads the
        // generic web extras. A missing extra leaves the field null, which later leads to the
        // default title and a toast instead of a page load.
        if (operatorType == 3){
            webUrl = getIntent().getStringExtra("privacyProtocolUrl");
            webTitle = getIntent().getStringExtra("privacyProtocolTitle");
        }else {
            webUrl = getIntent().getStringExtra("web_intent");
            webTitle = getIntent().getStringExtra("web_title_name");
        }
        initViews();
        initWebView();

    }
    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.one_web_account_progressbar_gradient);
        //title
        navLayout = (RelativeLayout) findViewById(R.id.gt_one_login_nav_layout);
        // The colour is applied even when the bar is hidden below. In the transparent case, alpha
        // 0 on the background drawable hides the colour while the bar keeps its height and its
        // children.
        navLayout.setBackgroundColor(authUIConfig.getNavColor());
        if (authUIConfig.isAuthNavGone()) {
            navLayout.setVisibility(View.GONE);
        } else {
            if (authUIConfig.isAuthNavTransparent()){
                navLayout.getBackground().setAlpha(0);
            }
            ViewGroup.LayoutParams layoutParams = navLayout.getLayoutParams();
            // The configured height is in dp, so it goes through DensityUtil.dip2px before being
            // stored as a pixel height.
            layoutParams.height = DensityUtil.dip2px(this,authUIConfig.getAuthNavHeight());
            navLayout.setLayoutParams(layoutParams);
        }
        returnButton = (ImageButton) findViewById(R.id.gt_one_login_nav_iv);
        returnButton.setBackgroundColor(Color.TRANSPARENT);
        if (authUIConfig.isNavReturnImgHidden()) {
            // INVISIBLE hides the button but keeps its space in the layout, unlike the GONE used
            // for the bar.
            returnButton.setVisibility(View.INVISIBLE);
        } else {
            // The cast requires the button's parent in the layout to be a RelativeLayout. Width,
            // height and left margin are dp values converted to pixels, and the button is centred
            // vertically in the bar.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) returnButton.getLayoutParams();
            layoutParams.width = DensityUtil.dip2px(this,authUIConfig.getWebReturnImgWidth());
            layoutParams.height = DensityUtil.dip2px(this,authUIConfig.getWebReturnImgHeight());
            layoutParams.leftMargin = DensityUtil.dip2px(this,authUIConfig.getWebReturnImgOffsetX());
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            returnButton.setLayoutParams(layoutParams);
            returnButton.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getWebReturnImgPath(), this));
        }
        titleText = (TextView) findViewById(R.id.gt_one_login_nav_title);
        // If isNavTextNormal is set, the title is the configured text. Otherwise it is the title
        // extra with its book-title brackets stripped, or a fixed default when the extra is null
        // or empty.
        if(authUIConfig.isNavTextNormal()){
            titleText.setText(authUIConfig.getNavWebViewText());
        }else {
            if (!TextUtils.isEmpty(this.webTitle)) {
                // Brackets are removed only when both kinds appear, and each replace removes every
                // occurrence. For example, 《Terms》 becomes Terms, while a title containing only 《
                // is shown unchanged.
                if (this.webTitle.contains("《") && this.webTitle.contains("》")){
                    String replace = this.webTitle.replace("《", "");
                    String sname = replace.replace("》", "");
                    titleText.setText(sname);
                }else {
                    titleText.setText(this.webTitle);
                }

            } else {
                titleText.setText("天翼账号服务与隐私协议");
            }
        }

        titleText.setTextColor(authUIConfig.getNavWebViewTextColor());
        // setTextSize with a single argument treats the value as scaled pixels (sp).
        titleText.setTextSize(authUIConfig.getNavWebViewTextSize());


        //webView
        webView = (WebView) findViewById(R.id.one_login_web_view);

        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        // Wide viewport with overview mode and single-column layout fits desktop-width pages to
        // the screen. Zoom is user-controllable, and content without a declared charset is decoded
        // as UTF-8.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); // 设置滚动条的样式
        // An empty or null URL loads nothing and only shows a toast. The activity stays open with
        // a blank WebView.
        if(!TextUtils.isEmpty(webUrl)){
            webView.loadUrl(webUrl);
        }else {
            Toast.makeText(this, "请更换有效的条款地址", Toast.LENGTH_SHORT).show();
        }
        // 如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Values below 100 move the bar forward. Reaching 100 hides it, and nothing here
                // makes it visible again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });

    }


}
