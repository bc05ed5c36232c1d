package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * Reply of the SMS or voice code request.
 */
public class GetValidateSMSResponse extends BaseResponseEntity {
}
