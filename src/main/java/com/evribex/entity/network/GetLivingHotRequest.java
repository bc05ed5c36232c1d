/*
 * Requests one page of hot lessons for the home page. Limit and offset are sent as Strings and
 * paired with GetLivingResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**@desc 首页热门课程请求(分页)
 */
@Action(action = "main/getHotLiving")
@CorrespondingResponseEntity(correspondingResponseClass = GetLivingResponse.class)
public class GetLivingHotRequest extends BaseRequestEntity {

    /**
     * Both values are text row counts. For example, the third page of ten is setLimit("10") with
     * setOffset("20").
     */
    @PostEntityParam(key = "limit")
    private String limit;//每页条数
    @PostEntityParam(key = "offset")
    private String offset;//开始条数

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
