/*
 * Wraps two lists of LivingEntity items, living and afterLiving, together with two boolean
 * unread-marker flags, in the status, message, et and st envelope; GetMainTodayLivingListRequest,
 * for the main/todayLivingCourse action, names it as its response class. The accessors only store
 * and return fields.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = GetMainTodayLivingListResponse.class)
public class GetMainTodayLivingListResponse extends BaseResponseEntity implements Serializable {

    private DataEntity data;
    private long et;
    private String message;
    private long st;
    private int status;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public long getEt() {
        return et;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getSt() {
        return st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Carries the same living, afterLiving, indexMeetRedPoint and myMeetItemRedPoint fields as
     * GetMainPageResponse.DataEntity, with the same types but as a separate class, so keep the two
     * in step when either changes.
     */
    public static class DataEntity {

        /**
         * Both default to false when they are never set.
         */
        private boolean indexMeetRedPoint;
        private boolean myMeetItemRedPoint;

        //直播即将开始
        private List<LivingEntity> afterLiving;

        public List<LivingEntity> getAfterLiving() {
            return afterLiving;
        }

        public void setAfterLiving(List<LivingEntity> afterLiving) {
            this.afterLiving = afterLiving;
        }

        /**
         * Null until set; getLiving returns this list itself, not a copy.
         */
        private List<LivingEntity> living;

        public List<LivingEntity> getLiving() {
            return living;
        }

        public void setLiving(List<LivingEntity> living) {
            this.living = living;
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
    }
}
