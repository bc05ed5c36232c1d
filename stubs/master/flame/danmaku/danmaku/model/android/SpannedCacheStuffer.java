// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (master.flame.danmaku, not served): the
// choice of drawing items' text with its spans; the stand-in view draws nothing.
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer {
}
