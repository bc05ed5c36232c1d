package com.evribex.ui.activity;

/**
 * Runnable that carries its activity, so it can be posted for later execution.
 */
final class LoginActivity$$Lambda$1 implements Runnable {
    private final LoginActivity arg$1;

    private LoginActivity$$Lambda$1(LoginActivity loginActivity) {
        this.arg$1 = loginActivity;
    }

    public static Runnable lambdaFactory$(LoginActivity loginActivity) {
        return new LoginActivity$$Lambda$1(loginActivity);
    }

    public void run() {
        LoginActivity._lambda$onResume$0(this.arg$1);
    }
}
