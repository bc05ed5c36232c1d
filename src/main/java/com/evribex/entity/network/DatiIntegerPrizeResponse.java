/*
 * Models a reply that has the usual status, message, st and et, plus a data block. That block
 * holds a ranking, two NewLimitDatiPlayView entries called selfStatus and opponentStatus, a
 * topTree list of the same type, two totals and an integralPrize. Every value is stored and
 * returned unchanged by its accessor, and the class computes nothing.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.util.List;

public class DatiIntegerPrizeResponse extends BaseResponseEntity {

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
     * Static nested, so it can be built without an enclosing response instance.
     */
    public static class DataEntity {

        private int ranking;
        private NewLimitDatiPlayView opponentStatus;
        private NewLimitDatiPlayView selfStatus;
        /**
         * totalTime and totalSubjectAmount are boxed Integers, unlike ranking and integralPrize,
         * so an unset value stays null rather than 0 and must be checked before unboxing.
         */
        private Integer totalTime;
        private Integer totalSubjectAmount;
        private List<NewLimitDatiPlayView> topTree;
        private int integralPrize;

        public List<NewLimitDatiPlayView> getTopTree() {
            return topTree;
        }

        public void setTopTree(List<NewLimitDatiPlayView> topTree) {
            this.topTree = topTree;
        }

        public int getRanking() {
            return ranking;
        }

        /**
         * Takes an Integer but stores into an int field, so a null argument throws
         * NullPointerException on unboxing, while an argument of 3 is stored as 3.
         */
        public void setRanking(Integer ranking) {
            this.ranking = ranking;
        }

        public NewLimitDatiPlayView getOpponentStatus() {
            return opponentStatus;
        }

        public void setOpponentStatus(NewLimitDatiPlayView opponentStatus) {
            this.opponentStatus = opponentStatus;
        }

        public NewLimitDatiPlayView getSelfStatus() {
            return selfStatus;
        }

        public void setSelfStatus(NewLimitDatiPlayView selfStatus) {
            this.selfStatus = selfStatus;
        }

        public Integer getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(Integer totalTime) {
            this.totalTime = totalTime;
        }

        public Integer getTotalSubjectAmount() {
            return totalSubjectAmount;
        }

        public void setTotalSubjectAmount(Integer totalSubjectAmount) {
            this.totalSubjectAmount = totalSubjectAmount;
        }

        /**
         * Returns 0 when the value was never set, since the field is a primitive int.
         */
        public int getIntegralPrize() {
            return integralPrize;
        }

        public void setIntegralPrize(int integralPrize) {
            this.integralPrize = integralPrize;
        }



    }
}
