/*
 * Base activity that registers itself with ApplicationKit on create and unregisters on destroy,
 * inflates the subclass layout into contentView, and forwards lifecycle callbacks to overridable
 * do*Event hooks, logging any exception those hooks throw. Clicks on views that use the activity
 * as listener pass through a one-second per-view debounce before reaching onNoDoubleClick. It also
 * owns a single ProgressHUD that showProgressDialog creates and that closeProgressDialog, or
 * cancelling the dialog, dismisses.
 */
package com.seltalio.plugin.afinal.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.seltalio.plugin.afinal.R;
import com.seltalio.plugin.afinal.kits.ApplicationKit;
import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.seltalio.plugin.afinal.log.ELog;
import com.seltalio.plugin.afinal.view.ProgressHUD;

import java.util.Calendar;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, DialogInterface.OnCancelListener {


    /**
     * Simple name of the runtime subclass, so log lines identify the concrete screen.
     */
    protected final String TAG = getClass().getSimpleName();

    public ViewGroup contentView;

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int lastClickViewId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            // Registered before inflation, so the activity stays in the global list even if the
            // layout or doCreateEvent fails below; any such exception is only logged.
            ApplicationKit.addActivity(this);
            contentView = (ViewGroup) getLayoutInflater().inflate(getRootLayoutId(), null);
            setContentView(contentView);
            doCreateEvent(savedInstanceState);

        } catch (Exception e) {
            ELog.d("页面视图加载异常");
        }
    }


    /**
     * Defaults to getLayoutId; a subclass may override this to supply a different root layout.
     */
    public int getRootLayoutId(){
        return getLayoutId();
    }

    public abstract Integer getLayoutId();

    protected void doCreateEvent(Bundle savedInstanceState) {

    }

    protected void doResumeEvent() {

    }

    protected void doStartEvent() {

    }

    protected void doDestroyEvent() {

    }

    protected void doPauseEvent() {

    }

    protected void doStopEvent() {

    }

    public void doActivityResultEvent(int requestCode, int resultCode, Intent data){


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        doActivityResultEvent(requestCode, resultCode, data);
    }

    @Override
    public final void onClick(View v) {

        long currentTime = Calendar.getInstance().getTimeInMillis();
        int id = v.getId();
        // A click on a different view id always fires at once and restarts the window. Example:
        // view A at t=0 fires; A again at t=800 is dropped because 800 is not above 1000, and
        // lastClickTime stays 0; A at t=1200 fires.
        if (lastClickViewId != id) {
            lastClickViewId = id;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
            return;
        }
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected void onNoDoubleClick(View v) {
    }



    private ProgressHUD mProgressHUD;

    public void showProgressDialog() {
        try {
            // The loading dialog is shown only when the network type is neither NETWORK_NONE nor
            // NETWORK_WIFI; errors reading the type are swallowed.
            int networkState = NetworkUtil.getNetworkType(this);
            if (networkState != NetworkUtil.NETWORK_NONE && networkState != NetworkUtil.NETWORK_WIFI) {
                showProgressDialog(R.string.loading);
            }
        } catch (Exception e) {

        }
    }

    public void showProgressDialog(int messageId) {
        // A message id of 0 shows nothing; otherwise a new cancelable HUD replaces the field, with
        // this activity as its cancel listener.
        if (messageId != 0) {
            mProgressHUD = ProgressHUD.show(BaseActivity.this, getResources()
                    .getString(messageId), true, false, BaseActivity.this);
        }
    }

    public void closeProgressDialog() {
        // Skipped while the activity is finishing.
        if (!isFinishing()) {
            if (mProgressHUD != null) {
                mProgressHUD.dismiss();
            }
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // 关闭进度条
        closeProgressDialog();
    }



    @Override
    protected void onStart() {
        super.onStart();
        try {
            doStartEvent();
        } catch (Exception e) {
            Log.e(TAG, "未知异常", e);
        }
    }

    /**
     * onResume, onPause, onStop and onDestroy are final; subclasses hook in through the matching
     * do*Event methods.
     */
    @Override
    protected final void onResume() {
        super.onResume();
        try {
            doResumeEvent();
        } catch (Exception e) {
            Log.e(TAG, "未知异常", e);
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        try {
            doPauseEvent();
        } catch (Exception e) {
            Log.e(TAG, "未知异常", e);
        }
    }

    @Override
    protected final void onStop() {
        super.onStop();
        try {
            doStopEvent();
        } catch (Exception e) {
            Log.e(TAG, "运行时异常", e);
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        try {
            doDestroyEvent();
        } catch (Exception e) {
            Log.e(TAG, "执行异常", e);
        } finally {
            // Runs in finally so the activity leaves the global list even when doDestroyEvent
            // throws.
            ApplicationKit.removeActivity(this);
        }
    }
}
