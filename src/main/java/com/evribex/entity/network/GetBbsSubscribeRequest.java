/*
 * Carries the same three posted parameters as GetBbsNewRequest, order, fid and limit, but is
 * labelled with the action bbs/subscribe. Its reply is also read into GetBbsNewResponse, so both
 * requests share one response shape.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

@Action(action = "bbs/subscribe")
@CorrespondingResponseEntity(correspondingResponseClass = GetBbsNewResponse.class)
public class GetBbsSubscribeRequest extends BaseRequestEntity {
    @PostEntityParam(key = "order")
    private String order;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * fid and limit are ints, so each holds 0 until its setter runs.
     */
    @PostEntityParam(key = "fid")
    private int fid;
    @PostEntityParam(key = "limit")
    private int limit;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
