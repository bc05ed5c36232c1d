/*
 * Handles MiPush callbacks. A notification click checks App for user info and, when there is none,
 * brings MainActivity to the front in a cleared task. A command result for "register" with exactly
 * one argument stores that argument as the registration id in mRegId.
 */
package com.evribex.app.receiver;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.evribex.app.App;
import com.evribex.app.MainActivity;

import java.util.List;
import java.util.Map;

/**
 * 小米推送
 */
public class XiaoMiPushReceiver extends PushMessageReceiver {
    private String mRegId;
    private String mStartTime;
    private String mEndTime;
    private String mAccount;
    private String mAlias;
    private String mTopic;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Map<String, String> extra = message.getExtra();
        String interactiveType = extra.get("type");
        String dataId = extra.get("dataId");
        String title = extra.get("title");
        String summary = extra.get("summary");
        String shareImg = extra.get("shareImg");
        // MainActivity is started only when App holds no user info; when a user is present, the
        // click does nothing more here.
        if (App.Companion.get().getUserinfo() == null) {
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK is needed because the context is a receiver context rather than an
            // Activity. CLEAR_TOP removes any activities above an existing MainActivity instead of
            // stacking a new one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The null check comes before size(), so a result with no argument list is skipped safely.
        // Any other command or argument count leaves mRegId unchanged.
        if (arguments != null && "register".equals(command) && arguments.size() == 1) {
            mRegId = arguments.get(0);
        }
    }
}
