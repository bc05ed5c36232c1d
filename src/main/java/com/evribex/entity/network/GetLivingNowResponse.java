/*
 * Declares no fields of its own; its annotation names this same class as the corresponding
 * response class.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;

@CorrespondingResponseEntity(correspondingResponseClass = GetLivingNowResponse.class)
public class GetLivingNowResponse extends BaseResponseEntity implements Serializable {

}
