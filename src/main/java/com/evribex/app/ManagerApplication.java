/*
 * Sets up the app process and holds app-wide state. onCreate first checks that the current process
 * is the one named after the package. Only in that process does it store the static application
 * reference, create the main-thread handler, and initialise HTTP, preferences, database, upload,
 * file cache and the worker thread; it then hands analytics, push, image, share and debug-tool
 * setup to that worker. Activities are registered in activityList, which killActivity,
 * removeActivity, getTopActivity and closeAll walk, and closeAll ends with process exit. Static
 * fields with setters carry values between screens, while setHttpHead and getPath build request
 * headers and image URLs.
 */
package com.evribex.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.drasarel.FinalHttp;
import com.drasarel.FinalKit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.evribex.app.kangln.Const;
import com.evribex.app.kangln.bean.Prescription;
import com.evribex.app.workstation.bean.User;
import com.evribex.app.kangln.util.OSUtil;
import com.evribex.cache.db.DBHelper;
import com.evribex.cache.file.FileCacheConfig;
import com.evribex.cache.sp.SpHelper;
import com.evribex.entity.local.DownloadParentBean;
import com.evribex.entity.local.ExitAppEventBean;
import com.evribex.entity.network.CategoryItem;
import com.evribex.entity.network.UserDataEntity;
import com.evribex.module.imageloader.FrescoConfig;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.module.nohttp.NohttpConfig;
import com.evribex.util.ActivityUtil;
import com.evribex.util.AppUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.StringUtil;
import com.evribex.util.ThreadUtil;
import com.evribex.util.UploadUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.lang3.StringUtils;
import org.xutils.x;

@SuppressWarnings("ALL")
public class ManagerApplication extends BaseApplication {
	public static final String TAG = "ManagerApplication";
	/**
	 * Starts as an empty list, so getCatalogs returns a non-null list unless setCatalogs is given
	 * null; the setter stores the caller's list object itself and the getter returns that same
	 * object.
	 */
	private List<CategoryItem> catalogs = new ArrayList<>();
	/**
	 * Nothing in this class assigns this map, so it keeps Java's default null until it is set from
	 * outside.
	 */
	public static Map<String, DownloadParentBean> allDownloadTaskMap;
	public static String dataId;
	public static String type;
	public static boolean isShowNetWorkTypeHint = true;
	public static boolean isPush = false;
	/**
	 * Created in onCreate with the no-argument Handler constructor, which binds to the Looper of
	 * the calling thread, here the main thread; since it is created only in the main process,
	 * getMainHandler returns null in any other process.
	 */
	private static Handler mMainThreadHandler;

    public User kln_user;
    private Prescription prescription;
    
	/**
	 * 用户信息
	 */
	private UserDataEntity user;
   
    
    public User getKln_user() {
		return kln_user;
	}

	public void setKln_user(User kln_user) {
		this.kln_user = kln_user;
	}

	public Prescription getPrescription() {
		return prescription;
	}

	public void setPrescription(Prescription prescription) {
		this.prescription = prescription;
	}

	public static boolean isCallBack = false;

	public static boolean isCallBack() {
		return isCallBack;
	}

	public static void setIsCallBack(boolean isCallBack) {
		ManagerApplication.isCallBack = isCallBack;
	}

	public List<CategoryItem> getCatalogs() {
		return catalogs;
	}

	public void setCatalogs(List<CategoryItem> catalogs) {
		this.catalogs = catalogs;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs once in every process of the app, so the process name is
		// compared with the package name and the setup below runs only in the main process; a null
		// name from ActivityUtil also skips it.
		String processName = ActivityUtil.getProcessName(this, android.os.Process.myPid());
		if (processName != null && processName.equals(getPackageName())) {
			// Assigned only here, so getApplication returns null in secondary processes, whereas
			// get() reads the base class instead.
			application = this;
			mMainThreadHandler = new Handler();
			//*******初始化***********
			FinalHttp.setBaseUrl("http://api.example/");
			// Request logging is set to headers only, not bodies, and only in debug builds.
			FinalHttp.setDebug(ServerConfig.IS_DEBUG ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);//*****请求日志打印
			SpHelper.init(this);//*****sp数据库初始化
			DBHelper.init(application);//*****数据库
			NohttpConfig.initNohttp(this);//*****Nohttp网络框架初始化
			UploadUtil.init();//*OSS上传配置初始化
			FileCacheConfig.init();//***文件缓存初始化
			// Worker-thread setup comes before initTaskWithWorkThread, which hands its whole body
			// to ThreadUtil.execute.
			ThreadUtil.initThreadUtil(this);//***工作线程初始化
			initTaskWithWorkThread();
		}
		// Runs outside the process check, so the share SDK is touched in every process of the app.
		UMShareAPI.get(this);
	}

	private void initTaskWithWorkThread() {
		// Everything in this lambda goes through ThreadUtil.execute instead of running inline in
		// onCreate, so these SDKs are started from the worker and not from the main thread.
		ThreadUtil.execute(() -> {
			SensorsDataApiManage.getSensorsDataApiManageInstance().initSensorsDataAPI(ManagerApplication.application, "http://data.example:8006/sa", "http://data.example:8007/api/vtrack/config"
					, ServerConfig.IS_DEBUG ? SensorsDataAPI.DebugMode.DEBUG_AND_TRACK : SensorsDataAPI.DebugMode.DEBUG_OFF);
			if (ServerConfig.IS_DEBUG) {
				// Debug builds only: the flush bulk size is set to 1, and logging and visual
				// tracking editing are switched on; release builds keep the wrapper's defaults.
				SensorsDataApiManage.getSensorsDataApiManageInstance().setFlushBulkSize(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(), 1);
				SensorsDataApiManage.getSensorsDataApiManageInstance().enableLog(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(application), true);
				// 开启全埋点可视化
				SensorsDataApiManage.getSensorsDataApiManageInstance().enableEditingVTrack(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(application));
			}
			// ************启动极光推送并传递别名************
			Map<String, String> deviceInfo = AppUtil.getDeviceInfo();
			String brand = deviceInfo.get("BRAND");
			String model = deviceInfo.get("MODEL");
			// Case-insensitive substring test on brand and model: a model such as "ABC MI 2"
			// lowers to "abc mi 2", contains "mi" and selects MiPush; anything else takes the
			// JPush branch.
			if (brand.toLowerCase().contains("mi".toLowerCase()) || model.toLowerCase().contains("mi".toLowerCase())) {
				// shouldInit repeats the main-process check, this time against ActivityManager,
				// before registering with MiPush.
				if (shouldInit()) {
					MiPushClient.registerPush(application, KeysConstant.getMiAppId(), KeysConstant.getMiAppKey());
				}
			} else {
				JPushInterface.init(application);
				// The alias is the UDID that JPush reports for the device; the callback only logs
				// the result code.
				JPushInterface.setAlias(application, JPushInterface.getUdid(application), (i, s, set) -> LogUtil.d("alias", "set alias result is" + i));
			}
			FrescoConfig.intFresco(application);
			initShare();
			if (ServerConfig.IS_DEBUG) {
				LeakCanary.install(application);
			}
			x.Ext.init(ManagerApplication.application);
			// xUtils debug mode is turned off in every build, regardless of ServerConfig.IS_DEBUG.
			x.Ext.setDebug(false);
		});
	}

	/**
	 * Returns true only when the running-process list has an entry whose pid is this process's and
	 * whose name equals the package name; otherwise false.
	 */
	private boolean shouldInit() {
		ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}


	private void initShare() {
		PlatformConfig.setWeixin(KeysConstant.getWxAppId(), KeysConstant.getWxAppKey());
		PlatformConfig.setQQZone(KeysConstant.getQqZoneAppId(), KeysConstant.getQqZoneAppKey());
	}

	public static void setIsPush(boolean isPush) {
		ManagerApplication.isPush = isPush;
	}

	public static ManagerApplication get() {
		// Casts whatever the base class stores, independent of the static application field set in
		// onCreate.
		return (ManagerApplication) com.drasarel.base.BaseApplication.get();
	}

	public static ManagerApplication application;

	public static ManagerApplication getApplication() {
		return application;
	}

	public List<Activity> getActivityList() {
		return activityList;
	}

	/**
	 * Kept in registration order; getActivityList hands out this same list, so changes made
	 * through it alter what closeAll and the lookups see.
	 */
	public List<Activity> activityList = new LinkedList<>();

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * 关闭Activity列表中的所有Activity<br>
	 */
	public void exit() {
		NotificationManager mNonificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (mNonificationManager != null) {
			// Notifications are cleared before closeAll, because closeAll ends the process and
			// nothing after it runs.
			mNonificationManager.cancelAll();
		} else {
			LogUtil.d(TAG, " mNonificationManager = null");
		}
		closeAll();
	}



	/**
	 * Finds the first registered activity whose fully qualified class name contains name, e.g.
	 * "Login" matches "com.x.LoginActivity". The match is removed from the list and finished after
	 * the loop, so the list never changes while the for-each iterator is live. No match does
	 * nothing.
	 */
	public void killActivity(String name){
		Activity activity = null;
		for (Activity element : activityList) {
			if (element.getClass().getName().contains(name)) {
				activity = element;
				break;
			}
		}
		if (activity != null) {
			activityList.remove(activity);
			activity.finish();
		}
	}

	public void closeAll() {

		Iterator<Activity> it = activityList.iterator();
		// Iterator.remove drops each entry during the walk without a
		// ConcurrentModificationException; null entries are removed without being finished.
		while (it.hasNext()) {
			Activity activity = it.next();
			if (activity != null) {
				activity.finish();
			}
			it.remove();
		}
	    // The exit event is posted after the list is emptied and just before System.exit, which
	    // never returns normally.
	    EventBus.getDefault().post(new ExitAppEventBean());
		System.exit(0);
		Runtime.getRuntime().exit(0);
	}

	/**
	 * 从对应的Activity列表中移除Activity
	 * 
	 * @param activityName
	 */
	public void removeActivity(Activity activityName) {
		for (Activity activity : activityList) {
			if (activity.equals(activityName)) {
				// Removes the first entry equal to the argument and breaks at once, so the
				// for-each iterator is not advanced after the list has changed.
				activityList.remove(activity);
				break;
			}
		}
	}

	/**
	 * 获取栈顶Activity
	 */
	public Activity getTopActivity() {
		// Walks in registration order and returns the first activity that ActivityUtil reports as
		// foreground by its simple class name; returns null for an empty list or when nothing
		// matches.
		for (Activity activity : activityList) {
			if (ActivityUtil.isForeground(this, activity.getClass().getSimpleName())) {
				return activity;
			}
		}
		return null;
	}

	@Override
	public void onLowMemory() {
		// The image memory cache is cleared before delegating to the framework.
		ImageLoadHelper.clearMemoryCache();
		super.onLowMemory();
	}

	public void setUser(UserDataEntity user) {
		this.user = user;
	}
	public UserDataEntity getUserData() {
		return this.user;
	}


	// Named getMainHandler: Context.getMainThreadHandler() (API 28) is an instance method that a
	// static method of this name cannot hide.
	public static Handler getMainHandler() {
		return mMainThreadHandler;
	}

	public static String getType() {
		return type;
	}

	public static void setType(String type) {
		ManagerApplication.type = type;
	}

	public static String getDataId() {
		return dataId;
	}

	public static void setDataId(String dataId) {
		ManagerApplication.dataId = dataId;
	}

	public static String getPath(String key) {
		// Blank input gives null. Only the part before the first ";" is kept, and any key not
		// starting with "http" or "file:", ignoring case, gets Const.IMAGE_HOST prepended. For
		// example, "img/a.png;img/b.png" becomes IMAGE_HOST + "img/a.png", while a key starting
		// with "https" passes the "http" test and is returned as is.
		if (StringUtils.isBlank(key)) {
			return null;
		}
		// 截取路径
		if (key.contains(";")) {
			String[] sz = key.split(";");
			key = sz[0];
		}
		StringBuilder builder = new StringBuilder(key);
		if (!key.toLowerCase().startsWith("http") && !key.toLowerCase().startsWith("file:")) {
			if (key.startsWith("/")) {
				builder = new StringBuilder(builder.substring(0));
			}
			builder.insert(0, Const.IMAGE_HOST);
		}
		return builder.toString();
	}


	public static void setHttpHead() {
		// Reads the token stored under "key_token" at the moment of the call; a missing or empty
		// token is sent as an empty header value.
		if (FinalKit.fetchString("key_token") != null && !FinalKit.fetchString("key_token").equals("")) {
			FinalHttp.addHeader("x-access-token", FinalKit.fetchString("key_token"));
		} else {
			FinalHttp.addHeader("x-access-token", "");
		}
		FinalHttp.addHeader("appVersion", OSUtil.getAppVersionName(get().getApplicationContext()));
		// Concatenating with "" turns the numeric version code into a string header value.
		FinalHttp.addHeader("appVersionCode", "" + OSUtil.getAppVersionCode(get().getApplicationContext()));
		FinalHttp.addHeader("Content-Type", "application/json; charset=UTF-8");
		FinalHttp.addHeader("os", "android"); // 操作系统
		FinalHttp.addHeader("osLang", "zh");
		FinalHttp.addHeader("osVersion", android.os.Build.VERSION.RELEASE);// 当前操作系统版本，如2.2
		FinalHttp.addHeader("phoneModel", android.os.Build.MODEL);

		String osType;
		Map<String, String> deviceInfo = AppUtil.getDeviceInfo();
		String brand = deviceInfo.get("BRAND");
		String model = deviceInfo.get("MODEL");
		// The brand header is chosen in this order: a model containing "mi" in any case is sent as
		// is; otherwise a non-blank brand; otherwise "android".
		if (model.toLowerCase().contains("mi".toLowerCase())) {
			osType = model;
		} else {
			if (StringUtil.isNotBlank(brand)) {
				osType = brand;
			} else {
				osType = "android";
			}
		}
		FinalHttp.addHeader("osType", osType);// 操作系统品牌
	}
}
