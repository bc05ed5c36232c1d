/*
 * Declares a request with no fields of its own; its annotations attach the action string
 * user/personal and name PersonalResponse as the class of its reply.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "user/personal")
@CorrespondingResponseEntity(correspondingResponseClass=PersonalResponse.class)
public class PersonalRequest extends BaseRequestEntity{

}
