package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * Reply of the invite message call.
 */
public class InviteMessageResponse extends BaseResponseEntity {
}
