/*
 * Shows a one-tap login authorization screen styled entirely from the shared AuthUIConfig: it
 * inflates a layout looked up by name, then sizes, positions and colours each widget from config
 * values given in dp. onCreate calls initOneLoginView, which runs bindViews, initViewContent
 * (which calls applyTextConfig), applyUiConfig, CustomViewLoader.addCustomViews and enableViews in
 * that order, since each step reads view fields or config that earlier steps set. The back key,
 * the return button and the switch-account text each report a GlobalCode result to
 * AuthResultManager before finishing, and the submit button only proceeds when the privacy box is
 * checked. Custom views held by CustomViewRegistry are detached in onDestroy, and a static weak
 * reference exposes the live instance.
 */
package com.cloopen.okl.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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

import com.cloopen.okl.sdk.config.AuthRegisterUIConfig;
import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.core.AuthResultManager;
import com.cloopen.okl.sdk.core.AuthUIConfigManager;
import com.cloopen.okl.sdk.custom.CustomViewLoader;
import com.cloopen.okl.sdk.registry.CustomViewRegistry;
import com.cloopen.okl.sdk.ui.ActivityConfigHelper;
import com.cloopen.okl.sdk.ui.PrivacyTextHelper;
import com.cloopen.okl.sdk.utils.DensityUtil;
import com.cloopen.okl.sdk.utils.GlobalCode;
import com.cloopen.okl.sdk.utils.LogUtil;
import com.cloopen.okl.sdk.utils.ResourcesUtil;
import com.cloopen.okl.sdk.utils.SpUtil;
import com.cmic.sso.sdk.widget.LoadingImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class OneLoginActivity extends Activity {
	/**
	 * Application context used for every resource lookup, dp conversion, shared-preference read
	 * and the toast; assigned in onCreate before any view setup runs.
	 */
	private Context appContext;
	private RelativeLayout bgLayout;
	private ImageButton returnButton;
	private RelativeLayout navLayout;
	private TextView switchView;
	private RelativeLayout mainLayout;
	private TextView numberView;
	private TextView sloganView;
	private TextView privacyView;
	private CheckBox privacyCheckBox;
	private LoadingImageView loadingView;
	private RelativeLayout submitLayout;
	/**
	 * Loaded in initOneLoginView and read by every styling step and listener, so none of them may
	 * run before it is assigned.
	 */
	private AuthUIConfig authUIConfig;
	// 防止 Activity 造成的内存泄漏
	public static WeakReference<OneLoginActivity> activityRef;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.debug("授权页打开----");
		super.onCreate(savedInstanceState);
		try {
			// The layout id is resolved from its name at runtime; if that fails the error is
			// logged and finish is called.
			setContentView(ResourcesUtil.getLayout("ccop_one_login_activity", this));
		} catch (Exception e) {
			LogUtil.error("the OneLoginActivity is null" + e.toString());
			finish();
		}
		// Must be set before initOneLoginView, because every lookup there passes appContext.
		appContext = getApplicationContext();
		initOneLoginView();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Passes the config loaded in onCreate to ActivityConfigHelper each time the screen
		// starts.
		ActivityConfigHelper.applyOnStart(this, authUIConfig);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Same as onStart but on every resume, so settings are reapplied after the screen returns
		// to the foreground.
		ActivityConfigHelper.applyOnResume(this, authUIConfig);
	}

	/**
	 * 移除自定义view
	 */
	private void removeCustomViews() {
		// Removes each registered custom view from navLayout when its root id is 1, and from
		// mainLayout for any other id.
		try {

			HashMap<String, AuthRegisterUIConfig> hashMap = CustomViewRegistry.getInstance().getRegisteredViews();
			// A null map means no views were registered, so there is nothing to detach.
			if (null == hashMap) {
				return;
			}
			for (String key : hashMap.keySet()) {
				// The per-entry try lets one failing entry be skipped while the remaining views
				// are still removed.
				try {
					View view = hashMap.get(key).getView();
					if (hashMap.get(key).getRootViewId() == 1) {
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
	 * Styles the background, nav bar, return button, logo, switch-account text and submit label;
	 * it reads switchView, so bindViews must run first, and it assigns navLayout, which
	 * CustomViewLoader needs afterwards.
	 */
	private void applyUiConfig() {
		// 背景
		bgLayout = (RelativeLayout) this.findViewById(ResourcesUtil.getResId("gt_one_login_bg_layout", this.appContext));
		// The config holds a drawable name, which ResourcesUtil turns into a resource id.
		bgLayout.setBackgroundResource(ResourcesUtil.getDrawable(authUIConfig.getAuthBGImgPath(), this.appContext));

		// 导航栏

		TextView titleView = (TextView) this.findViewById(ResourcesUtil.getResId("gt_one_login_nav_title", this.appContext));
		titleView.setText(authUIConfig.getNavText());
		titleView.setTextColor(authUIConfig.getNavTextColor());
		titleView.setTextSize(authUIConfig.getNavTextSize());
		titleView.setTypeface(authUIConfig.getNavTextTypeface());

		navLayout = (RelativeLayout) this.findViewById(ResourcesUtil.getResId("gt_one_login_nav_layout", this.appContext));
		// 导航栏是否隐藏
		if (authUIConfig.isAuthNavGone()) {
			navLayout.setVisibility(View.GONE);
		} else {
			navLayout.setBackgroundColor(authUIConfig.getNavColor());
			if (authUIConfig.isAuthNavTransparent()) {
				// The background is the colour drawable just set, so alpha 0 makes the bar
				// see-through while it keeps its height.
				navLayout.getBackground().setAlpha(0);
			}
			ViewGroup.LayoutParams mm = navLayout.getLayoutParams();
			mm.height = DensityUtil.dip2px(this.appContext, authUIConfig.getAuthNavHeight());
			navLayout.setLayoutParams(mm);
		}
		// 导航返回键图片
		returnButton = (ImageButton) this.findViewById(ResourcesUtil.getResId("gt_one_login_nav_iv", this.appContext));
		returnButton.setBackgroundColor(Color.TRANSPARENT);

		// INVISIBLE, unlike GONE, keeps the button's space, so the title does not shift; no click
		// listener is attached in this case.
		if (authUIConfig.isNavReturnImgHidden()) {
			returnButton.setVisibility(View.INVISIBLE);
		} else {
			RelativeLayout.LayoutParams mm = (RelativeLayout.LayoutParams) returnButton.getLayoutParams();
			mm.width = DensityUtil.dip2px(this.appContext, authUIConfig.getReturnImgWidth());
			mm.height = DensityUtil.dip2px(this.appContext, authUIConfig.getReturnImgHeight());
			mm.leftMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getReturnImgOffsetX());
			// Width, height and left margin come from config, and the button is centred vertically
			// inside the nav bar.
			mm.addRule(RelativeLayout.CENTER_VERTICAL);
			returnButton.setLayoutParams(mm);
			returnButton.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getNavReturnImgPath(), this.appContext));
			// 退出关闭授权页面
			returnButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LogUtil.debug("点击返回退出");
					// The close code is reported before finish, matching onBackPressed, so either
					// way of leaving gives the same result.
					AuthResultManager.getInstance().notifyResult(GlobalCode.SDK_AUTH_CLOSE.getCode(), GlobalCode.SDK_AUTH_CLOSE.getMsg());
					OneLoginActivity.this.finish();
				}
			});

		}
		// logo

		ImageView logoView = (ImageView) this.findViewById(ResourcesUtil.getResId("gt_one_login_logo", this.appContext));
		if (authUIConfig.isLogoHidden()) {
			logoView.setVisibility(View.INVISIBLE);
		} else {
			logoView.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getLogoImgPath(), this.appContext));

			RelativeLayout.LayoutParams mm = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
			mm.width = DensityUtil.dip2px(this.appContext, authUIConfig.getLogoWidthDip());
			mm.height = DensityUtil.dip2px(this.appContext, authUIConfig.getLogoHeightDip());
			// A nonzero X anchors the logo to the left with that margin; a nonzero bottom offset
			// wins over the top offset. For example X=20, Y_B=0, Y=100 gives top-left alignment
			// with 20 dp left and 100 dp top margins.
			if (authUIConfig.getLogoOffsetX() != 0) {
				mm.leftMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getLogoOffsetX());
				if (authUIConfig.getLogoOffsetY_B() == 0) {
					mm.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					mm.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					mm.topMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getLogoOffsetY());
				} else {
					mm.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					mm.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					mm.bottomMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getLogoOffsetY_B());
				}
			} else {
				// With X of 0 no horizontal rule is added, so horizontal placement keeps whatever
				// rules the inflated layout already gave; for example Y_B=30 aligns the logo to
				// the bottom with a 30 dp margin.
				if (authUIConfig.getLogoOffsetY_B() == 0) {
					mm.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					mm.topMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getLogoOffsetY());
				} else {
					mm.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					mm.bottomMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getLogoOffsetY_B());
				}
			}
			logoView.setLayoutParams(mm);
		}

		// 切换账号

		switchView.setTextColor(authUIConfig.getSwitchColor());
		switchView.setText(authUIConfig.getSwitchText());
		switchView.setTextSize(authUIConfig.getSwitchSize());
		switchView.setTypeface(authUIConfig.getSwitchViewTypeface());

		if (authUIConfig.isSwitchAccHidden()) {
			switchView.setVisibility(View.INVISIBLE);
		} else {
			RelativeLayout.LayoutParams mm = (RelativeLayout.LayoutParams) switchView.getLayoutParams();
			// Wrap-content size, so only the margins and alignment rules below come from config,
			// using the same X and Y_B rules as the logo.
			mm.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			mm.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			if (authUIConfig.getSwitchOffsetX() != 0) {

				mm.leftMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getSwitchOffsetX());
				if (authUIConfig.getSwitchOffsetY_B() == 0) {
					mm.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					mm.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					mm.topMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getSwitchAccOffsetY());
				} else {
					mm.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					mm.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					mm.bottomMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getSwitchOffsetY_B());
				}
			} else {
				if (authUIConfig.getSwitchOffsetY_B() == 0) {
					mm.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					mm.topMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getSwitchAccOffsetY());
				} else {
					mm.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					mm.bottomMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getSwitchOffsetY_B());
				}
			}
			switchView.setLayoutParams(mm);
		}

		// Only the label inside the submit layout is styled here; the layout's size, background
		// and position are set in initViewContent.
		TextView submitTextView = (TextView) this.findViewById(ResourcesUtil.getResId("gt_one_login_submit_tv", this.appContext));

		LogUtil.debug("----------"+authUIConfig.getLoginButtonText());
		submitTextView.setText(authUIConfig.getLoginButtonText());
		submitTextView.setTextColor(authUIConfig.getLoginButtonColor());
		submitTextView.setTextSize(authUIConfig.getLogBtnTextSize());
		submitTextView.setTypeface(authUIConfig.getLogBtnTextViewTypeface());
	}

	private void initOneLoginView() {

		try {
			// The config comes from the AuthUIConfigManager singleton; when it is null the error
			// is logged and no views are built or styled.
			authUIConfig = AuthUIConfigManager.getInstance().getAuthUIConfig();
			if (authUIConfig == null) {
				LogUtil.error("authUIConfig is null");
				return;
			}
		} catch (Exception e1) {
			finish();
		}

		// Any exception in these steps skips the remaining ones, including enableViews and the
		// activityRef assignment.
		try {

			bindViews();

			initViewContent();

			applyUiConfig();

			// Custom views are added after the built-in styling, into mainLayout or navLayout,
			// which bindViews and applyUiConfig have just assigned.
			CustomViewLoader.addCustomViews(appContext, mainLayout, navLayout);

			enableViews();

			activityRef = new WeakReference<OneLoginActivity>(this);
		} catch (Exception e) {
		}

	}

	/**
	 * 获取需要操作的组件
	 */
	private void bindViews() {
		// Each id is resolved by name; navLayout is not bound here but in applyUiConfig.
		mainLayout = (RelativeLayout) findViewById(ResourcesUtil.getResId("gt_one_login_main_layout", this.appContext));
		// 切换账号
		switchView = (TextView) findViewById(ResourcesUtil.getResId("gt_one_login_switch_tv", this.appContext));
		// 手机号
		numberView = (TextView) findViewById(ResourcesUtil.getResId("gt_one_login_number_tv", this.appContext));
		// 协议
		privacyView = (TextView) findViewById(ResourcesUtil.getResId("gt_one_login_param_tv", this.appContext));
		// 登录
		sloganView = (TextView) findViewById(ResourcesUtil.getResId("gt_one_login_login_tv", this.appContext));
		// 协议选择CheckBox
		privacyCheckBox = (CheckBox) findViewById(ResourcesUtil.getResId("gt_one_login_check", this.appContext));
		// 登录动画
		loadingView = (LoadingImageView) this.findViewById(ResourcesUtil.getResId("gt_one_login_submit_iv", appContext));
		// 登录动画和登录按钮
		submitLayout = (RelativeLayout) this.findViewById(ResourcesUtil.getResId("gt_one_login_submit_layout", appContext));
	}

	/**
	 * Enables the four interactive widgets once the screen is fully built.
	 */
	private void enableViews() {
		try {
			privacyCheckBox.setEnabled(true);
			switchView.setEnabled(true);
			privacyView.setEnabled(true);
			submitLayout.setEnabled(true);
		} catch (Exception e1) {
		}

	}

	/**
	 * Called from the submit click so the checkbox, switch text, privacy text and submit button
	 * cannot be used again while they stay disabled.
	 */
	private void disableViews() {
		try {
			privacyCheckBox.setEnabled(false);
			switchView.setEnabled(false);
			privacyView.setEnabled(false);
			submitLayout.setEnabled(false);
		} catch (Exception e1) {
			LogUtil.error(e1.toString());
		}

	}

	/**
	 * 设置内容
	 */
	private void initViewContent() {

		LogUtil.debug("-----initViewContent-------");
		// loading
		loadingView.setImageResource(ResourcesUtil.getDrawable(authUIConfig.getLoadingView(), this.appContext));
		RelativeLayout.LayoutParams loadingViewParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();

		loadingViewParams.width = DensityUtil.dip2px(appContext, authUIConfig.getLoadingViewWidth());
		loadingViewParams.rightMargin = DensityUtil.dip2px(appContext, authUIConfig.getLoadingViewOffsetRight());
		loadingViewParams.height = DensityUtil.dip2px(this.appContext, authUIConfig.getLoadingViewHeight());
		loadingView.setLayoutParams(loadingViewParams);

		LinearLayout privacyLayout = (LinearLayout) this.findViewById(ResourcesUtil.getResId("gt_one_login_privacy_ll", this.appContext));
		RelativeLayout.LayoutParams mm = (RelativeLayout.LayoutParams) privacyLayout.getLayoutParams();
		mm.width = DensityUtil.dip2px(this.appContext, authUIConfig.getPrivacyLayoutWidth());
		mm.height = LinearLayout.LayoutParams.WRAP_CONTENT;

		// An X offset of 0 centres the privacy row horizontally; any other value applies it as a
		// left margin.
		if (authUIConfig.getPrivacyOffsetX() == 0) {
			mm.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else {
			mm.addRule(RelativeLayout.ALIGN_LEFT);
			mm.leftMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getPrivacyOffsetX());
		}

		// As elsewhere, a zero bottom offset means the top offset is used, and a nonzero one
		// aligns the row to the bottom.
		if (authUIConfig.getPrivacyOffsetY_B() == 0) {
			mm.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			mm.topMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getPrivacyOffsetY());
		} else {
			mm.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mm.bottomMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getPrivacyOffsetY_B());
		}

		privacyLayout.setLayoutParams(mm);

		// Needs numberView, sloganView and privacyView from bindViews, so it must stay after that
		// call.
		applyTextConfig();

		submitLayout.setBackgroundResource(ResourcesUtil.getDrawable(authUIConfig.getLoginImgPath(), this.appContext));
		RelativeLayout.LayoutParams mmRl = (RelativeLayout.LayoutParams) submitLayout.getLayoutParams();

		mmRl.width = DensityUtil.dip2px(this.appContext, authUIConfig.getLogBtnWidth());
		mmRl.height = DensityUtil.dip2px(this.appContext, authUIConfig.getLogBtnHeight());
		// Unlike the logo, a zero X offset centres the button horizontally instead of keeping the
		// layout's own rule.
		if (authUIConfig.getLogBtnOffsetX() != 0) {
			mmRl.leftMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getLogBtnOffsetX());
			if (authUIConfig.getLogBtnOffsetY_B() == 0) {
				mmRl.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				mmRl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				mmRl.topMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getLogBtnOffsetY());
			} else {
				mmRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				mmRl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				mmRl.bottomMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getLogBtnOffsetY_B());
			}
		} else {

			mmRl.addRule(RelativeLayout.CENTER_HORIZONTAL);
			if (authUIConfig.getLogBtnOffsetY_B() == 0) {
				mmRl.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				mmRl.topMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getLogBtnOffsetY());
			} else {
				mmRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				mmRl.bottomMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getLogBtnOffsetY_B());
			}

		}
		submitLayout.setLayoutParams(mmRl);

		// Reports SDK_SWITCH_USER to the result manager, then closes the screen.
		switchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AuthResultManager.getInstance().notifyResult(GlobalCode.SDK_SWITCH_USER.getCode(), GlobalCode.SDK_SWITCH_USER.getMsg());
				OneLoginActivity.this.finish();
			}
		});
		submitLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With the box unchecked, a toast shows the configured text and nothing is
				// disabled or requested.
				if (!privacyCheckBox.isChecked()) {
					LogUtil.debug("未选择同意");
					Toast.makeText(appContext, authUIConfig.getPrivacyUnCheckedToastText(), Toast.LENGTH_SHORT).show();
					return;
				}
				// Views are disabled before the request call so further taps have no effect while
				// they stay disabled.
				disableViews();
				LogUtil.debug("--request---");
				cn.com.chinatelecom.account.sdk.a.a.a().a(appContext);
			}
		});

		// The initial state and its matching background are set before the change listener is
		// attached below, so this setup does not trigger it.
		if (authUIConfig.isPrivacyState()) {
			privacyCheckBox.setChecked(true);
			privacyCheckBox.setBackgroundResource(ResourcesUtil.getDrawable(authUIConfig.getCheckedImgPath(), this.appContext));
		} else {
			privacyCheckBox.setChecked(false);
			privacyCheckBox.setBackgroundResource(ResourcesUtil.getDrawable(authUIConfig.getUnCheckedImgPath(), this.appContext));
		}

		// CheckBox
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) privacyCheckBox.getLayoutParams();
		layoutParams.width = DensityUtil.dip2px(this.appContext, authUIConfig.getPrivacyCheckBoxWidth());
		layoutParams.height = DensityUtil.dip2px(this.appContext, authUIConfig.getPrivacyCheckBoxHeight());
		privacyCheckBox.setLayoutParams(layoutParams);

		// Swaps the checkbox background between the checked and unchecked drawables each time the
		// state changes.
		privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				try {
					if (isChecked) {
						privacyCheckBox.setBackgroundResource(ResourcesUtil.getDrawable(authUIConfig.getCheckedImgPath(), appContext));
					} else {
						privacyCheckBox.setBackgroundResource(ResourcesUtil.getDrawable(authUIConfig.getUnCheckedImgPath(), appContext));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		// The click only logs; the CheckBox toggles itself and the change listener above updates
		// its image.
		privacyCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtil.debug("checkbox click");
			}
		});

	}

	private void applyTextConfig() {

		// The flag defaults to true when absent, so for example a fresh install reads the
		// cucc_fake_mobile key; a stored value that is not a Boolean would make the cast throw.
		boolean cuccOrCtcc = (boolean) SpUtil.get(appContext, "cucc_or_ctcc", true);
		String mobile = "";
		if (cuccOrCtcc) {
			// Both number keys default to an empty string, so the number view shows nothing until
			// a value is stored.
			mobile = (String) SpUtil.get(appContext, "cucc_fake_mobile", "");
		} else {
			mobile = (String) SpUtil.get(appContext, "ctcc_fake_mobile", "");
		}
		numberView.setText(mobile);
		numberView.setTypeface(authUIConfig.getNumberViewTypeface());
		numberView.setTextColor(authUIConfig.getNumberColor());
		numberView.setTextSize(authUIConfig.getNumberSize());
		RelativeLayout.LayoutParams mm = (RelativeLayout.LayoutParams) numberView.getLayoutParams();
		mm.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		mm.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		// Placement follows the same X and Y_B rules as the logo: nonzero X anchors left, nonzero
		// Y_B anchors bottom.
		if (authUIConfig.getNumFieldOffsetX() != 0) {

			mm.leftMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getNumFieldOffsetX());
			if (authUIConfig.getNumFieldOffsetY_B() == 0) {
				mm.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				mm.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				mm.topMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getNumFieldOffsetY());
			} else {
				mm.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				mm.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				mm.bottomMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getNumFieldOffsetY_B());
			}
		} else {
			if (authUIConfig.getNumFieldOffsetY_B() == 0) {
				mm.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				mm.topMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getNumFieldOffsetY());
			} else {
				mm.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				mm.bottomMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getNumFieldOffsetY_B());
			}
		}
		numberView.setLayoutParams(mm);

		// Only the slogan's colour, size, typeface and position come from config; its text is set
		// further down.
		sloganView.setTextColor(authUIConfig.getSloganColor());
		sloganView.setTextSize(authUIConfig.getSloganSize());
		sloganView.setTypeface(authUIConfig.getSloganViewTypeface());
		RelativeLayout.LayoutParams mm2 = (RelativeLayout.LayoutParams) sloganView.getLayoutParams();
		mm2.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		mm2.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

		// Same X and Y_B placement rules as the number view above.
		if (authUIConfig.getSloganOffsetX() != 0) {
			mm2.leftMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getSloganOffsetX());
			if (authUIConfig.getSloganOffsetY_B() == 0) {
				mm2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				mm2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				mm2.topMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getSloganOffsetY());
			} else {
				mm2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				mm2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				mm2.bottomMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getSloganOffsetY_B());
			}
		} else {
			if (authUIConfig.getSloganOffsetY_B() == 0) {
				mm2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				mm2.topMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getSloganOffsetY());
			} else {
				mm2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				mm2.bottomMargin = DensityUtil.dip2px(this.appContext, authUIConfig.getSloganOffsetY_B());

			}
		}
		sloganView.setLayoutParams(mm2);

		privacyView.setTextColor(authUIConfig.getBaseClauseColor());
		privacyView.setTextSize(authUIConfig.getPrivacyClausetextSize());
		// The slogan text and the agreement title and address are fixed here rather than read from
		// authUIConfig.
		sloganView.setText("天翼账号提供认证服务");
		String protocolText = "天翼账号服务与隐私协议";
		String url = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
		// PrivacyTextHelper builds the privacy text from the fixed agreement title and address
		// together with the config's clause styling.
		PrivacyTextHelper.setPrivacyText(privacyView, protocolText, url, authUIConfig, this.appContext);

	}

	/**
	 * 系统点击返回
	 */
	@Override
	public void onBackPressed() {
		// Reports the same close code as the return button before the default back handling
		// finishes the screen.
		LogUtil.debug("onBackPressed 返回");
		AuthResultManager.getInstance().notifyResult(GlobalCode.SDK_AUTH_CLOSE.getCode(), GlobalCode.SDK_AUTH_CLOSE.getMsg());
		super.onBackPressed();
	}

	/**
	 * 授权页结束
	 */
	@Override
	public void finish() {
		// Only delegates to the default finish; every close path in this screen reaches it.
		super.finish();

	}

	@Override
	protected void onDestroy() {
		try {
			// Registry-held custom views are detached from this screen's layouts; any error is
			// logged and super.onDestroy still runs.
			removeCustomViews();
		} catch (Exception e) {
			LogUtil.error(e.toString());
		}
		super.onDestroy();
	}

}
