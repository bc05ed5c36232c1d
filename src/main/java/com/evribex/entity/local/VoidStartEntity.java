/*
 * Wraps a single TrainDetailListResponse; the field stays null until setResponse is called,
 * because the constructor sets nothing.
 */
package com.evribex.entity.local;

import com.evribex.entity.network.TrainDetailListResponse;

/**
 * 播放音视频
 */
public class VoidStartEntity {

    private TrainDetailListResponse response;

    public VoidStartEntity() {
    }

    public TrainDetailListResponse getResponse() {
        return response;
    }

    public void setResponse(TrainDetailListResponse response) {
        this.response = response;
    }
}
