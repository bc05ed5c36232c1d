/*
 * Carries no data; receivers can act on its class alone.
 */
package com.evribex.entity.local;

/**
 * 语音播放 销毁界面对象
 */
public class VoidDesEntity {
    public VoidDesEntity() {
    }
}
