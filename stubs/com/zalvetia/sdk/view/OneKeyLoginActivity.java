// Stand-in for the carrier one-key sign-in SDK's sign-in page com.zalvetia.sdk.view.OneKeyLoginActivity (SDK not
// served; a carrier sign-in service is not rebuilt). It shows nothing and always refuses: it reports 1003 to
// OpenLoginManager's listener, with the timings LoginUtils put in its Intent, and closes.
package com.zalvetia.sdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalvetia.sdk.tool.OpenLoginManager;
import com.zalvetia.sdk.utils.StringUtils;

import java.lang.ref.WeakReference;

public class OneKeyLoginActivity extends Activity {
    public static WeakReference<OneKeyLoginActivity> activityReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityReference = new WeakReference<>(this);
        Intent intent = getIntent();
        String desc = "no carrier sign-in service";
        OpenLoginManager.getInstance().dispatchResult(1003, intent.getStringExtra("operator"),
                StringUtils.buildErrorJson(1003, desc, desc), 4, "1003", desc, intent.getLongExtra("time", 0),
                intent.getLongExtra("stepTime", 0), intent.getLongExtra("beginTime", 0));
        finish();
    }
}
