package com.evribex.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

final class LiveDetailActivity$$Lambda$1 implements View.OnClickListener {
    /**
     * One shared instance serves every caller, since this listener captures nothing.
     */
    private static final LiveDetailActivity$$Lambda$1 instance = new LiveDetailActivity$$Lambda$1();

    private LiveDetailActivity$$Lambda$1() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    public void onClick(View view) {
        // The enter and exit trace calls bracket the handler, so the exit call must stay after the
        // delegated work.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        LiveDetailActivity._lambda$initKSYPlayer$0(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
