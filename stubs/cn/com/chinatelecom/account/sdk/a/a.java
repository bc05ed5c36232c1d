// Stand-in for the China Telecom sign-in SDK's entry point (its class is named cn.com.chinatelecom.account.sdk.a.a):
// the sign-in request reaches no carrier service and does nothing.
package cn.com.chinatelecom.account.sdk.a;

import android.content.Context;

public class a {
    private static final a instance = new a();

    public static a a() {
        return instance;
    }

    public void a(Context context) {
    }
}
