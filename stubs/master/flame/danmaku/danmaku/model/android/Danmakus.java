// Stand-in for DanmakuFlameMaster's Danmakus (master.flame.danmaku, not served): items kept in the
// order of their time.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {

    private final List<BaseDanmaku> mItems = new ArrayList<>();

    @Override
    public synchronized boolean addItem(BaseDanmaku item) {
        int at = mItems.size();
        while (at > 0 && mItems.get(at - 1).time > item.time) at--;
        mItems.add(at, item);
        return true;
    }

    @Override
    public synchronized Collection<BaseDanmaku> getCollection() {
        return new ArrayList<>(mItems);
    }
}
