package com.evribex.util;

/**
 * The old version's name of the toast helper; it is com.seltalio.plugin.live.view.ToastUtil.
 */
public class ToastUtil extends com.seltalio.plugin.live.view.ToastUtil {
}
