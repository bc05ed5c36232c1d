/*
 * Reply bean for the payment check: a status and a data object whose only field is paySuccess.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * Reply to the query whether a course sign-up is paid: paySuccess "1" when it is.
 */
public class QueryCourseSignUpPayResponse extends BaseResponseEntity {
    private int status;
    private QueryCourseSignUpPayEntity data;

    public int getStatus() {
        return status;
    }

    public QueryCourseSignUpPayEntity getData() {
        return data;
    }

    public static class QueryCourseSignUpPayEntity {
        /**
         * A String, so test it as "1".equals(paySuccess), which gives false for null instead of
         * throwing.
         */
        private String paySuccess;

        public String getPaySuccess() {
            return paySuccess;
        }
    }
}
