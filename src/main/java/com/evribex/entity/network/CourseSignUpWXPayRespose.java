/*
 * Holds the result of paying a course sign-up through WeChat. It has a status and, in data, the
 * paySuccess text plus the signed fields that a WeChat pay call needs.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * Result of a course sign-up paid through WeChat: the paid flag and the fields of the WeChat pay
 * request, in data.
 */
public class CourseSignUpWXPayRespose extends BaseResponseEntity {
    private int status;
    private CourseSignUpWXPayResposeEntity data;

    public int getStatus() {
        return status;
    }

    public CourseSignUpWXPayResposeEntity getData() {
        return data;
    }

    public static class CourseSignUpWXPayResposeEntity {
        /**
         * paySuccess is text, not a boolean, and it is kept exactly as the reply sends it.
         */
        private String paySuccess;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * The timestamp is kept as a String. Like the other fields it is passed on as sent,
         * without being parsed.
         */
        private String timestamp;
        private String sign;

        public String getPaySuccess() {
            return paySuccess;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
