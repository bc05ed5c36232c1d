/*
 * Mutable record for one file download: source URL, target folder and file names, sizes, progress,
 * priority and course playback data. state is volatile, so a write from one thread is visible to
 * others; the other fields have no such guarantee. totalSize starts at -1 rather than 0, so a real
 * size of zero can be told apart from no size set.
 */
package com.evribex.entity.local;

import android.support.annotation.NonNull;

public class DownloadTaskBean {
    /**
     * 文件夹地址
     */
    public String fileFolder;
    /**
     * 下载地址
     */
    public String fileUrl;

    /**
     * 新文件名字
     */
    @NonNull
    public String newFileName;

    /**
     * 旧文件名字
     */
    public String oldFileName;

    /**
     * 文件状态
     */
    public volatile int state = 0;

    /**
     * 下载优先级
     */
    public int priority = 100;

    /**
     * 总大小
     */
    public long totalSize = -1;
    /**
     * 已下载大小
     */
    public long downloadedSize = 0;

    public int duration;//课程时长

    public int progress = 0;

    public float watchPercent = 0;//已看百分之多少

    public long videoDuration = 0;

    public boolean delTag = false;//删除角标

    public String parentId;//父ID
    public String icoUrl;//父图片

    public boolean isEncrypt;

    public int what;
}
