/*
 * Adapts the player's back callback for the local video activity. Each back event calls the static
 * _lambda$onCreate$2 with the activity captured when create was called.
 */
package com.evribex.ui.activity;

import com.evribex.module.ijkplayer.listener.OnPlayerBackListener;

final class LocaVideoActivity$$Lambda$3 implements OnPlayerBackListener {
    private final LocaVideoActivity activity;

    private LocaVideoActivity$$Lambda$3(LocaVideoActivity locaVideoActivity) {
        this.activity = locaVideoActivity;
    }

    public static OnPlayerBackListener create(LocaVideoActivity locaVideoActivity) {
        return new LocaVideoActivity$$Lambda$3(locaVideoActivity);
    }

    public void onPlayerBack() {
        LocaVideoActivity._lambda$onCreate$2(this.activity);
    }
}
