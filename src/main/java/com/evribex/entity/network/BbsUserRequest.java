/*
 * Request for bbs/user that posts fid, limit and targetUserId under the keys in their annotations;
 * the reply is read as BbsUserResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

@Action(action = "bbs/user")
@CorrespondingResponseEntity(correspondingResponseClass = BbsUserResponse.class)
public class BbsUserRequest extends BaseRequestEntity {
    /**
     * fid and limit are int fields, so they are 0 until set, unlike targetUserId, which stays
     * null.
     */
    @PostEntityParam(key = "fid")
    private int fid;
    @PostEntityParam(key = "limit")
    private int limit;

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    @PostEntityParam(key = "targetUserId")
    private String targetUserId;//要查询用户的id

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Stores any int, including 0 or negatives; no range is enforced here.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

}
