/*
 * Request bean for today's points ranking, tied by its annotations to the
 * integral/todayRankingList action and to TodayRankingListResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**@desc 今日积分排行请求
 */
@Action(action = "integral/todayRankingList")
@CorrespondingResponseEntity(correspondingResponseClass = TodayRankingListResponse.class)
public class TodayRankingListRequest extends BaseRequestEntity {

    /**
     * Has a setter but no getter, and as an int it reads 0 until setLimit is called.
     */
    @PostEntityParam(key = "limit")
    private int limit;//条数

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
