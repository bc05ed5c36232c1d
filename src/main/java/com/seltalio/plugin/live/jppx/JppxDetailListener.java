/*
 * Tabs read the course through getDetail and hand a chapter, of this package's own Chapter type,
 * to startVoido for the host to play.
 */
package com.seltalio.plugin.live.jppx;

import com.seltalio.plugin.live.jppx.bean.Chapter;
import com.seltalio.plugin.live.jppx.bean.JpkDetailData;

/**
 * What the details and chapter-list tabs ask of the course screen that hosts them: the loaded course, and
 * playing one of its chapters.
 */
public interface JppxDetailListener {
    JpkDetailData getDetail();

    void startVoido(Chapter bean);
}
