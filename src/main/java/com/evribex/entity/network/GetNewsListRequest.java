/*
 * A request for the read/getNews action, answered by GetNewsListResponse, that carries four
 * values, each tagged with a PostEntityParam key equal to its field name; the accessors only store
 * and return them.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**@desc 首页新闻请求
 */
@Action(action = "read/getNews")
@CorrespondingResponseEntity(correspondingResponseClass = GetNewsListResponse.class)
public class GetNewsListRequest extends BaseRequestEntity {


    @PostEntityParam(key = "busValue")
    private String busValue;
    @PostEntityParam(key = "busCode")
    private int    busCode;
    /**
     * limit and offset together pick a page: a limit of 10 with an offset of 20 asks for ten items
     * starting at item 20, which is the third page of ten.
     */
    @PostEntityParam(key = "limit")
    private int    limit;//每页条数
    @PostEntityParam(key = "offset")
    private int    offset;//开始条数

    public String getBusValue() {
        return busValue;
    }

    public void setBusValue(String busValue) {
        this.busValue = busValue;
    }

    public int getBusCode() {
        return busCode;
    }

    public void setBusCode(int busCode) {
        this.busCode = busCode;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

}
