/*
 * Groups one parent's entries: allChilds holds every child, and downloadChilds holds task records
 * that the adapter matches to children by `what`.
 */
package com.evribex.app.download.bean;

import java.util.ArrayList;
import java.util.List;

public class DownloadParentBean {

    public boolean isAllowDownload;
    public int integration;
    public String name;
    public String lastPlayVideoUrl;
    public List<DownloadChildBean> allChilds = new ArrayList<>();
    public List<DownloadTaskBean> downloadChilds = new ArrayList<>();
    public boolean delTag, downloaded;
    public String parentId, picUrl;
}
