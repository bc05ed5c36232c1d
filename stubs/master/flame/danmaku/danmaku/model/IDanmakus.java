// Stand-in for DanmakuFlameMaster's IDanmakus (master.flame.danmaku, not served): a set of items.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    Collection<BaseDanmaku> getCollection();
}
