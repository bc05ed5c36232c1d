/*
 * Request labelled main/getFindAdvert that posts no parameters of its own; its reply is read as
 * GetFindAdvResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "main/getFindAdvert")
@CorrespondingResponseEntity(correspondingResponseClass = GetFindAdvResponse.class)
public class GetFindAdvRequest extends BaseRequestEntity {
}
