/*
 * Request for user/areConcerned that posts a target user id as fansId and a follow flag as
 * isConcerned, with the reply read as NormalResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**
 * 是否关注此人
 */
@Action(action = "user/areConcerned")
@CorrespondingResponseEntity(correspondingResponseClass = NormalResponse.class)
public class AreConcernedRequest extends BaseRequestEntity {
    @PostEntityParam(key = "fansId")
    private String fansId;//关注人的id

    public String getFansId() {
        return fansId;
    }

    public void setFansId(String fansId) {
        this.fansId = fansId;
    }

    public String getIsConcerned() {
        return isConcerned;
    }

    public void setIsConcerned(String isConcerned) {
        this.isConcerned = isConcerned;
    }

    /**
     * Null until setIsConcerned is called; the flag is typed String, so callers pass its digit as
     * text.
     */
    @PostEntityParam(key = "isConcerned")
    private String isConcerned;//是否关注  0 关注    1  取消关注

}
