/*
 * Receives the reply that ExchangeHistoryListRequest names. It holds a status, message, st and et,
 * plus a data block with a hasMore flag, a list of adverts and a list of exchange history entries.
 * Every nested class is static and has a default constructor and plain accessors. No field is
 * checked, converted or derived.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The annotation names this same class, the type ExchangeHistoryListRequest also names as its
 * reply.
 */
@CorrespondingResponseEntity(correspondingResponseClass = ExchangeHistoryListResponse.class)
public class ExchangeHistoryListResponse extends BaseResponseEntity implements Serializable {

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
     * Static, so it can be created without an enclosing response instance.
     */
    public static class DataEntity {

        /**
         * Read through isHasMore, not getHasMore; as a primitive it starts false until set.
         */
        private boolean hasMore;
        /**
         * Adverts and history entries sit in separate lists with no link between them; either is
         * null if never set.
         */
        private List<AdvertsEntity> adverts;
        private List<ExchangeHistoryListEntity> exchangeHistoryList;

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setAdverts(List<AdvertsEntity> adverts) {
            this.adverts = adverts;
        }

        public void setExchangeHistoryList(List<ExchangeHistoryListEntity> exchangeHistoryList) {
            this.exchangeHistoryList = exchangeHistoryList;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public List<AdvertsEntity> getAdverts() {
            return adverts;
        }

        public List<ExchangeHistoryListEntity> getExchangeHistoryList() {
            return exchangeHistoryList;
        }

        /**
         * Each advert has three strings, dataId, image and type, stored and returned as given;
         * nothing here interprets type.
         */
        public static class AdvertsEntity {

            private String dataId;
            private String image;
            private String type;

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getDataId() {
                return dataId;
            }

            public String getImage() {
                return image;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * One history entry with id, goodId and userId strings, a descript text, an isHandled int
         * code and two long times.
         */
        public static class ExchangeHistoryListEntity {

            /**
             * createTime and updateTime are kept as raw longs; no unit or conversion is applied in
             * this class.
             */
            private long createTime;
            private String descript;
            private String goodId;
            private String id;
            /**
             * An int, not a boolean, so any integer received is kept; this class gives no meaning
             * to its values.
             */
            private int isHandled;
            private long updateTime;
            private String userId;

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDescript(String descript) {
                this.descript = descript;
            }

            public void setGoodId(String goodId) {
                this.goodId = goodId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsHandled(int isHandled) {
                this.isHandled = isHandled;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDescript() {
                return descript;
            }

            public String getGoodId() {
                return goodId;
            }

            public String getId() {
                return id;
            }

            public int getIsHandled() {
                return isHandled;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
