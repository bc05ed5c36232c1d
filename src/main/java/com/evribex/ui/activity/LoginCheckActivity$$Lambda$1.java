/*
 * Receives the department chosen in a wheel dialog and passes its id and its name, together with
 * the login check activity captured at creation, to the static _lambda$showDepartemtDialog$0.
 */
package com.evribex.ui.activity;

import com.evribex.util.WheelDialog;

final class LoginCheckActivity$$Lambda$1 implements WheelDialog.OnDeptSelectListener {
    private final LoginCheckActivity activity;

    private LoginCheckActivity$$Lambda$1(LoginCheckActivity loginCheckActivity) {
        this.activity = loginCheckActivity;
    }

    public static WheelDialog.OnDeptSelectListener create(LoginCheckActivity loginCheckActivity) {
        return new LoginCheckActivity$$Lambda$1(loginCheckActivity);
    }

    public void onSelected(String deptId, String deptName) {
        LoginCheckActivity._lambda$showDepartemtDialog$0(this.activity, deptId, deptName);
    }
}
