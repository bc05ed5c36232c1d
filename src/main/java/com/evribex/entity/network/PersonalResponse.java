package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * Reply of the personal info call.
 */
public class PersonalResponse extends BaseResponseEntity {
}
