/*
 * Rewrites a chapter's play address into its download address by swapping a trailing .m3u8 for
 * .mp4.
 */
package com.evribex.app.download;

/**
 * Turns the address a lesson's chapter is played from into the address its video file is
 * downloaded from: a streamed playlist (.m3u8) is fetched as the video file (.mp4) that the
 * download is saved as.
 */
public class DownloadUtil {

    /**
     * For example, video/01.m3u8 becomes video/01.mp4, while video/01.mp4 or any other ending is
     * returned unchanged. A null address is returned as null.
     */
    public static String convertDownloadUrl(String url) {
        if (url != null && url.endsWith(".m3u8")) {
            return url.substring(0, url.length() - ".m3u8".length()) + ".mp4";
        }
        return url;
    }
}
