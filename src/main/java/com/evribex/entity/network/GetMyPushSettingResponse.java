package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * The user's push settings.
 */
public class GetMyPushSettingResponse extends BaseResponseEntity {
}
