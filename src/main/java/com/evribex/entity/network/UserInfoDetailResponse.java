/*
 * Reply whose data field holds a UserInfoBean next to four scalar fields, all public, with no
 * accessors.
 */
package com.evribex.entity.network;

import com.evribex.entity.local.UserInfoBean;
import com.evribex.module.volleynet.request.BaseResponseEntity;

public class UserInfoDetailResponse extends BaseResponseEntity {

    public  long et;
    public UserInfoBean data;
    public String message;
    public long st;
    public int status;

}
