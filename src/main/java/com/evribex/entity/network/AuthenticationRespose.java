/*
 * Public-field reply holder with a nested DataBean; it extends no base class and has no accessors.
 */
package com.evribex.entity.network;

public class AuthenticationRespose {

    /**
     * status : 200
     * message : SUCCESS
     * data : {"stateCode":1,"stateMsg":""}
     * et : 1571992575
     */

    public int status;
    public String message;
    public DataBean data;
    public long et;

    public static class DataBean {
        /**
         * stateCode : 1
         * stateMsg :
         */

        public int stateCode;
        /**
         * Starts as an empty string, so it is non-null unless a parser writes null into it.
         */
        public String stateMsg = "";
    }
}
