/*
 * Declares the integral/exchangeHistoryList request, which sends no fields of its own and expects
 * an ExchangeHistoryListResponse back.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "integral/exchangeHistoryList")
@CorrespondingResponseEntity(correspondingResponseClass = ExchangeHistoryListResponse.class)
public class ExchangeHistoryListRequest extends BaseRequestEntity {
}
