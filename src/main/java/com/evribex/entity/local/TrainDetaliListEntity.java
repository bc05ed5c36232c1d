/*
 * Wraps a single catalogue entry, a TrainDetailCourseMLList, in a plain holder with a getter and a
 * setter.
 */
package com.evribex.entity.local;

/**
 * 课程目录
 */

public class TrainDetaliListEntity {
    TrainDetailCourseMLList trainDetailCourseMLList;

    public TrainDetailCourseMLList getTrainDetailCourseMLList() {
        return trainDetailCourseMLList;
    }

    public void setTrainDetailCourseMLList(TrainDetailCourseMLList trainDetailCourseMLList) {
        this.trainDetailCourseMLList = trainDetailCourseMLList;
    }

}
