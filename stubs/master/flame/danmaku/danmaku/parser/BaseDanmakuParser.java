// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (master.flame.danmaku, not served): gives a
// DanmakuView its first items, and the screen they are meant for.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;

public abstract class BaseDanmakuParser {

    private IDisplayer mDisplayer;

    protected abstract IDanmakus parse();

    public IDisplayer getDisplayer() {
        return mDisplayer;
    }

    /** Sets the screen and returns the parsed items. */
    public IDanmakus load(IDisplayer displayer) {
        mDisplayer = displayer;
        // Parses anew on each call; the library's parser keeps its first parse() result and
        // returns that again.
        return parse();
    }
}
