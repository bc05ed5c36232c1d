package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

/**
 * 获取邀请内容
 */
@Action(action = "user/getInviteMessage")
@CorrespondingResponseEntity(correspondingResponseClass = InviteMessageResponse.class)
public class InviteMessageRequest extends BaseRequestEntity{
}
