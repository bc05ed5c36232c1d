/*
 * Listens for toggles of a SwitchButton on the other settings screen. It passes the switch, its
 * new checked state and the activity captured at creation to the static _lambda$initView$0, and
 * each create call makes a new instance.
 */
package com.evribex.ui.activity;

import com.evribex.ui.view.SwitchButton;

final class OtherSettingActivity$$Lambda$1 implements SwitchButton.OnCheckedChangeListener {
    private final OtherSettingActivity activity;

    private OtherSettingActivity$$Lambda$1(OtherSettingActivity otherSettingActivity) {
        this.activity = otherSettingActivity;
    }

    public static SwitchButton.OnCheckedChangeListener create(OtherSettingActivity otherSettingActivity) {
        return new OtherSettingActivity$$Lambda$1(otherSettingActivity);
    }

    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        OtherSettingActivity._lambda$initView$0(this.activity, switchButton, isChecked);
    }
}
