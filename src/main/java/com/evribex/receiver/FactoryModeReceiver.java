/*
 * Broadcast receiver that shows a dialog for switching the server host. Preset entries set
 * ServerConfig.RELEASE_TYPE and a text field accepts a manual URL. Any accepted choice saves
 * ServerConfig's current URL through SpHelper and restarts the app at SplashActivity. The context
 * from onReceive is kept in a field because clicks arrive after onReceive has returned.
 */
package com.evribex.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.ServerConfig;
import com.evribex.cache.sp.SpHelper;
import com.evribex.ui.activity.SplashActivity;
import com.evribex.util.LogUtil;
import com.evribex.util.ScreenUtils;
import com.evribex.util.StringUtil;

public class FactoryModeReceiver extends BroadcastReceiver implements View.OnClickListener {
	private Context context;
	private TextView jmjy_tv;
	private TextView nmw_tv;
	private TextView evribex_www_tv;
	private TextView evribex_https_tv;
	private EditText local_et;
	private Button local_but;
	private TextView currentHostTv;

	private View dialogRotView;
	private Dialog dialog;

	@Override
	public void onReceive(Context context, Intent intents) {
		this.context = context;
		dialog = createDialog(context);
		dialog.show();
	}

	private Dialog createDialog(Context context) {
		dialog = new Dialog(context, R.style.custom_dialog);
		dialogRotView = LayoutInflater.from(context).inflate(R.layout.view_factory_mode, null);
		// 设置宽度，宽度为屏幕的4/5
		int width = ScreenUtils.getWindowswidth();
		// The dialog is four fifths of the window width, so 1080 px gives 864, and its height
		// wraps the content.
		dialog.addContentView(dialogRotView, new ViewGroup.LayoutParams(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Views must be looked up before listeners are set, and both steps need dialogRotView
		// inflated first, or the fields are still null.
		findViewById();
		setListener();

		// set window type
		// 因为是BroadcastReceiver没有窗口所有我们要设置他的窗口类型
		// 在AndroidManifest.xml设置权限<uses-permission
		// android:name="android.permission.SYSTEM_ALERT_WINDOW"></uses-permission>
		dialog.getWindow().setType(2003);
		return dialog;
	}

	private void findViewById() {
		jmjy_tv = (TextView) dialogRotView.findViewById(R.id.jmjy_tv);
		nmw_tv = (TextView) dialogRotView.findViewById(R.id.nmw_tv);
		evribex_www_tv = (TextView) dialogRotView.findViewById(R.id.evribex_www_tv);
		evribex_https_tv = (TextView) dialogRotView.findViewById(R.id.evribex_https_tv);
		local_et = (EditText) dialogRotView.findViewById(R.id.local_et);
		local_but = (Button) dialogRotView.findViewById(R.id.local_but);

		currentHostTv = (TextView) dialogRotView.findViewById(R.id.currentHostTv);
		currentHostTv.setText(StringUtil.isNotBlank(ServerConfig.getServerUrl()) ? ServerConfig.getServerUrl() : "");
	}

	protected void setListener() {
		jmjy_tv.setOnClickListener(this);
		nmw_tv.setOnClickListener(this);
		evribex_www_tv.setOnClickListener(this);
		evribex_https_tv.setOnClickListener(this);
		local_but.setOnClickListener(this);
	}

	/**
	 * The time and view id of the last counted click, which onClick uses to ignore quick repeats.
	 */
	private long clickTime = 0;
	private int tempViewId;

	@Override
	public void onClick(View v) {

		// A click more than 500 ms after the last recorded one resets the clock. Within 500 ms
		// only a repeat on the same view is ignored: taps on A at 0 and 300 ms drop the second,
		// but a tap on B at 300 ms still runs without moving the clock.
		if ((System.currentTimeMillis() - clickTime) > 500) {
			clickTime = System.currentTimeMillis();
		} else if (tempViewId == v.getId()) {
			LogUtil.d(v.getClass().getSimpleName() + " --> onClick()", "请勿多次点击!");
			return;
		}
		tempViewId = v.getId();

		switch (v.getId()) {
		case R.id.jmjy_tv:
			ServerConfig.RELEASE_TYPE = 1;
			break;

		case R.id.nmw_tv:
			ServerConfig.RELEASE_TYPE = 3;
			break;
		case R.id.evribex_www_tv:
			ServerConfig.RELEASE_TYPE = 4;
			break;
		case R.id.evribex_https_tv:
			ServerConfig.RELEASE_TYPE = 5;
			break;

		case R.id.local_but:
			// 手动输入
			if (URLUtil.isNetworkUrl(local_et.getText().toString())) {
				SpHelper.saveServerHost(local_et.getText().toString());

			} else {
				local_et.setError("输入的地址错误！");
				return;
			}
			break;

		}
		// 重启当前页面, 先保存再重启
		SpHelper.saveServerHost(ServerConfig.getServerUrl());
		currentHostTv.setText(StringUtil.isNotBlank(ServerConfig.getServerUrl()) ? ServerConfig.getServerUrl() : "");

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// The receiver context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
		// SplashActivity from it.
		Intent intent = new Intent(context, SplashActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
