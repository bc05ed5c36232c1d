// Stand-in for the Umeng share SDK's UMShareAPI (sign-in through WeChat or QQ). No sign-in service is
// reached: a platform counts as installed when its client app is on the device, nothing stays
// authorized, and a sign-in request fails without the client (or without the device's ANDROID_ID);
// with it, the sign-in answers the ids of the device's account on that platform (openid, unionid and
// refreshToken, made from the device's ANDROID_ID, so that one device is one account).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isClientInstalled(context, platform);
    }

    static boolean isClientInstalled(Context context, SHARE_MEDIA platform) {
        String pkg;
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                pkg = "com.tencent.mm";
                break;
            case QQ:
            case QZONE:
                pkg = "com.tencent.mobileqq";
                break;
            default:
                return true;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        // Always false here; the SDK answers true once a sign-in has been stored.
        return false;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, ACTION_GET_PROFILE, listener);
    }

    private void signIn(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!isClientInstalled(context, platform) || TextUtils.isEmpty(device)) {
            listener.onError(platform, action, new IllegalStateException("client not installed or no ANDROID_ID: " + platform));
            return;
        }
        Map<String, String> data = new HashMap<>();
        // Only these three ids come back, each made of the platform name, a tag and the device id,
        // as "WEIXIN-open-" followed by ANDROID_ID; the SDK's data also holds the user's name and
        // picture.
        data.put("openid", platform + "-open-" + device);
        data.put("unionid", platform + "-union-" + device);
        data.put("refreshToken", platform + "-refresh-" + device);
        listener.onComplete(platform, action, data);
    }

    public void release() {
    }
}
