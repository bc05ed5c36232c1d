/*
 * Adapts the player's back callback for the local video activity. Each back event calls the static
 * _lambda$onCreate$1 with the activity captured when create was called.
 */
package com.evribex.ui.activity;

import com.evribex.module.ijkplayer.listener.OnPlayerBackListener;

final class LocaVideoActivity$$Lambda$2 implements OnPlayerBackListener {
    private final LocaVideoActivity activity;

    private LocaVideoActivity$$Lambda$2(LocaVideoActivity locaVideoActivity) {
        this.activity = locaVideoActivity;
    }

    public static OnPlayerBackListener create(LocaVideoActivity locaVideoActivity) {
        return new LocaVideoActivity$$Lambda$2(locaVideoActivity);
    }

    public void onPlayerBack() {
        LocaVideoActivity._lambda$onCreate$1(this.activity);
    }
}
