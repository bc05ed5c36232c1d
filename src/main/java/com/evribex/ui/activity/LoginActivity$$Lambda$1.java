/*
 * A Runnable that calls the login activity's static _lambda$onResume$0 with the activity captured
 * at creation, so that call can be handed to any API that expects a Runnable.
 */
package com.evribex.ui.activity;

final class LoginActivity$$Lambda$1 implements Runnable {
    private final LoginActivity activity;

    private LoginActivity$$Lambda$1(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static Runnable create(LoginActivity loginActivity) {
        return new LoginActivity$$Lambda$1(loginActivity);
    }

    public void run() {
        LoginActivity._lambda$onResume$0(this.activity);
    }
}
