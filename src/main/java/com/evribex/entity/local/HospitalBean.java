/*
 * Hospitals grouped by level, where each HospitalLevel holds a level label and its list of id/name
 * entries. The outer list starts null and each inner list starts empty.
 */
package com.evribex.entity.local;

import java.util.ArrayList;
import java.util.List;

public class HospitalBean {

    public List<HospitalLevel> hospitalLevel;

    public static class HospitalLevel {
        public String hospitalLevel;
        public List<Hospital> hospitalList = new ArrayList<>();
    }

    public static class Hospital {
        public String id;
        public String name;
    }
}
