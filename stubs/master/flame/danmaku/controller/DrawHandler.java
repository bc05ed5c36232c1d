// Stand-in for DanmakuFlameMaster's DrawHandler (master.flame.danmaku, not served): only its
// Callback, the events of a DanmakuView.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DrawHandler {

    /**
     * Cannot be created here; the library's DrawHandler is a Handler that drives the view.
     */
    private DrawHandler() {
    }

    public interface Callback {

        /** The view has taken its parser's items and can start. */
        void prepared();

        void updateTimer(DanmakuTimer timer);

        /** An item's time has come. */
        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
