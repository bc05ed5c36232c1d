/*
 * Groups one course's download data: parent id, title, icon, flags, required points, every child
 * item and a separate list of download tasks. Both lists start empty, not null, so callers can add
 * to them at once.
 */
package com.evribex.entity.local;

import java.util.ArrayList;
import java.util.List;

public class DownloadParentBean {
    //父课程ID
    public String parentId;
    //父标题
    public String name;
    //父课程课程ICON的地址
    public String picUrl;
    //允许下载标志
    public boolean isAllowDownload;
    //是否全部下载完成
    public boolean downloaded;
    //最后播放的视频Url
    public String lastPlayVideoUrl;
    //删除角标
    public boolean delTag;
    //所需要积分
    public int integration;
    //所有的子集
    public List<DownloadChildBean> allChilds = new ArrayList<>();
    //可以点击下载的
    public List<DownloadTaskBean> downloadChilds = new ArrayList<>();
}
