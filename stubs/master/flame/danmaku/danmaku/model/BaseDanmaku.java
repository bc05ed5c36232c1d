// Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku, not served): one comment
// item, its text, look and time.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public final int type;
    public CharSequence text;
    public int padding;
    public int priority;
    public boolean isLive;
    /** When the item shows, in the view's time (ms). */
    public long time;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public int borderColor;

    public BaseDanmaku(int type) {
        this.type = type;
    }
}
