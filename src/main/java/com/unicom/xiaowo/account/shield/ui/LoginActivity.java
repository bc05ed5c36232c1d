/*
 * Builds and runs a one-tap login authorization screen that shows a masked phone number, a login
 * button, an account-switch link and a privacy checkbox. onCreate reads the page and theme configs
 * from the AuthPageManager singleton and inflates either a host-supplied XML layout or the
 * built-in one. It then runs initTitle, initContent and initBottom in that order before wiring
 * click listeners. On the built-in path, the size and placement of each element come from the
 * theme config, and registered custom views are added in setup and removed in onDestroy. Token
 * requests and log uploads go by reflection into classes from a DexClassLoader, and lifecycle
 * callbacks are forwarded by reflection to a host object when one is registered.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.xiaowo.account.shield.LoginPageConfig;
import com.unicom.xiaowo.account.shield.LoginRegisterViewConfig;
import com.unicom.xiaowo.account.shield.LoginThemeConfig;
import com.unicom.xiaowo.account.shield.manager.AuthPageManager;
import com.unicom.xiaowo.account.shield.manager.RequestTaskManager;
import com.unicom.xiaowo.account.shield.resource.DensityUtil;
import com.unicom.xiaowo.account.shield.resource.ResourceUtil;
import com.unicom.xiaowo.account.shield.util.ActivityMonitor;
import com.unicom.xiaowo.account.shield.util.AuthPageUtil;
import com.unicom.xiaowo.account.shield.util.DexLoaderUtil;
import com.unicom.xiaowo.account.shield.util.HashUtil;
import com.unicom.xiaowo.account.shield.util.LayoutModeUtil;
import com.unicom.xiaowo.account.shield.util.LogUtil;

import dalvik.system.DexClassLoader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

/**
 * 授权页
 */
public class LoginActivity extends Activity {

    private Handler uiHandler = new Handler(Looper.getMainLooper());

    //  切换账号
    private View mTv_switch;
    // mask号码
    private TextView mTv_number;
    // 认证品牌
    private TextView mTv_authProvider;
    // 底部:隐私条款的Text;
    private TextView mTv_agree;
    // 底部: 选择框
    CheckBox mCb_check;
    // 登录
    private View mSubmitLayout;
    // 授权页标题:左侧返回键
    private View mImg_back;
    // 登录动画所使用的View;
    private UnicomLoadingView mLoadingView;

    /**
     * Parents for registered custom views: a root view id of 1 selects the title layout, and any
     * other id selects the content layout. Both are looked up only on the built-in layout path, in
     * initTitle and initContent, so they stay null when the XML layout is used.
     */
    private RelativeLayout mTitlelayout;
    private RelativeLayout mContentLayout;

    Context mContext;
    /**
     * Host object fetched from AuthPageManager in onCreate. callLocalMethod invokes lifecycle
     * hooks on it by method name. When it is null, no hooks are forwarded.
     */
    private Object localActivity;

    /**
     * Shared scratch holders. Each use reads a view's current params, changes them and sets them
     * back, so rules already declared in the layout XML are kept and only added to.
     */
    private LinearLayout.LayoutParams llParams;
    private RelativeLayout.LayoutParams rlParams;

    /**
     * Chooses between the two setup paths in every init method. One uses view ids given by
     * LoginPageConfig. The other uses built-in resource names styled by LoginThemeConfig.
     */
    private boolean useXml;

    /**
     * Both configs are assigned in onCreate before setContentView. The init methods, onStart and
     * onResume all read them, so none of that code may run before onCreate.
     */
    LoginThemeConfig mLoginThemeConfig;
    private LoginPageConfig mLoginPageConfig;

    /**
     * Reads the layout mode once per instance, so a later change to the mode does not affect an
     * activity that already exists.
     */
    public LoginActivity() {
        useXml = LayoutModeUtil.isXmlLayout();
    }

    /**
     * Attaches every view registered with AuthPageManager to the title or content layout and gives
     * it a BindViewClickListener built from this activity, the map, the key and the context. It
     * does nothing when custom views are disabled or nothing is registered. It must run after
     * initTitle and initContent, which assign the parent layouts.
     */
    private void bindView(Context context) {
        HashMap<String, LoginRegisterViewConfig> viewMaps;
        try {
            if (!LayoutModeUtil.isCustomViewEnabled()) {
                return;
            }
            viewMaps = AuthPageManager.getInstance().getRegisteredViews();
            if (viewMaps == null) {
                return;
            }
            Set<String> keys = viewMaps.keySet();
            View childView;
            for (final String key : keys) {
                // The try inside the loop means one bad entry only logs and skips that key, and
                // the remaining views are still added. A bad entry can be a null config, or a view
                // that already has a parent, which makes addView throw.
                try {
                    childView = viewMaps.get(key).getView();
                    childView.setOnClickListener(new BindViewClickListener(this, viewMaps, key, context));
                    if (viewMaps.get(key).getRootViewId() == 1) {
                        mTitlelayout.addView(childView);
                    } else {
                        mContentLayout.addView(childView);
                    }
                } catch (Exception e) {
                    LogUtil.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            LogUtil.logError(e.getMessage());
        }

    }

    /**
     * Finds a method declared directly on the host object's class with exactly these parameter
     * types and calls it with args. getDeclaredMethod does not search superclasses, and
     * setAccessible is never called, so an inherited or inaccessible hook is not reached. Every
     * reflection failure is printed and swallowed, including exceptions thrown inside the hook
     * (wrapped as InvocationTargetException). A missing hook is therefore silently skipped.
     */
    private void callLocalMethod(String methodName, Class<?>[] params, Object[] args) {

        Object local = localActivity;
        if (local == null) {
            return;
        }
        try {
            Class<?> localClazz = local.getClass();
            Method method = localClazz.getDeclaredMethod(methodName, params);
            method.invoke(local, args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    private String getPassword() {
        String result = "";
        try {
            result = HashUtil.hash(UUID.randomUUID().toString());
            if (TextUtils.isEmpty(result)) {
                result = "0";
            }
        } catch (Exception ex) {
        }
        return result;
    }


    /**
     * Sets up the privacy section. On the XML path it looks up the checkbox and text by
     * LoginPageConfig ids, checks the box and sets a fixed clause label. On the built-in path it
     * places the privacy row, sizes the checkbox, sets its first state and drawable from the
     * theme, and hands the clause text to AuthPageUtil.setPrivacyClause. Any exception is printed
     * and stops all later steps.
     */
    private void initBottom() {
        try {
            if (useXml) {
                //判断授权协议是否默认选中，进行初始化
                mCb_check = findViewById(mLoginPageConfig.getPrivacyCbId());
                // On the XML path the box always starts checked, whatever the theme's privacy
                // state, and no change listener is attached here.
                mCb_check.setChecked(true);

                // 初始化协议部分
                mTv_agree = findViewById(mLoginPageConfig.getPrivacyTxtId());
                mTv_agree.setText("示例统一认证服务条款");
                mTv_agree.setOnClickListener(new PrivacyTextClickListener(this));
            } else {
                LinearLayout layout = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_privacy_ll"));
                // The cast requires the privacy row's parent to be a RelativeLayout. Otherwise a
                // ClassCastException skips the rest of this method.
                rlParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                rlParams.width = DensityUtil.dip2px(mLoginThemeConfig.getPrivacyLayoutWidth());
                rlParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // A horizontal offset of 0 centres the row. Any other value becomes a left margin
                // after dip-to-pixel conversion.
                if (mLoginThemeConfig.getPrivacyOffsetX() == 0) {
                    rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                } else {
                    rlParams.addRule(RelativeLayout.ALIGN_LEFT);
                    rlParams.leftMargin = DensityUtil.dip2px(mLoginThemeConfig.getPrivacyOffsetX());
                }
                // A bottom offset of 0 anchors the row to the top, with privacyOffsetY as the top
                // margin. For example, OffsetY_B 0 and OffsetY 30 gives ALIGN_PARENT_TOP with a
                // margin of dip2px(30). OffsetY_B 15 gives ALIGN_PARENT_BOTTOM with dip2px(15),
                // and OffsetY is ignored.
                if (mLoginThemeConfig.getPrivacyOffsetY_B() == 0) {
                    rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    rlParams.topMargin = DensityUtil.dip2px(mLoginThemeConfig.getPrivacyOffsetY());
                } else {
                    rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rlParams.bottomMargin = DensityUtil.dip2px(mLoginThemeConfig.getPrivacyOffsetY_B());
                }
                layout.setLayoutParams(rlParams);

                //判断授权协议是否默认选中，进行初始化
                mCb_check = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_check"));
                // The checkbox sits inside the privacy LinearLayout, so its params are
                // LinearLayout params rather than RelativeLayout params.
                llParams = (LinearLayout.LayoutParams) mCb_check.getLayoutParams();
                llParams.width = DensityUtil.dip2px(mLoginThemeConfig.getPrivacyCheckBoxWidth());
                llParams.height = DensityUtil.dip2px(mLoginThemeConfig.getPrivacyCheckBoxHeight());
                mCb_check.setLayoutParams(llParams);
                // The listener is attached before the first setChecked call. If that call changes
                // the box's current state, the listener runs during setup too.
                mCb_check.setOnCheckedChangeListener(new PrivacyCheckChangeListener(this));

                // The first checked state and its matching checked or unchecked drawable both come
                // from the theme, so the box does not start with a mismatched image.
                if (mLoginThemeConfig.isPrivacyState()) {
                    mCb_check.setChecked(true);
                    mCb_check.setBackgroundResource(ResourceUtil.getDrawableId(mContext, mLoginThemeConfig.getCheckedImgPath()));
                } else {
                    mCb_check.setChecked(false);
                    mCb_check.setBackgroundResource(ResourceUtil.getDrawableId(mContext, mLoginThemeConfig.getUnCheckedImgPath()));
                }

                // 初始化协议部分
                mTv_agree = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_param_tv"));
                mTv_agree.setTextColor(mLoginThemeConfig.getBaseClauseColor());
                mTv_agree.setTextSize(mLoginThemeConfig.getPrivacyClausetextSize());
                // The clause name, the page address it links to, the theme and the context are
                // passed together, and the helper formats the clickable text.
                AuthPageUtil.setPrivacyClause(mTv_agree, "示例统一认证服务条款", "https://sdk-docs.example/authz/resource/html/disclaimer.html?fromsdk=true",
                        mLoginThemeConfig, mContext);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sets up the main content. Both paths find the number, brand text, login button, loading view
     * and switch view. The XML path only fills in text. The built-in path also sets the background
     * and styles and places each element. The switch and submit listeners are attached after
     * either path, so an exception earlier in the method leaves both controls without a click
     * listener.
     */
    private void initContent() {
        try {
            if (useXml) {
                mTv_number = findViewById(mLoginPageConfig.getPhoneTxtId());
                // The masked number comes from AuthPageManager and is shown as given.
                mTv_number.setText(AuthPageManager.getInstance().getMaskedNumber());

                mTv_authProvider = findViewById(mLoginPageConfig.getBrandTxtId());
                mTv_authProvider.setText("认证服务由示例统一认证提供");

                mSubmitLayout = findViewById(mLoginPageConfig.getLoginBtnId());

                // On the XML path the configured id must point to a UnicomLoadingView. The field's
                // type forces a cast, which throws if it does not.
                mLoadingView = findViewById(mLoginPageConfig.getLoginLoadingId());

                mTv_switch = findViewById(mLoginPageConfig.getOtherLoginId());
            } else {
                //主界面背景图
                RelativeLayout rLayout = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_bg_layout"));
                // The background drawable is looked up by the name the theme config gives.
                rLayout.setBackgroundResource(ResourceUtil.getDrawableId(mContext, mLoginThemeConfig.getAuthBGImgPath()));

                //主界面
                mContentLayout = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_main_layout"));

                // 切换账号
                mTv_switch = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_switch_tv"));

                //手机号码
                mTv_number = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_number_tv"));

                // 认证品牌
                mTv_authProvider = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_login_tv"));

                // 动画
                mLoadingView = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_submit_iv"));

                //手机号码部分
                mTv_number.setText(AuthPageManager.getInstance().getMaskedNumber());
                mTv_number.setTextColor(mLoginThemeConfig.getNumberColor());// 字体颜色
                mTv_number.setTextSize(mLoginThemeConfig.getNumberSize());//字体大小
                // Params are read from the view itself, so any horizontal rule the built-in layout
                // already declares stays in force when no X offset is configured.
                rlParams = (RelativeLayout.LayoutParams) mTv_number.getLayoutParams();//获取字体布局
                rlParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                rlParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // This placement scheme is repeated for the number, slogan, login button, logo and
                // switch link. A nonzero X offset adds ALIGN_PARENT_LEFT with that left margin. A
                // Y_B offset of 0 anchors to the top using the Y offset. A nonzero Y_B anchors to
                // the bottom and ignores Y. For example, X=0, Y=100, Y_B=0 yields ALIGN_PARENT_TOP
                // with margin dip2px(100).
                if (mLoginThemeConfig.getNumFieldOffsetX() != 0) {//字段水平偏移量配置是基于左边界
                    rlParams.leftMargin = DensityUtil.dip2px(mLoginThemeConfig.getNumFieldOffsetX());
                    //字段垂直偏移布局配置是基于上边界
                    if (mLoginThemeConfig.getNumFieldOffsetY_B() == 0) {
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        rlParams.topMargin = DensityUtil.dip2px(mLoginThemeConfig.getNumFieldOffsetY());
                    } else {//字段垂直偏移布局配置是基于下边界
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        rlParams.bottomMargin = DensityUtil.dip2px(mLoginThemeConfig.getNumFieldOffsetY_B());
                    }
                } else {//没有配置X偏移量配置
                    //字段垂直偏移布局配置是基于上边界
                    if (mLoginThemeConfig.getNumFieldOffsetY_B() == 0) {
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        rlParams.topMargin = DensityUtil.dip2px(mLoginThemeConfig.getNumFieldOffsetY());
                    } else {//字段垂直偏移布局配置是基于下边界
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rlParams.bottomMargin = DensityUtil.dip2px(mLoginThemeConfig.getNumFieldOffsetY_B());
                    }
                }
                mTv_number.setLayoutParams(rlParams);

                //运营商部分
                mTv_authProvider.setTextColor(mLoginThemeConfig.getSloganColor());// 字体颜色
                mTv_authProvider.setTextSize(mLoginThemeConfig.getSloganSize());//字体大小
                mTv_authProvider.setText("认证服务由示例统一认证提供");//设置运营商内容
                rlParams = (RelativeLayout.LayoutParams) mTv_authProvider.getLayoutParams();//获取字体布局
                rlParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;//字段宽度
                rlParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//字段高度度
                if (mLoginThemeConfig.getSloganOffsetX() != 0) {//字段水平偏移量配置是基于左边界
                    rlParams.leftMargin = DensityUtil.dip2px(mLoginThemeConfig.getSloganOffsetX());
                    //字段垂直偏移布局配置是基于上边界
                    if (mLoginThemeConfig.getSloganOffsetY_B() == 0) {
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        rlParams.topMargin = DensityUtil.dip2px(mLoginThemeConfig.getSloganOffsetY());
                    } else {//字段垂直偏移布局配置是基于下边界
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        rlParams.bottomMargin = DensityUtil.dip2px(mLoginThemeConfig.getSloganOffsetY_B());
                    }
                } else {//没有配置X偏移量配置
                    //字段垂直偏移布局配置是基于上边界
                    if (mLoginThemeConfig.getSloganOffsetY_B() == 0) {
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        rlParams.topMargin = DensityUtil.dip2px(mLoginThemeConfig.getSloganOffsetY());
                    } else {//字段垂直偏移布局配置是基于下边界
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rlParams.bottomMargin = DensityUtil.dip2px(mLoginThemeConfig.getSloganOffsetY_B());
                    }
                }
                mTv_authProvider.setLayoutParams(rlParams);

                //登陆按钮
                mSubmitLayout = (RelativeLayout) findViewById(ResourceUtil.getId(mContext, "unicom_one_login_submit_layout"));
                mSubmitLayout.setBackgroundResource(ResourceUtil.getDrawableId(mContext, mLoginThemeConfig.getLoginImgPath()));//设置登陆图片
                rlParams = (RelativeLayout.LayoutParams) mSubmitLayout.getLayoutParams();//获取登录按钮布局
                rlParams.width = DensityUtil.dip2px(mLoginThemeConfig.getLogBtnWidth());//登陆按钮宽度
                rlParams.height = DensityUtil.dip2px(mLoginThemeConfig.getLogBtnHeight());//登陆按钮高度
                // Unlike the number and slogan, the login button is explicitly centred
                // horizontally when its X offset is 0.
                if (mLoginThemeConfig.getLogBtnOffsetX() != 0) {//登陆按钮水平偏移量配置是基于左边界
                    rlParams.leftMargin = DensityUtil.dip2px(mLoginThemeConfig.getLogBtnOffsetX());
                    //登陆按钮偏移布局配置是基于上边界
                    if (mLoginThemeConfig.getLogBtnOffsetY_B() == 0) {
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        rlParams.topMargin = DensityUtil.dip2px(mLoginThemeConfig.getLogBtnOffsetY());
                    } else {//登陆按钮偏移布局配置是基于下边界
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        rlParams.bottomMargin = DensityUtil.dip2px(mLoginThemeConfig.getLogBtnOffsetY_B());
                    }
                } else {//如果没有配置X偏移量配置，就默认水平居中
                    rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    //登陆按钮偏移布局配置是基于上边界
                    if (mLoginThemeConfig.getLogBtnOffsetY_B() == 0) {
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        rlParams.topMargin = DensityUtil.dip2px(mLoginThemeConfig.getLogBtnOffsetY());
                    } else {//登陆按钮偏移布局配置是基于下边界
                        rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rlParams.bottomMargin = DensityUtil.dip2px(mLoginThemeConfig.getLogBtnOffsetY_B());
                    }
                }
                mSubmitLayout.setLayoutParams(rlParams);

                //loading
                mLoadingView.setImageResource(ResourceUtil.getDrawableId(mContext, mLoginThemeConfig.getLoadingView()));
                rlParams = (RelativeLayout.LayoutParams) mLoadingView.getLayoutParams();//获取loading布局
                rlParams.width = DensityUtil.dip2px(mLoginThemeConfig.getLoadingViewWidth());//loading宽度
                rlParams.rightMargin = DensityUtil.dip2px(mLoginThemeConfig.getLoadingViewOffsetRight());//loading距离背景右边界的距离
                rlParams.height = DensityUtil.dip2px(mLoginThemeConfig.getLoadingViewHeight());//loading高度
                mLoadingView.setLayoutParams(rlParams);

                /*logo部分*/
                ImageView logoView = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_logo"));
                // A hidden logo uses INVISIBLE rather than GONE, so it keeps its measured space in
                // the layout.
                if (mLoginThemeConfig.isLogoHidden()) {
                    logoView.setVisibility(View.INVISIBLE);//设置logo不可见
                } else {
                    logoView.setImageResource(ResourceUtil.getDrawableId(mContext, mLoginThemeConfig.getLogoImgPath()));//设置logo图片
                    rlParams = (RelativeLayout.LayoutParams) logoView.getLayoutParams();//获取logo布局
                    rlParams.width = DensityUtil.dip2px(mLoginThemeConfig.getLogoWidthDip());//logo宽度
                    rlParams.height = DensityUtil.dip2px(mLoginThemeConfig.getLogoHeightDip());//logo高度
                    if (mLoginThemeConfig.getLogoOffsetX() != 0) {//logo水平偏移量配置是基于左边界
                        rlParams.leftMargin = DensityUtil.dip2px(mLoginThemeConfig.getLogoOffsetX());
                        //logo垂直偏移布局配置是基于上边界
                        if (mLoginThemeConfig.getLogoOffsetY_B() == 0) {
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            rlParams.topMargin = DensityUtil.dip2px(mLoginThemeConfig.getLogoOffsetY());
                        } else {//logo垂直偏移布局配置是基于下边界
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            rlParams.bottomMargin = DensityUtil.dip2px(mLoginThemeConfig.getLogoOffsetY_B());
                        }
                    } else {//没有配置X偏移量配置
                        //logo垂直偏移布局配置是基于上边界
                        if (mLoginThemeConfig.getLogoOffsetY_B() == 0) {
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            rlParams.topMargin = DensityUtil.dip2px(mLoginThemeConfig.getLogoOffsetY());
                        } else {//logo垂直偏移布局配置是基于下边界
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            rlParams.bottomMargin = DensityUtil.dip2px(mLoginThemeConfig.getLogoOffsetY_B());
                        }
                    }
                    logoView.setLayoutParams(rlParams);
                }

                /*切换账号部分*/
                ((TextView) mTv_switch).setTextColor(mLoginThemeConfig.getSwitchColor());//设置切换账号字体颜色
                ((TextView) mTv_switch).setText(mLoginThemeConfig.getSwitchText());//设置切换账号内容
                ((TextView) mTv_switch).setTextSize(mLoginThemeConfig.getSwitchSize());//设置切换账号字体大小
                ((TextView) mTv_switch).setTypeface(mLoginThemeConfig.getSwitchViewTypeface());//设置切换账号字体样式

                // The switch text is styled before the hidden check, so a hidden link still
                // carries the theme's text settings.
                if (mLoginThemeConfig.isSwitchAccHidden()) {//判断是否要隐藏 切换帐号按钮
                    mTv_switch.setVisibility(View.INVISIBLE);//setVisibility隐藏切换帐号按钮
                } else {
                    rlParams = (RelativeLayout.LayoutParams) mTv_switch.getLayoutParams();//获取切换账号布局
                    rlParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;//切换按钮宽度
                    rlParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//切换按钮高度
                    if (mLoginThemeConfig.getSwitchOffsetX() != 0) {//切换账号水平偏移量配置是基于左边界
                        rlParams.leftMargin = DensityUtil.dip2px(mLoginThemeConfig.getSwitchOffsetX());
                        //切换账号偏移布局配置是基于上边界
                        if (mLoginThemeConfig.getSwitchOffsetY_B() == 0) {
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            // On this top-anchored branch the top margin comes from
                            // getSwitchAccOffsetY, while the bottom branch uses
                            // getSwitchOffsetY_B.
                            rlParams.topMargin = DensityUtil.dip2px(mLoginThemeConfig.getSwitchAccOffsetY());
                        } else {//切换账号偏移布局配置是基于下边界
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            rlParams.bottomMargin = DensityUtil.dip2px(mLoginThemeConfig.getSwitchOffsetY_B());
                        }
                    } else {//没有配置X偏移量配置
                        //切换账号偏移布局配置是基于上边界
                        if (mLoginThemeConfig.getSwitchOffsetY_B() == 0) {
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            rlParams.topMargin = DensityUtil.dip2px(mLoginThemeConfig.getSwitchAccOffsetY());
                        } else {//切换账号偏移布局配置是基于下边界
                            rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            rlParams.bottomMargin = DensityUtil.dip2px(mLoginThemeConfig.getSwitchOffsetY_B());
                        }
                    }
                    mTv_switch.setLayoutParams(rlParams);
                }
                /*登陆文字部分*/
                TextView loginView = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_submit_tv"));
                // The login label sits on its own text view inside the button layout, separate
                // from the button's background image.
                loginView.setText(mLoginThemeConfig.getLoginButtonText());//设置登陆内容
                loginView.setTextColor(mLoginThemeConfig.getLoginButtonColor());//设置登陆字体颜色
                loginView.setTextSize(mLoginThemeConfig.getLogBtnTextSize());//设置登陆字体大小
                loginView.setTypeface(mLoginThemeConfig.getLogBtnTextViewTypeface());//设置登陆字体样式
            }
            // Reached on both layout paths. The click targets are whichever views the chosen path
            // assigned.
            mTv_switch.setOnClickListener(new SwitchClickListener(this));
            mSubmitLayout.setOnClickListener(new SubmitClickListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sets up the title bar. On the XML path only the back view is looked up. On the built-in path
     * the bar is either removed with GONE or coloured, optionally made fully transparent, and
     * sized. Then the back button and title text are styled. The back listener is attached on both
     * paths. The title layout is assigned even when it is GONE, so bindView can still add title
     * views into it.
     */
    private void initTitle() {
        try {
            if (useXml) {
                mImg_back = findViewById(mLoginPageConfig.getNavGobackId());
            } else {
                mTitlelayout = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_nav_layout"));
                if (mLoginThemeConfig.isAuthNavGone()) {
                    mTitlelayout.setVisibility(View.GONE);
                } else {
                    //设置授权页标题栏的背景颜色
                    mTitlelayout.setBackgroundColor(mLoginThemeConfig.getNavColor());
                    if (mLoginThemeConfig.isAuthNavTransparent()) {
                        // Setting alpha 0 on the colour background makes the bar transparent while
                        // keeping the configured colour value.
                        mTitlelayout.getBackground().setAlpha(0);
                    }
                    ViewGroup.LayoutParams params = mTitlelayout.getLayoutParams();
                    params.height = DensityUtil.dip2px(mLoginThemeConfig.getAuthNavHeight());
                    mTitlelayout.setLayoutParams(params);
                }
                //授权页标题栏的返回按钮
                mImg_back = (ImageButton) findViewById(ResourceUtil.getId(mContext, "unicom_one_login_nav_iv"));
                // Clears the ImageButton's default background so only its icon image shows.
                mImg_back.setBackgroundColor(0);
                if (mLoginThemeConfig.isNavReturnImgHidden()) {
                    mImg_back.setVisibility(View.INVISIBLE);
                } else {

                    rlParams = (RelativeLayout.LayoutParams) mImg_back.getLayoutParams();
                    rlParams.width = DensityUtil.dip2px(mLoginThemeConfig.getReturnImgWidth());
                    rlParams.height = DensityUtil.dip2px(mLoginThemeConfig.getReturnImgHeight());
                    rlParams.leftMargin = DensityUtil.dip2px(mLoginThemeConfig.getReturnImgOffsetX());
                    rlParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    mImg_back.setLayoutParams(rlParams);

                    ((ImageButton) mImg_back).setImageResource(ResourceUtil.getDrawableId(mContext, mLoginThemeConfig.getNavReturnImgPath()));
                }
                //授权页标题栏的文字
                TextView mTv_title = findViewById(ResourceUtil.getId(mContext, "unicom_one_login_nav_title"));
                mTv_title.setText(mLoginThemeConfig.getNavText());
                mTv_title.setTextColor(mLoginThemeConfig.getNavTextColor());
                mTv_title.setTextSize(mLoginThemeConfig.getNavTextSize());
                mTv_title.setTypeface(mLoginThemeConfig.getNavTextTypeface());
            }
            mImg_back.setOnClickListener(new NavBackClickListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The order matters. The three init methods assign the views and parent layouts that the
     * listener or custom-view step uses. The XML path wires host listeners from LoginPageConfig,
     * and the built-in path adds registered custom views instead.
     */
    private void initView() {
        initTitle();
        initContent();
        initBottom();
        if (useXml) {
            setViewClickListener();
        } else {
            bindView(mContext);
        }
    }

    /**
     * Called to start a login. It uploads a log entry with the code "1009", then starts the token
     * request with a UniAuthResultHandler wrapping this activity, which receives the result calls.
     * A failure while starting is logged and produces no callback.
     */
    final void quickLogin(Context context) {
        try {
            uploadLog(mContext, "1009");
            startLoading();
            refRequestToken(new UniAuthResultHandler(this));
        } catch (Exception ex) {
            LogUtil.logError("requestToken error:" + ex.getMessage());
        }

    }

    /**
     * Loads the helper class and the listener interface from the dex class loader and gets the
     * helper's singleton. It wraps the handler in a dynamic proxy implementing the listener
     * interface and passes that proxy to requestToken, so each listener call reaches
     * handler.invoke. Any failure is only logged, and the handler then never hears back.
     */
    private void refRequestToken(final InvocationHandler handler) {
        try {
            DexClassLoader dcl = DexLoaderUtil.getClassLoader();
            Class<?> helperClass = dcl.loadClass("com.unicom.xiaowo.login.UniAuthHelper");
            Class<?> listenerClass = dcl.loadClass("com.unicom.xiaowo.login.ResultListener");
            // getInstance is static, so the receiver passed to invoke is ignored.
            Object object = helperClass.getMethod("getInstance").invoke(helperClass);
            Method requestTokenMethod = helperClass.getMethod("requestToken", listenerClass);
            // The proxy is defined in the dex class loader because the listener interface must be
            // visible from the loader passed to Proxy.newProxyInstance.
            Object listener = Proxy.newProxyInstance(dcl, new Class[]{listenerClass}, handler);
            requestTokenMethod.invoke(object, listener);
        } catch (Exception exception) {
            LogUtil.logError(exception.getMessage());
        }
    }


    /**
     * Reverses bindView, detaching each registered view from the parent chosen by its root view
     * id. A view that still has a parent cannot be added to another layout, so this must run
     * before the views are reused on a later instance. Per-key failures are logged, and the
     * remaining keys are still processed.
     */
    private void removeView(Context context) {
        HashMap<String, LoginRegisterViewConfig> viewMaps;
        try {
            if (!LayoutModeUtil.isCustomViewEnabled()) {
                return;
            }
            viewMaps = AuthPageManager.getInstance().getRegisteredViews();
            if (viewMaps == null) {
                return;
            }
            Set<String> keys = viewMaps.keySet();
            View childView;
            for (final String key : keys) {
                try {
                    childView = viewMaps.get(key).getView();
                    if (viewMaps.get(key).getRootViewId() == 1) {
                        mTitlelayout.removeView(childView);
                    } else {
                        mContentLayout.removeView(childView);
                    }
                } catch (Exception e) {
                    LogUtil.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            LogUtil.logError(e.getMessage());
        }
    }

    /**
     * Walks the host's map from view id to listener and skips entries whose id is 0 or whose
     * listener is null. A single try surrounds the loop, so an id missing from the layout throws
     * on the null view and stops all later entries.
     */
    private void setViewClickListener() {
        try {
            SparseArray<View.OnClickListener> array = mLoginPageConfig.getViewArray();
            for (int index = 0; index < array.size(); index++) {
                int key = array.keyAt(index);
                View.OnClickListener value = array.valueAt(index);
                if (key != 0 && value != null) {
                    findViewById(key).setOnClickListener(value);
                }
            }
        } catch (Exception e) {
            LogUtil.logError(e.getMessage());
        }
    }

    final void stopLoading() {
    }

    private void startLoading() {
    }

    /**
     * Calls the helper's uploadLog(Context, String) by reflection and returns its String result.
     * It returns an empty string when any step fails, including a result that is not a String.
     */
    final String uploadLog(Context context, String error) {
        try {
            DexClassLoader dcl = DexLoaderUtil.getClassLoader();
            Class<?> helperClass = dcl.loadClass("com.unicom.xiaowo.login.UniAuthHelper");
            Object object = helperClass.getMethod("getInstance").invoke(helperClass);
            Method uploadLogMethod = helperClass.getMethod("uploadLog", Context.class, String.class);
            return (String) uploadLogMethod.invoke(object, context, error);
        } catch (Exception exception) {
            LogUtil.logError(exception.getMessage());
        }
        return "";
    }

    /**
     * Cancels the pending request task first, then lets the host hook run, then lets the
     * superclass finish the activity.
     */
    @Override
    public void onBackPressed() {
        //用户点击返回按钮时，销毁任务。
        RequestTaskManager.getInstance().cancelTask();
        // 将这个方法对用户进行开放
        callLocalMethod("onBackPressed", new Class<?>[]{Context.class}, new Object[]{this});
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is fetched before anything else so that hooks can be forwarded. If setup fails
        // below, the activity finishes and the host's onCreate hook is never called.
        localActivity = AuthPageManager.getInstance().getLocalActivity();
        // Translucent bars are set on API 21 and later. onStart sets them again and may replace
        // them with solid colours.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        mContext = this;
        //根据传递进来的xml，渲染页面
        try {
            mLoginPageConfig = AuthPageManager.getInstance().getLoginPageConfig();
            mLoginThemeConfig = AuthPageManager.getInstance().getLoginThemeConfig();
            // The layout chosen here must match the path the init methods take, since both depend
            // on useXml.
            if (useXml) {
                setContentView(mLoginPageConfig.getAuthLayoutId());
            } else {
                setContentView(ResourceUtil.getLayoutId(mContext, "unicom_activity_one_login"));
            }
            initView();
        } catch (Exception e) {
            // The init methods catch their own errors, so failures that reach this catch mostly
            // come from fetching the configs or inflating the layout.
            LogUtil.logError(e.getMessage());
            this.finish();
            return;
        }
        // The activity-state callback is registered only after setup succeeds.
        ActivityMonitor.getInstance().setCallback(new ActivityStateCallback(this));
        callLocalMethod("onCreate", new Class<?>[]{Context.class}, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        // Each cleanup step is inside a try whose errors are ignored, so the host's onDestroy hook
        // and super.onDestroy always run. Custom views are detached before the registry is
        // cleared, while their keys are still available.
        try {
            removeView(mContext);
            //清空注册的自定义控件
            AuthPageManager.getInstance().setRegisteredViews((HashMap<String, LoginRegisterViewConfig>) null);
            //关闭 mLoadingView 动画
            if (mLoadingView != null) {
                mLoadingView.stopAnimation();
            }
        } catch (Exception ex) {
        }
        // 将这个方法对用户进行开放
        callLocalMethod("onDestroy", new Class<?>[]{Context.class}, new Object[]{this});
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Forwards the new intent to the host using the two-argument (Context, Intent) hook
        // signature.
        super.onNewIntent(intent);
        // 将这个方法对用户进行开放
        callLocalMethod("onNewIntent", new Class<?>[]{Context.class, Intent.class},
                new Object[]{this, intent});
    }

    @Override
    protected void onPause() {
        // 将这个方法对用户进行开放
        callLocalMethod("onPause", new Class<?>[]{Context.class}, new Object[]{this});
        // The host hook runs before the superclass pauses the activity.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the page from both configs on every resume, before the host's onResume hook.
        AuthPageUtil.refreshPage(this, mLoginThemeConfig, mLoginPageConfig);
        // 将这个方法对用户进行开放
        callLocalMethod("onResume", new Class<?>[]{Context.class}, new Object[]{this});
    }

    /**
     * Re-applies translucent bars on API 21 and later. A nonzero status or navigation colour then
     * swaps translucency for a solid colour. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the
     * translucent flag cleared for the set colour to show. A configured colour of 0 keeps the bar
     * translucent, so a solid colour with value 0 cannot be chosen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            //还原背景色和系统状态栏颜色
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                //状态栏背景
                if (mLoginThemeConfig.getStatusBarColor() != 0) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    getWindow().setStatusBarColor(mLoginThemeConfig.getStatusBarColor());
                }
                //导航栏背景
                if (mLoginThemeConfig.getNavigationBarColor() != 0) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    getWindow().setNavigationBarColor(mLoginThemeConfig.getNavigationBarColor());
                }
            }

            // Android 6.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 浅色部分设置状态栏字体颜色为黑色，深色部分设置状态栏字体色为白色
                if (mLoginThemeConfig.isLightColor()) {
                    // setSystemUiVisibility replaces the whole flag set. The light-status-bar
                    // choice therefore drops any other UI visibility flags, and
                    // SYSTEM_UI_FLAG_VISIBLE (0) clears them all, including light mode.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } catch (Exception ignored) {
        }
        // 将这个方法对用户进行开放
        callLocalMethod("onStart", new Class<?>[]{Context.class}, new Object[]{this});
    }
}
