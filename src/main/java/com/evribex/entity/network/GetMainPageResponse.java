/*
 * Holds the main-page payload: a DataEntity that gathers news, a channel, three LivingEntity
 * lists, adverts, a user name, a search keyword, a layer type, a number and several unread-marker
 * flags, wrapped in the status, message, et and st envelope. GetMainPageRequest and
 * GetLivingNowRequest both name it as their response class. Every member only stores or returns a
 * field; nothing is computed or validated.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = GetMainPageResponse.class)
public class GetMainPageResponse extends BaseResponseEntity implements Serializable {

    private DataEntity data;
    private long et;
    private String message;
    private long st;
    private int status;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public long getEt() {
        return et;
    }

    public String getMessage() {
        return message;
    }

    public long getSt() {
        return st;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Repeats the seven flag and keyword fields of GetMainIndexAndSearchResponse.DataEntity under
     * the same names and types but declares them separately, so changing one copy leaves the other
     * unchanged.
     */
    public static class DataEntity {

        /**
         * Unread markers are split by type: these two, haveRedPoint and haveDati are ints that
         * default to 0, while indexMeetRedPoint and myMeetItemRedPoint are booleans that default
         * to false.
         */
        private int haveCommentRedPoint;
        private int haveMessageRedPoint;

        private String userName;//用户名称

        private String weekdayHotCourseKeyWord;//搜索关键字


        /**
         * Each list field is null until its setter runs, so for callers an absent list differs
         * from an empty one.
         */
        private List<NewsEntity> news;

        public List<NewsEntity> getNews() {
            return news;
        }

        public void setNews(List<NewsEntity> news) {
            this.news = news;
        }

        /**
         * A single object rather than a list, unlike the other nested payload parts.
         */
        private ChannelnEntity channel;

        /**
         * living, afterLiving and liveHot share the element type LivingEntity, so code written for
         * the elements of one list works for the other two.
         */
        private List<LivingEntity> living;//直播中

        //直播即将开始
        private List<LivingEntity> afterLiving;

        public List<LivingEntity> getAfterLiving() {
            return afterLiving;
        }

        public void setAfterLiving(List<LivingEntity> afterLiving) {
            this.afterLiving = afterLiving;
        }
        //直播热榜
        private List<LivingEntity> liveHot;

        public List<LivingEntity> getLiveHot() {
            return liveHot;
        }

        public void setLiveHot(List<LivingEntity> liveHot) {
            this.liveHot = liveHot;
        }

        public List<LivingEntity> getLiving() {
            return living;
        }

        public void setLiving(List<LivingEntity> living) {
            this.living = living;
        }

        private List<AdvertEntity> adverts;
        private int number;
        /**
         * Kept as a String, not an enum, so any value received is stored as it is and comparisons
         * are done by text.
         */
        private String layerType;//弹出层状态分类
        private int haveRedPoint;
        private int haveDati;

        private boolean indexMeetRedPoint;

        //导航栏分组消息通知是否有未读消息 true 有 false 没有
        private boolean myMeetItemRedPoint ;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isIndexMeetRedPoint() {
            return indexMeetRedPoint;
        }

        public void setIndexMeetRedPoint(boolean indexMeetRedPoint) {
            this.indexMeetRedPoint = indexMeetRedPoint;
        }

        public boolean isMyMeetItemRedPoint() {
            return myMeetItemRedPoint;
        }

        public void setMyMeetItemRedPoint(boolean myMeetItemRedPoint) {
            this.myMeetItemRedPoint = myMeetItemRedPoint;
        }

        public int getHaveCommentRedPoint() {
            return haveCommentRedPoint;
        }

        public void setHaveCommentRedPoint(int haveCommentRedPoint) {
            this.haveCommentRedPoint = haveCommentRedPoint;
        }

        public int getHaveMessageRedPoint() {
            return haveMessageRedPoint;
        }

        public void setHaveMessageRedPoint(int haveMessageRedPoint) {
            this.haveMessageRedPoint = haveMessageRedPoint;
        }

        public String getWeekdayHotCourseKeyWord() {
            return weekdayHotCourseKeyWord;
        }

        public void setWeekdayHotCourseKeyWord(String weekdayHotCourseKeyWord) {
            this.weekdayHotCourseKeyWord = weekdayHotCourseKeyWord;
        }



        /**
         * Returns the stored ChannelnEntity reference itself, so changes made through it are seen
         * by anything else holding the same response.
         */
        public ChannelnEntity getChannel() {
            return channel;
        }

        public void setChannel(ChannelnEntity channel) {
            this.channel = channel;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getLayerType() {
            return layerType;
        }

        public void setLayerType(String layerType) {
            this.layerType = layerType;
        }

        public int getHaveRedPoint() {
            return haveRedPoint;
        }

        public void setHaveRedPoint(int haveRedPoint) {
            this.haveRedPoint = haveRedPoint;
        }

        public int getHaveDati() {
            return haveDati;
        }

        public void setHaveDati(int haveDati) {
            this.haveDati = haveDati;
        }


        /**
         * Like the other list getters, it hands back the stored list rather than a copy, so
         * modifying the list changes this response's contents.
         */
        public List<AdvertEntity> getAdverts() {
            return adverts;
        }

        public void setAdverts(List<AdvertEntity> adverts) {
            this.adverts = adverts;
        }
    }
}
