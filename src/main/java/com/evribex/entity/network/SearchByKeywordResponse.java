/*
 * Declares a response type with no fields beyond what BaseResponseEntity supplies; its annotation
 * names this same class as the corresponding response.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;

@CorrespondingResponseEntity(correspondingResponseClass=SearchByKeywordResponse.class)
public class SearchByKeywordResponse extends BaseResponseEntity implements Serializable {

}
