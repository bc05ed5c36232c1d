// Stand-in for the Sobot customer-service SDK's SobotApi (a chat service). No chat service is reached:
// opening the chat only logs it.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public class SobotApi {
    private static final String TAG = "SobotApi";

    /**
     * Empty here, where the SDK registers the app key.
     */
    public static void initSobotSDK(Context context, String appkey, String uid) {
    }

    public static void startSobotChat(Context context, Information info) {
        Log.i(TAG, "no customer-service chat service here");
    }
}
