/*
 * A plain mutable holder whose counts both start at 0. toString prints them: a total of 120 and
 * real of 35 gives LivePropleEntity(total=120, real=35).
 */
package com.seltalio.plugin.live.bean;

/**
 * The live room's audience: the shown total and the real number of viewers.
 */
public class LivePropleEntity {
    private int total;
    private int real;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getReal() {
        return real;
    }

    public void setReal(int real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return "LivePropleEntity(total=" + total + ", real=" + real + ")";
    }
}
