/*
 * Request for integral/buyGoods with no fields of its own; replies are read as BuyGoodsResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "integral/buyGoods")
@CorrespondingResponseEntity(correspondingResponseClass = BuyGoodsResponse.class)
public class BuyGoodsRequest extends BaseRequestEntity {

}
