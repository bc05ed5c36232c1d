/*
 * Carries one boolean tag. Posting it announces that an online course has been paid, and listeners
 * react to the event itself.
 */
package com.evribex.entity.local;

/**
 * Event posted when an online course has been paid.
 */
public class PayToTrainOnLineEntity {
    private boolean tag;

    public void setTag(boolean tag) {
        this.tag = tag;
    }
}
