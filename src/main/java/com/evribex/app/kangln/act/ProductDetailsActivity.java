package com.evribex.app.kangln.act;

import android.content.Intent;
import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ysh.rn.printet.util.ToastUtil;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;

@NBSInstrumented
public class ProductDetailsActivity extends EyWebActivity implements TraceFieldInterface {

    protected void getLayout(){
        setContentView(R.layout.activity_product_details);
    }

    /**
     * Starts from the application's current activity; a null url shows an error toast instead.
     */
    public static void openActivity(String url) {
        if (null != url) {
            Intent intent = new Intent(ManagerApplication.get().getCurrentActivity(), ProductDetailsActivity.class);
            intent.putExtra(EXINTENT, url);
            ManagerApplication.get().getCurrentActivity().startActivity(intent);
        } else {
            ToastUtil.showToast(ManagerApplication.get().getCurrentActivity(), "数据错误");
        }
    }

    public void onPostCreate(Bundle paramBundle)
    {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getSimpleName());
        super.onPostCreate(paramBundle);
    }

    public void onPostResume()
    {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getSimpleName());
        super.onPostResume();
    }

    public void onStart()
    {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
        super.onStart();
    }

    public void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName() );
        super.onStop();
    }
}
