/*
 * Broadcast receiver that, on connectivity changes, tells an optional listener whether a usable
 * network came back or went away, and logs how long each call took. Register it through the static
 * helper, which filters for CONNECTIVITY_ACTION; an instance built with the no-argument
 * constructor only logs.
 */
package com.evribex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evribex.util.LogUtil;
import com.evribex.util.NetworkUtil;

/**
 * 网络状态改变广播接收者
 * 现在用于方便各个页面网络变化刷新数据
 */
public class NetworkStateChangedReceiver extends BroadcastReceiver {

	/**
	 * start and end bracket each onReceive call for the timing log.
	 */
	long start;

	long end;

	private NetworkConnectChangedListener listener;

	public NetworkStateChangedReceiver() {
	}

	public NetworkStateChangedReceiver(NetworkConnectChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		start = System.currentTimeMillis();
		LogUtil.i("onReceive-start", start + "");

		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			// 获得网络连接服务
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
			// A null or unavailable active network counts as disconnected and goes to
			// onWifiDisConnect.
			if (netInfo != null && netInfo.isAvailable()) {

				String name = netInfo.getTypeName();
				if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					// WiFi网络
					if (listener != null) {
						listener.onWifiReConnect();
					}
				} else if (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
					// 有线网络
					if (listener != null && !NetworkUtil.isWiFiActive(context)) {
						listener.onWifiReConnect();
					}

				} else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					// 移动网络
				}

			} else {
				// 网络断开
				if (listener != null) {
					listener.onWifiDisConnect();
				}
			}
		}
		end = System.currentTimeMillis();
		LogUtil.i("onReceive-start", end + "");
		// Logs the elapsed milliseconds, so a start of 1000 and an end of 1012 give 12.
		LogUtil.i("onReceive-timeCast=", (end - start) + "");
	}

	// 创建自定义的接口
	public interface NetworkConnectChangedListener {
		/**
		 * WiFi重新连接
		 */
		void onWifiReConnect();

		/**
		 * WiFi从连接断开
		 */
		void onWifiDisConnect();
	}

	/**
	 * 注册广播接收者
	 * 
	 * @param wifiReceiver
	 */
	public static void registerNetworkConnectChangedReceiver(Context context, NetworkStateChangedReceiver wifiReceiver) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(wifiReceiver, filter);
	}


}
