/*
 * Four qualification review states, from not yet submitted to approved.
 */
package com.evribex.app.kangln.bean;

public enum QuaState {
    /**
     * 未认证
     */
    NOT_QUA,
    /**
     * 认证中
     */
    REQUEST_QUA,
    /**
     * 认证失败
     */
    REJECT,
    /**
     * 认证成功
     */
    APPROVE;
}
