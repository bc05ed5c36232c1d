/*
 * Describes the parameters of the request labelled with the action bbs/news, whose reply is read
 * as GetBbsNewResponse; each annotated field supplies one posted value under its key.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

@Action(action = "bbs/news")
@CorrespondingResponseEntity(correspondingResponseClass = GetBbsNewResponse.class)
public class GetBbsNewRequest extends BaseRequestEntity {
    /**
     * Posted under the key order; it stays null unless setOrder is called.
     */
    @PostEntityParam(key = "order")
    private String order;
    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Posted under the key fid; as an int it holds 0 until setFid runs, so an unset value looks
     * the same as an explicit 0.
     */
    @PostEntityParam(key = "fid")
    private int fid;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    @PostEntityParam(key = "limit")
    private int limit;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
