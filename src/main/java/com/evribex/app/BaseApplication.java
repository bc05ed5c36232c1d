/*
 * Application base that installs MultiDex and configures and initializes the SophixManager
 * hot-patch manager during attachBaseContext, then asks it for a new patch in onCreate. Because
 * attach runs before onCreate, the manager is set up before the query is made.
 */
package com.evribex.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public abstract class BaseApplication extends com.drasarel.base.BaseApplication {
    public static final String TAG = "BaseApplication";

    @Override
    protected void attachBaseContext(Context context) {
        // MultiDex is installed at attach time so that classes in secondary dex files can load
        // before other application code runs.
        super.attachBaseContext(context);
        //mutidex分包
        MultiDex.install(this);        //hotfix
        // The patch version check uses the installed versionName; if the package lookup throws
        // NameNotFoundException, initialize is skipped entirely and the trace is only printed.
        try {
            SophixManager.getInstance()
                    .setContext(this)
                    .setAppVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName)
                    .setAesKey("YOUR_AES_KEY")
                    .setSecretMetaData("YOUR_APP_ID","YOUR_APP_SECRET","YOUR_RSA_PRIVATE_KEY")
                    .setEnableDebug(false)
                    .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                        @Override
                        public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                            // 补丁加载回调通知, 先打印加载状态
                            Log.i("hitfix", " 其它错误信息, 查看PatchStatus类说明"+"["+code+"]"+"["+mode+"]"+info+"["+handlePatchVersion);
                            // Only codes 1 and 12 get their own log line; any other code is logged
                            // only by the generic line above.
                            if (code == 1) {
                                // 表明补丁加载成功
                                Log.i("hitfix", " 表明补丁加载成功");
                            } else if (code == 12) {
                                // 表明新补丁生效需要重启. 开发者可提示用户或者强制重启;
                                Log.i("hitfix", " 表明新补丁生效需要重启. 开发者可提示用户或者强制重启;");
                            }
                        }
                    }).initialize();
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs after attachBaseContext, so the query uses the configuration set there.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}
