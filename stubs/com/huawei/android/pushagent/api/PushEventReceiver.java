// Stand-in for the Huawei push agent's PushEventReceiver, the receiver apps extend.
package com.huawei.android.pushagent.api;

import com.huawei.android.pushagent.PushReceiver;

public class PushEventReceiver extends PushReceiver {
}
