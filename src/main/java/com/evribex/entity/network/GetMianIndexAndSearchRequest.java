package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

/**@desc 请求首页 搜索框结果
 */
@Action(action = "main/indexReadPointAndHotSearchPrompt")
@CorrespondingResponseEntity(correspondingResponseClass = GetMainIndexAndSearchResponse.class)
public class GetMianIndexAndSearchRequest extends BaseRequestEntity {
}
