package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

/**@desc 获取首页数据
 */
@Action(action = "main/getMainPage")
@CorrespondingResponseEntity(correspondingResponseClass = GetMainPageResponse.class)
public class GetMainPageRequest extends BaseRequestEntity {

}
