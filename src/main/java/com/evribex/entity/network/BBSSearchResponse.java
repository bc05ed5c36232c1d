/*
 * Holds a search reply: top-level status, message, et and st, plus a data object with a hasMore
 * flag and three lists of BBSIndexBean named list, binglis and questions. Each field has a plain
 * getter and setter with no checks, so whatever the parser writes is returned as is. Callers reach
 * the lists through getData, which is null if the reply carries no data key, so it needs a null
 * check before use.
 */
package com.evribex.entity.network;

import com.evribex.entity.local.BBSIndexBean;
import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.util.List;

public class BBSSearchResponse extends BaseResponseEntity {


    /**
     * data : {"hasMore":false,"list":[{"answerNo":0,"createTime":"2019-10-18 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"测试挂号评论回填","viewNo":0},{"answerNo":0,"createTime":"2019-10-14 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"挂号已完成，评论错误","viewNo":0},{"answerNo":0,"createTime":"2019-10-12 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"评论","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"测试语言回答","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音问题功能调试","viewNo":0},{"answerNo":0,"createTime":"2019-10-10 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音提问录音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-10 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音回答测试","viewNo":0}],"binglis":[],"questions":[{"answerNo":0,"createTime":"2019-10-18 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"测试挂号评论回填","viewNo":0},{"answerNo":0,"createTime":"2019-10-14 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"挂号已完成，评论错误","viewNo":0},{"answerNo":0,"createTime":"2019-10-12 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"评论","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"测试语言回答","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音问题功能调试","viewNo":0},{"answerNo":0,"createTime":"2019-10-10 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音提问录音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-10 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音回答测试","viewNo":0}]}
     * et : 1571619775
     * st : 1571619775
     */

    private DataEntity data;
    /**
     * Kept as a long like st; both take their names from the JSON keys.
     */
    private long et;
    /**
     * Text returned alongside status; null if the key is absent.
     */
    private String message;
    private long st;
    /**
     * Primitive int, so a missing key leaves 0 instead of null; callers cannot tell absence from a
     * real 0.
     */
    private int status;

    /**
     * Returns the stored reference, not a copy, so changes made through it show up in this
     * response.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Returned unchanged; this class attaches no meaning to et or st.
     */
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

    /**
     * Returns the raw code; no mapping to success or failure is done here.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Payload of data; its three lists share one element type, so a caller can treat them alike.
     * In the sample, list and questions carry the same nine items and binglis is empty.
     */
    public static class DataEntity {
        /**
         * hasMore : false
         * list : [{"answerNo":0,"createTime":"2019-10-18 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"测试挂号评论回填","viewNo":0},{"answerNo":0,"createTime":"2019-10-14 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"挂号已完成，评论错误","viewNo":0},{"answerNo":0,"createTime":"2019-10-12 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"评论","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"测试语言回答","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音问题功能调试","viewNo":0},{"answerNo":0,"createTime":"2019-10-10 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音提问录音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-10 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音回答测试","viewNo":0}]
         * binglis : []
         * questions : [{"answerNo":0,"createTime":"2019-10-18 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"测试挂号评论回填","viewNo":0},{"answerNo":0,"createTime":"2019-10-14 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"挂号已完成，评论错误","viewNo":0},{"answerNo":0,"createTime":"2019-10-12 12:00:00","extend":{"isVoice":0,"isZan":0},"title":"评论","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"测试语言回答","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-11 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音问题功能调试","viewNo":0},{"answerNo":0,"createTime":"2019-10-10 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音提问录音测试","viewNo":0},{"answerNo":0,"createTime":"2019-10-10 12:00:00","extend":{"isVoice":1,"isZan":0},"title":"语音回答测试","viewNo":0}]
         */

        private boolean hasMore;
        /**
         * Null when the key is missing and empty when it is present as []; code that iterates
         * should handle both.
         */
        private List<BBSIndexBean> list;
        /**
         * Shown empty in the sample while the other two lists hold items, so code must not assume
         * it has elements.
         */
        private List<BBSIndexBean> binglis;
        /**
         * Same element type as list; in the sample both hold identical entries in the same order.
         */
        private List<BBSIndexBean> questions;

        /**
         * Getter named isHasMore after the boolean field; it returns false both when the reply
         * says false and when the key is absent.
         */
        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<BBSIndexBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list itself; later changes to that list show through getList.
         */
        public void setList(List<BBSIndexBean> list) {
            this.list = list;
        }

        public List<BBSIndexBean> getBinglis() {
            return binglis;
        }

        public void setBinglis(List<BBSIndexBean> binglis) {
            this.binglis = binglis;
        }

        public List<BBSIndexBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<BBSIndexBean> questions) {
            this.questions = questions;
        }
    }
}
