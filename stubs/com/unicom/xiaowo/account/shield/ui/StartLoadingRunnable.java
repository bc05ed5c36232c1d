// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.account.shield.ui.StartLoadingRunnable (SDK not
// served): starts the loading view's animation, on the main thread.
package com.unicom.xiaowo.account.shield.ui;

class StartLoadingRunnable implements Runnable {
    private final UnicomLoadingView view;

    StartLoadingRunnable(UnicomLoadingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.startAnimation(view.mAnimation);
    }
}
