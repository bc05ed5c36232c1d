/*
 * An empty request entity whose annotations pair the action path user/getUserAuth with
 * GetUserAuthResponse; it declares no fields.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "user/getUserAuth")
@CorrespondingResponseEntity(correspondingResponseClass = GetUserAuthResponse.class)
public class GetUserAuthRequest extends BaseRequestEntity {
}
