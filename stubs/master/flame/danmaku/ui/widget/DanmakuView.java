// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku, not served): keeps the items
// of its parser and those added to it, runs its clock from start(), and tells its callback when it
// is prepared and when each item's time comes. It is not a rendering engine: it draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    private final IDanmakus mItems = new Danmakus();
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private DrawHandler.Callback mCallback;
    private DanmakuContext mContext;
    private long mStartedAt = -1;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    /** Takes the parser's items, then tells the callback it is prepared. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        mContext = context;
        final float density = getResources().getDisplayMetrics().density;
        // The parser runs here on the calling thread; the library's view parses on its own drawing
        // thread.
        IDanmakus parsed = parser.load(() -> density);
        if (parsed != null) {
            for (BaseDanmaku item : parsed.getCollection()) mItems.addItem(item);
        }
        post(() -> {
            if (mCallback != null) mCallback.prepared();
        });
    }

    /** Starts the clock and shows the view; the items whose time comes are reported to the callback. */
    public void start() {
        mStartedAt = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
        for (BaseDanmaku item : mItems.getCollection()) schedule(item);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    /** The time since start() in milliseconds, 0 before it. */
    public long getCurrentTime() {
        return mStartedAt < 0 ? 0 : SystemClock.uptimeMillis() - mStartedAt;
    }

    public void addDanmaku(BaseDanmaku item) {
        mItems.addItem(item);
        if (mStartedAt >= 0) schedule(item);
    }

    private void schedule(final BaseDanmaku item) {
        postDelayed(() -> {
            if (mCallback == null) return;
            mTimer.currMillisecond = getCurrentTime();
            // updateTimer comes only just before each item is shown, and drawingFinished never
            // comes; the library calls updateTimer on every frame it draws.
            mCallback.updateTimer(mTimer);
            mCallback.danmakuShown(item);
        }, Math.max(0, item.time - (SystemClock.uptimeMillis() - mStartedAt)));
    }

    public void showFPS(boolean show) {
        // nothing is drawn, so there are no frames to count
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // nothing is drawn, so there is nothing to cache
    }
}
