/*
 * Has no fields; only its type marks it as a signal.
 */
package com.evribex.entity.local;

/**
 * 音视频暂停
 */
public class VoidPasuEntity {
    public VoidPasuEntity() {
    }
}
