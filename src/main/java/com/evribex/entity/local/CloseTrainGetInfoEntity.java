/*
 * Carries one boolean tag. Its arrival, not its value, tells the sign-up info screen to close.
 */
package com.evribex.entity.local;

/**
 * Event posted when the payment screen closes, to close the training sign-up info screen too.
 */
public class CloseTrainGetInfoEntity {
    private boolean tag;

    public void setTag(boolean tag) {
        this.tag = tag;
    }
}
