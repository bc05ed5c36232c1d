/*
 * Stateless marker object; each instance is interchangeable with any other.
 */
package com.evribex.entity.local;

/**
 * 语音播放停止
 */
public class VoidStopEntity {
    public VoidStopEntity() {
    }
}
