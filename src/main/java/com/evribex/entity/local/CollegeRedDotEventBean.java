/*
 * Carries one flag for showing a red dot; the field is public and also has accessors.
 */
package com.evribex.entity.local;

public class CollegeRedDotEventBean {

    public boolean isShowRedDot;

    public boolean isShowRedDot() {
        return isShowRedDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        isShowRedDot = showRedDot;
    }
}
