/*
 * Declares the request whose action string is dati/selectCurrentDayAnswerQuestionUsersIntegral and
 * whose reply is read as an AddVideoIntegralResponse; it adds no fields of its own.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "dati/selectCurrentDayAnswerQuestionUsersIntegral")
@CorrespondingResponseEntity(correspondingResponseClass = AddVideoIntegralResponse.class)
public class DatiGetPointlRequest extends BaseRequestEntity{



}
