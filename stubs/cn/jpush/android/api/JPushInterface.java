// Stand-in for the JPush SDK's JPushInterface (a push service): no push server is reached; the device
// gets a random id, kept in the app's preferences, as its UDID, and an alias is set at once.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class JPushInterface {
    /** The SDK's broadcast to the app when its notice is tapped, with the notice's extras as JSON under EXTRA_EXTRA. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String PREFS = "jpush_stand_in";
    private static final Map<Integer, CustomPushNotificationBuilder> BUILDERS = new HashMap<>();

    public static void init(Context context) {
        getUdid(context);
    }

    public static synchronized String getUdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String udid = prefs.getString("udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("udid", udid).apply();
        }
        return udid;
    }

    /**
     * The callback runs at once on the caller's thread with code 0 and the alias as given, whereas
     * JPush answers later, once its server has replied.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    /** Keeps the builder that notifications sent with builderId are drawn with. */
    public static void setPushNotificationBuilder(Integer builderId, CustomPushNotificationBuilder builder) {
        BUILDERS.put(builderId, builder);
    }
}
