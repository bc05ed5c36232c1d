// Stand-in for the carrier one-key sign-in SDK's com.zalvetia.sdk.utils.SimUtils (SDK not served): the mobile data
// SIM's subscription id and slot (system calls of Android 10; older systems give none).
package com.zalvetia.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;

public class SimUtils {
    public static int getSubscriptionId(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? SubscriptionManager.getDefaultDataSubscriptionId() : SubscriptionManager.INVALID_SUBSCRIPTION_ID;
    }

    /** The slot of the data SIM, or defSlot when there is none. */
    public static int getSimIndex(Context context, int defSlot) {
        int subId = getSubscriptionId(context);
        int slot = subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID ? SubscriptionManager.INVALID_SIM_SLOT_INDEX
                : SubscriptionManager.getSlotIndex(subId);
        return slot == SubscriptionManager.INVALID_SIM_SLOT_INDEX ? defSlot : slot;
    }
}
