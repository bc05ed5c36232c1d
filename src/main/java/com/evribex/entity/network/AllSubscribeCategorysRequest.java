package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

/**
 * 栏目列表
 */
@Action(action = "bbs/allCategorys")
@CorrespondingResponseEntity(correspondingResponseClass = SubscribeCategorysResponse.class)
public class AllSubscribeCategorysRequest extends BaseRequestEntity {
}
