/*
 * Empty request whose annotations alone tie the qualityTraining/courseList action to
 * TrainMianGetDataResponse; it adds no fields to BaseRequestEntity.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "qualityTraining/courseList")
@CorrespondingResponseEntity(correspondingResponseClass = TrainMianGetDataResponse.class)
public class TrainMianGetDataRequest extends BaseRequestEntity {


}
