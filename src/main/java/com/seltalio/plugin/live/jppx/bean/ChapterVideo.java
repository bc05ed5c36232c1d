/*
 * Holds one chapter together with a flag for whether its entry is expanded, so a list can open and
 * close chapters; the flag is false unless the constructor sets it.
 */
package com.seltalio.plugin.live.jppx.bean;

public class ChapterVideo {
    //章节展开和收起
    private boolean isShow = false;
    private Chapter chapter;

    public ChapterVideo(boolean isShow, Chapter chapter) {
        this.isShow = isShow;
        this.chapter = chapter;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }
}
