/*
 * Base activity for the app's screens. It registers itself with the application's activity list on
 * create and removes itself on back press and on destroy. It also debounces clicks through a final
 * onClick, shows and closes a progress HUD around network calls, and shows a toast when a request
 * fails. On each resume it sends the user to SplashActivity and finishes when no logged-in user id
 * is present, except on the splash, login and welcome screens. It forwards resume and pause to
 * Umeng analytics.
 */
package com.evribex.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.module.nohttp.callback.IBaseNetRequestQueueCallback;
import com.evribex.ui.activity.LoginActivity;
import com.evribex.ui.activity.LoginAuthNewActivity;
import com.evribex.ui.activity.LoginCheckActivity;
import com.evribex.ui.activity.SplashActivity;
import com.evribex.ui.activity.WelcomeActivity;
import com.seltalio.plugin.afinal.view.ProgressHUD;
import com.evribex.ui.view.swipeback.SwipeBackActivity;
import com.evribex.util.AppUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.NetworkUtil;
import com.evribex.util.Util;

import java.util.Calendar;

public abstract class BaseFragmentActivity extends SwipeBackActivity implements View.OnClickListener,
        DialogInterface.OnCancelListener, IBaseNetRequestQueueCallback {
    /**
     * Debounce window in milliseconds for repeated clicks on the same view id.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    protected boolean isAlive = false;
    private ProgressHUD mProgressHUD;
    public final String TAG = getClass().getSimpleName();
    private long lastClickTime = 0;
    /**
     * Id of the last view whose click went through; -1 means no click has gone through yet.
     */
    private int id = -1;
    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {//请求服务器失败
        // The progress dialog is closed first so that a failed request never leaves it on screen.
        closeProgressDialog();
        LogUtil.e(TAG, "请求接口失败，请求地址为：" + url);
        // Every error code, listed or not, currently produces the same load_error toast.
        switch (errorCode) {
            case 404:
                Util.toast(this, getString(R.string.load_error));
                break;
            case 401:
                Util.toast(this, getString(R.string.load_error));
                break;
            case 406:
                Util.toast(this, getString(R.string.load_error));
                break;
            case 500:
                Util.toast(this, getString(R.string.load_error));
                break;
            default:
                Util.toast(this, getString(R.string.load_error));
                break;
        }
    }

    /**
     * 修改状态栏颜色
     */
    protected void setStatusBarColor() {
    }

    /**
     * Example: clicking view A at 0 ms fires; A again at 500 ms is dropped because 500 is not more
     * than 1000; A at 1200 ms fires. A click on a different view fires at once and restarts the
     * timing, and a dropped click does not move lastClickTime.
     */
    @Override
    public final void onClick(View v) {
        if (isOpenNoDoubleClick()) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            int mId = v.getId();
            if (id != mId) {
                id = mId;
                lastClickTime = currentTime;
                onNoDoubleClick(v);
                return;
            }
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        } else {
            onNoDoubleClick(v);
        }
    }

    /**
     * 是否开启屏蔽连续点击默认开启
     */
    protected boolean isOpenNoDoubleClick() {
        return true;
    }

    /**
     * 无重复点击
     */
    protected void onNoDoubleClick(View v) {

    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Applies the value from AppUtil.getSystemBrightness to this window's attributes.
        getWindow().getAttributes().screenBrightness = AppUtil.getSystemBrightness();

        setStatusBarColor();
        ManagerApplication.getApplication().addActivity(this);
    }

    public void showProgressDialog() {
        try {
            // The dialog is shown only when the network type is neither 0 nor 1, and any exception
            // just skips it.
            int type = NetworkUtil.getNetworkType(this);
            if (type != 0 && type != 1) {
                showProgressDialog(R.string.loading);
            }
        } catch (Exception e) {
        }
    }

    public void showProgressDialog(int resid) {
        // A resource id of 0 shows nothing.
        if (resid != 0) {
            String t = getResources().getString(resid);
            // This activity is passed as the cancel listener, so cancelling the HUD ends in
            // closeProgressDialog through onCancel.
            mProgressHUD = ProgressHUD.show(BaseFragmentActivity.this, t,
                    true, false, this);
        }
    }

    public void closeProgressDialog() {
        // When the activity is finishing, neither the HUD nor stopXlistAction is touched.
        if (!isFinishing()) {
            if (mProgressHUD != null) {
                mProgressHUD.dismiss();
            }
            // Hook for subclasses to stop list loading actions when the dialog closes.
            this.stopXlistAction();
        }
    }

    public void stopXlistAction() {

    }

    @Override
    @CallSuper
    protected void onDestroy() {
        // Removes the activity from the application's list before the framework teardown runs.
        ManagerApplication.getApplication().removeActivity(this);
        isAlive = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ManagerApplication.getApplication().removeActivity(this);

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);// 友盟统计，onPause()之后
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        isAlive = true;

        // Splash, login and welcome screens are exempt, so the redirect cannot send the user back
        // to the screen they are already on.
        if (!(this instanceof SplashActivity) && !(this instanceof LoginAuthNewActivity) && !(this instanceof LoginActivity)
                && !(this instanceof LoginCheckActivity) && !(this instanceof WelcomeActivity)) {
            // Each link of the user chain is checked for null before the next call, so a missing
            // user data, user or id all trigger the redirect.
            if (ManagerApplication.getApplication().getUserData() == null || ManagerApplication.getApplication().getUserData().getUser() == null || ManagerApplication.getApplication().getUserData().getUser().getId() == null) {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        }
        MobclickAgent.onResume(this);// 友盟统计，onResume()之前
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        closeProgressDialog();
    }

    /**
     * Becomes true in onResume and false in onDestroy, and is not reset on pause.
     */
    public boolean isAlive() {
        return isAlive;
    }


}
