/*
 * Stand-in for the callback of the plug-in's player surface (see LmnView): told when the media player is ready.
 */
package com.seltalio.plugin.live.lmnview;

import org.jetbrains.annotations.NotNull;

public interface OnLmnReadyCallBack {
    void onLmnReady(@NotNull LmnPlayer player);

    void onLmnFail(@NotNull String msg);
}
