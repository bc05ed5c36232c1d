/*
 * Requests one page of the user's subscribed or recommended channels, sent with a row offset, a
 * page size, the user id and an optional category.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**@desc 频道列表请求(我的订阅或推荐, 分页, 可按分类筛选)
 */
@Action(action = "channel/getChannelsOrRecommend")
@CorrespondingResponseEntity(correspondingResponseClass = ChannelResponse.class)
public class ChannelRequest extends BaseRequestEntity {

    /**
     * The offset is a row index, not a page number. With limit 10 the third page is offset 20,
     * reached from getOffset() plus limit after each load.
     */
    @PostEntityParam(key = "offset")
    private int offset;//开始条数
    @PostEntityParam(key = "limit")
    private int limit;//每页条数
    /**
     * userId decides whose subscriptions are returned.
     */
    @PostEntityParam(key = "userId")
    private String userId;
    @PostEntityParam(key = "category")
    private String category;//分类, 空为全部

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
