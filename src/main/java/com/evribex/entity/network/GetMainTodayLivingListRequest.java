package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

/**@desc 直播中
 */
@Action(action = "main/todayLivingCourse")
@CorrespondingResponseEntity(correspondingResponseClass = GetMainTodayLivingListResponse.class)
public class GetMainTodayLivingListRequest extends BaseRequestEntity {

}
