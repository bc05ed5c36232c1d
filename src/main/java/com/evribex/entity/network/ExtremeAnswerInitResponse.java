package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * Reply of the answer contest start.
 */
public class ExtremeAnswerInitResponse extends BaseResponseEntity {
}
