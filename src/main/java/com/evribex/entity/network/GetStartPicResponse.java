/*
 * Holds a list of DataBean entries, each with title, image, redirect, share and timing fields, in
 * the status, message, et and st envelope; every field is public and has no accessors.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.util.List;

public class GetStartPicResponse extends BaseResponseEntity {

    public long et;
    public String message;
    public long st;
    public int status;
    public List<DataBean> data;

    public static class DataBean {
        public String createBy;
        public long createTime;
        public String dataId;
        public int delFlag;
        public long endUsingTime;
        public String id;
        public String picName;
        public String redirectType;
        public String redirectUrl;
        public String shareDescription;
        public String shareImg;
        public String shareTitle;
        public String shareUrl;
        public String showImg;  //是否显示配图
        public long   startUsingTime;
        public String title;
        public int    waitingTime;

        /**
         * The only field given an initial value, so it is non-null unless something assigns null
         * to it.
         */
        public String localPic = "";
    }
}
