/*
 * A download task record matched to a child by `what`; state is volatile, so a write on one thread
 * is visible to readers such as the adapter's FINISHED check.
 */
package com.evribex.app.download.bean;

public class DownloadTaskBean {
    public volatile int state = 0;
    public String fileFolder;
    public boolean isEncrypt;
    public long totalSize = -1;
    public long downloadedSize = 0;
    public String newFileName, oldFileName, fileUrl;
    public String icoUrl;
    public int what, duration, progress = 0, priority = 100;
    public String parentId;
    public boolean delTag = false;
    public float watchPercent = 0;
    public long videoDuration = 0;//视频时长
}
