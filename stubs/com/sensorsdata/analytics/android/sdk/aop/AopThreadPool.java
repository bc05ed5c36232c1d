// Stand-in for the Sensors Analytics SDK's aop.AopThreadPool (SDK not served): the work thread
// that the SDK's aspects track on.
package com.sensorsdata.analytics.android.sdk.aop;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AopThreadPool {
    private static final AopThreadPool instance = new AopThreadPool();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AopThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
