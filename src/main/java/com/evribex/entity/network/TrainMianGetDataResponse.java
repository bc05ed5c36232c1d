/*
 * Carries the reply paired with the course-list request: four public scalar fields and a nested
 * Data object. Data groups a banner list and three course lists (offline, online, review), all of
 * TrainMianListEntity except the banners. The scalars are public and also have accessors, so they
 * can be read either way, while data is private and goes through getData and setData.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = TrainMianGetDataResponse.class)
public class TrainMianGetDataResponse extends BaseResponseEntity implements Serializable{

    /**
     * Null until setData runs, so reading getData().getBannerList() needs a null check at both
     * levels.
     */
    private Data data;
    public long et;
    public String message;
    public long st;
    public int status;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each Data instance holds a hidden reference to an enclosing
     * TrainMianGetDataResponse, so it must be created as outer.new Data(), and serializing it also
     * serializes that outer object.
     */
    public class Data implements Serializable{
        private List<TrainBannerEntity> bannerList ;
        private List<TrainMianListEntity> offLineItems ;
        private List<TrainMianListEntity> onLineItems ;
        private List<TrainMianListEntity> reviewItems ;

        public List<TrainMianListEntity> getReviewItems() {
            return reviewItems;
        }

        public void setReviewItems(List<TrainMianListEntity> reviewItems) {
            this.reviewItems = reviewItems;
        }

        public List<TrainBannerEntity> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<TrainBannerEntity> bannerList) {
            this.bannerList = bannerList;
        }

        public List<TrainMianListEntity> getOffLineItems() {
            return offLineItems;
        }

        public void setOffLineItems(List<TrainMianListEntity> offLineItems) {
            this.offLineItems = offLineItems;
        }

        public List<TrainMianListEntity> getOnLineItems() {
            return onLineItems;
        }

        public void setOnLineItems(List<TrainMianListEntity> onLineItems) {
            this.onLineItems = onLineItems;
        }
    }

}
