// Stand-in for the carrier one-key sign-in SDK's com.zalvetia.sdk.utils.SimUtils (SDK not served): the mobile data
// SIM's subscription id and slot.
package com.zalvetia.sdk.utils;

import android.content.Context;
import android.telephony.SubscriptionManager;

public class SimUtils {
    public static int getSubscriptionId(Context context) {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    /** The slot of the data SIM, or defSlot when there is none. */
    public static int getSimIndex(Context context, int defSlot) {
        int slot = SubscriptionManager.getSlotIndex(getSubscriptionId(context));
        return slot == SubscriptionManager.INVALID_SIM_SLOT_INDEX ? defSlot : slot;
    }
}
