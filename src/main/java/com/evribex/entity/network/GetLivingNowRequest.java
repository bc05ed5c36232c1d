package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

/**@desc 直播中数据请求
 */
@Action(action = "main/getLivingNow")
@CorrespondingResponseEntity(correspondingResponseClass = GetMainPageResponse.class)
public class GetLivingNowRequest extends BaseRequestEntity {

}
