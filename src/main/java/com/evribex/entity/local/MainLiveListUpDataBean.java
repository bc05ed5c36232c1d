/*
 * Wraps one boolean given at construction; the field is private with no accessor.
 */
package com.evribex.entity.local;

public class MainLiveListUpDataBean {

    private boolean ispost;

    public MainLiveListUpDataBean(boolean b) {
        this.ispost = b;
    }

}
