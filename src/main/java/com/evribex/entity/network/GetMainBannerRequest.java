/*
 * An empty request entity whose annotations pair the action path main/banner with
 * GetMainBannerResponse; it declares no fields of its own.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "main/banner")
@CorrespondingResponseEntity(correspondingResponseClass = GetMainBannerResponse.class)
public class GetMainBannerRequest extends BaseRequestEntity {

}
