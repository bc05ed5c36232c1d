package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

/**@desc 推送通知请求
 */
@Action(action = "user/getMyPushSetting")
@CorrespondingResponseEntity(correspondingResponseClass = GetMyPushSettingResponse.class)
public class GetMyPushSettingRequest extends BaseRequestEntity {
}
