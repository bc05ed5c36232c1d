/*
 * Takes or gives up transient audio focus on the music stream so other apps pause or resume their
 * playback. The boolean result reports whether the system granted the request.
 */
package com.evribex.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class MediaUtils {
    private MediaUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * @param context
     * @param mute    true为获得音频焦点关闭音乐，false为放弃音频焦点开始音乐
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static boolean muteAudioFocus(Context context, boolean mute) {
        boolean result = false;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (mute) {
            // Focus is requested with no change listener, so a later focus loss is not reported to
            // this code.
            int r = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            result = r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            int r = am.abandonAudioFocus(null);
            result = r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return result;
    }
}
