package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * Reply of a points exchange.
 */
public class ExchangeResponse extends BaseResponseEntity {
}
