// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.account.shield.ui.StopLoadingRunnable (SDK not
// served): stops the loading view's animation, on the main thread.
package com.unicom.xiaowo.account.shield.ui;

class StopLoadingRunnable implements Runnable {
    private final UnicomLoadingView view;

    StopLoadingRunnable(UnicomLoadingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clearAnimation();
    }
}
