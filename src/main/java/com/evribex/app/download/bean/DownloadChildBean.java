/*
 * One entry in a parent's full child list; its `what` links it to a matching download task.
 */
package com.evribex.app.download.bean;

public class DownloadChildBean {
    public String name, iconUrl, fileUrl, parentId;
    public int what, duration;
    public long totalSize = -1;
    public boolean delTag = false;
    public int watchPercent = 0;
    public long videoDuration = 0;
}
