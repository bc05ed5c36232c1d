// Stand-in for the China Mobile sign-in SDK's authorization screen (view package), the base of the
// app's own page.
package com.cmic.sso.sdk.view;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
