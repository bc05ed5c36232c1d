/*
 * Carries a TrainDetailCourseMLList and an int pot, both filled through setters after the no-arg
 * constructor.
 */
package com.evribex.entity.local;

/**
 * 播放音视频继续
 */
public class VoidResumEntity {
    private TrainDetailCourseMLList trainDetailCourseMLList;

    public TrainDetailCourseMLList getTrainDetailCourseMLList() {
        return trainDetailCourseMLList;
    }

    public void setTrainDetailCourseMLList(TrainDetailCourseMLList trainDetailCourseMLList) {
        this.trainDetailCourseMLList = trainDetailCourseMLList;
    }

    /**
     * Stays 0 when setPot is never called, so a receiver cannot tell an unset value from 0.
     */
    private int pot;

    public int getPot() {
        return pot;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }

    public VoidResumEntity() {
    }
}
