/*
 * Request with no fields of its own; its annotations attach the action string
 * bbs/subscribeCategorys and name SubscribeCategorysResponse as the class of its reply.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "bbs/subscribeCategorys")
@CorrespondingResponseEntity(correspondingResponseClass = SubscribeCategorysResponse.class)
public class SubscribeCategorysRequest extends BaseRequestEntity {
}
