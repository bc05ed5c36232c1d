/*
 * An empty request entity whose annotations pair the action path main/getLivingCategory with
 * GetLivingCategoryResponse; it adds no fields of its own.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "main/getLivingCategory")
@CorrespondingResponseEntity(correspondingResponseClass = GetLivingCategoryResponse.class)
public class GetLivingCategoryRequest extends BaseRequestEntity {

}
