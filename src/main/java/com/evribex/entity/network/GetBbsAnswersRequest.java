/*
 * Sends the bbs/answers request with an id, an order string, an int fid and a per-page limit, each
 * under a @PostEntityParam key equal to its field name, and reads the reply as a
 * GetBbsDetailResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

@Action(action = "bbs/answers")
@CorrespondingResponseEntity(correspondingResponseClass = GetBbsDetailResponse.class)
public class GetBbsAnswersRequest extends BaseRequestEntity {
    @PostEntityParam(key = "id")
    private String id;
    /**
     * Stored as given; this class defines no allowed values for it.
     */
    @PostEntityParam(key = "order")
    private String order;
    /**
     * fid and limit are primitive ints, so both are 0 when never set; nothing here checks their
     * range.
     */
    @PostEntityParam(key = "fid")
    private int fid;
    @PostEntityParam(key = "limit")
    private int limit;//每页加载个数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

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
