// Stand-in for DanmakuFlameMaster's IDisplayer (master.flame.danmaku, not served): the screen the
// items are meant for.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    /** Text drawn with a stroke around it. */
    int DANMAKU_STYLE_STROKEN = 2;

    float getDensity();
}
