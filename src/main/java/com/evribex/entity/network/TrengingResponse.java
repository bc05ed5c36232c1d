/*
 * Reply holding a list of FansOrFollowBean items and four scalar fields, all public and read
 * directly, since no accessors are declared.
 */
package com.evribex.entity.network;

import com.evribex.entity.local.FansOrFollowBean;
import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.util.List;

public class TrengingResponse extends BaseResponseEntity {
    public long et;
    public List<FansOrFollowBean> data;
    public String message;
    public long st;
    public int status;

}
