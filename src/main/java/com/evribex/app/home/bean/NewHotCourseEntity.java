/*
 * Combines one featured course with a list of further courses. It reuses the nested entity types
 * of MainOneCourseBean and MainFourCourseBean, and both fields are exposed through plain
 * accessors.
 */
package com.evribex.app.home.bean;

import java.util.List;

public class NewHotCourseEntity {

    private MainOneCourseBean.OneCourseData.OneCourseEntity one;
    /**
     * The list reference is stored and returned as given, and it is null until set.
     */
    private List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> four;

    public MainOneCourseBean.OneCourseData.OneCourseEntity getOne() {
        return one;
    }

    public void setOne(MainOneCourseBean.OneCourseData.OneCourseEntity one) {
        this.one = one;
    }

    public List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> getFour() {
        return four;
    }

    public void setFour(List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> four) {
        this.four = four;
    }
}
