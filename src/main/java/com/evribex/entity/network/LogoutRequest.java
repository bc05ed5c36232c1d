package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

/**
 * 退出登录
 */
@Action(action = "user/logout")
@CorrespondingResponseEntity(correspondingResponseClass = NormalResponse.class)
public class LogoutRequest
        extends BaseRequestEntity {
}
