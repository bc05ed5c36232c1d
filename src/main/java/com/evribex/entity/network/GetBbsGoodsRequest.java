/*
 * Sends the bbs/goods request with an int fid and a per-page limit under keys equal to their
 * names, and reads the reply as a GetBbsNewResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

@Action(action = "bbs/goods")
@CorrespondingResponseEntity(correspondingResponseClass = GetBbsNewResponse.class)
public class GetBbsGoodsRequest extends BaseRequestEntity {

    /**
     * Both ints are 0 when unset; neither is range-checked here.
     */
    @PostEntityParam(key = "fid")
    private int fid;
    @PostEntityParam(key = "limit")
    private int limit;//每页加载个数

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
