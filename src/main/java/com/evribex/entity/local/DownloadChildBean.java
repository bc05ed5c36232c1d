package com.evribex.entity.local;

/**
 * totalSize is -1 until the size is known. watchPercent is an int here but a float in
 * DownloadTaskBean.
 */
public class DownloadChildBean {
    //子标题
    public String name;
    //文件的地址
    public String fileUrl;
    //一节课ICON地址
    public String iconUrl;
    //文件的大小
    public long totalSize = -1;
    //删除角标
    public boolean delTag = false;
    //父课程ID
    public String parentId;
    //看了课程的多少
    public int watchPercent = 0;
    //总时长
    public long videoDuration = 0;
    //课程时长
    public int duration;
    //课程类型
    public int what;
}
