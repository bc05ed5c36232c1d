/*
 * Carries a fragment position, passed in through the constructor, for a receiver to switch to.
 */
package com.evribex.entity.local;

//控制 学院 切换不同的fragment
public class CollegeSwitchFragmentEventBean {
    public int position;

    public CollegeSwitchFragmentEventBean(int position) {
        this.position = position;
    }
}
