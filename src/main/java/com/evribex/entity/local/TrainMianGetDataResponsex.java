/*
 * Response envelope for the training home request: status, message and the long fields st and et
 * sit beside a Data payload. Data groups the banner list with three TrainMainListBean lists:
 * review, offline and online items. Their entries can be formatted by TrainMainListBean's static
 * helpers. Both the envelope and its payload implement Serializable.
 */
package com.evribex.entity.local;

import com.evribex.entity.network.TrainBannerEntity;
import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The annotation names this same class as its corresponding response class.
 */
@CorrespondingResponseEntity(correspondingResponseClass = TrainMianGetDataResponsex.class)

public class TrainMianGetDataResponsex extends BaseResponseEntity implements Serializable {

    public long et;
    public String message;
    public long st;
    public int status;

    private Data data;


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
     * A non-static inner class, so each Data instance is tied to an enclosing response object; any
     * of its lists stays null until set.
     */
    public class Data implements Serializable {
        private List<TrainBannerEntity> bannerList;
        private List<TrainMainListBean> reviewItems;
        private List<TrainMainListBean> offLineItems;
        private List<TrainMainListBean> onLineItems;

        public List<TrainBannerEntity> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<TrainBannerEntity> bannerList) {
            this.bannerList = bannerList;
        }

        public List<TrainMainListBean> getReviewItems() {
            return reviewItems;
        }

        public void setReviewItems(List<TrainMainListBean> reviewItems) {
            this.reviewItems = reviewItems;
        }


        public List<TrainMainListBean> getOffLineItems() {
            return offLineItems;
        }

        public void setOffLineItems(List<TrainMainListBean> offLineItems) {
            this.offLineItems = offLineItems;
        }

        public List<TrainMainListBean> getOnLineItems() {
            return onLineItems;
        }

        public void setOnLineItems(List<TrainMainListBean> onLineItems) {
            this.onLineItems = onLineItems;
        }
    }


}
