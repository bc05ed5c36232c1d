/*
 * Stand-in for the plug-in's media player engine (LmnPlayer), a device and renderer that is not rebuilt here:
 * it keeps the loaded address, the play state and the position, and reports a load as prepared at once. It
 * decodes and draws nothing.
 */
package com.seltalio.plugin.live.lmnview;

public class LmnPlayer {

    public interface LmnPlayLister {
        void onPrepared();

        void onCompletion();

        void onBufferingUpdate(int percent);

        void onVideoSizeChanged(int width, int height);

        boolean onError(int what, int extra);

        boolean onInfo(int what, int extra);
    }

    private LmnPlayLister lister;
    private String path;
    private boolean playing;
    private long position;

    public void setPlayLister(LmnPlayLister lister) {
        this.lister = lister;
    }

    public void load(String path) {
        this.path = path;
        position = 0;
        playing = false;
        if (lister != null) {
            lister.onPrepared();
        }
    }

    public void start() {
        playing = path != null;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        position = 0;
    }

    public void release() {
        stop();
        path = null;
    }

    public void seekTo(long msec) {
        position = msec;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    /** The address last loaded, null after release. */
    public String getPath() {
        return path;
    }
}
