/*
 * Abstract contract: check a Context and an APN flag, possibly switch network, and report through
 * a callback.
 */
package com.zalvetia.sdk.tool;

import android.content.Context;

public abstract class LibChecker {

    public abstract void checkAndSwitch(Context context, Boolean apnStatus);

    public abstract void setCallback(SoLibChecker.SoCheckCallback callback);

}
