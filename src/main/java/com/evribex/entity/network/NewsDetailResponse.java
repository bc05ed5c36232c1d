/*
 * Plain public-field holder for a detail reply: status, message, st and et wrap a DataBean with
 * the item's id, content, title and type, four share fields, a collection count and flag, a
 * related channel, and lists of related courses and related news.
 */
package com.evribex.entity.network;

import com.evribex.entity.local.ReadRelevantBean;

import java.util.List;

public class NewsDetailResponse {


    public int status;
    public String message;
    public long st;
    public long et;
    public DataBean data;

    public static class DataBean {
        public String id;
        public String content;
        public String shareTitle;
        public String shareUrl;
        public String shareDesc;
        public String sharePic;
        public String title;
        public int type;
        public int collectionCount;
        public boolean collection;
        public ChannelEntity relationChannel;

        public List<GetCourseDetailResponse.DataEntity.RelationResourceItems> relationCourseItems;
        public List<ReadRelevantBean> relationNews;
    }


}
