package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * Reply of a goods exchange.
 */
public class BuyGoodsResponse extends BaseResponseEntity {
}
