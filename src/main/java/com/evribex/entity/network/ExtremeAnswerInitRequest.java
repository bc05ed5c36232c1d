/*
 * Declares the dati/init request, which carries no fields of its own and expects an
 * ExtremeAnswerInitResponse in reply.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "dati/init")
@CorrespondingResponseEntity(correspondingResponseClass = ExtremeAnswerInitResponse.class)
public class ExtremeAnswerInitRequest extends BaseRequestEntity {

}
