/*
 * Empty marker type; instances hold no state, so any instance serves.
 */
package com.evribex.entity.local;

/**
 * 更改妆台订单数据
 */
public class WxPayListenEntity {

    public WxPayListenEntity() {
    }
}
