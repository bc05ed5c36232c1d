package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * The user's authentication state.
 */
public class GetUserAuthResponse extends BaseResponseEntity {
}
