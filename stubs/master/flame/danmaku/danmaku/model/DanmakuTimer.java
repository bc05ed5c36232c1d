// Stand-in for DanmakuFlameMaster's DanmakuTimer (master.flame.danmaku, not served): the time of a
// DanmakuView, in milliseconds since it started.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;
}
