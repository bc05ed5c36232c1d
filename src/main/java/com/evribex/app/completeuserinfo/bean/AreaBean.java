/*
 * Holds one parsed response that lists the districts of a city. It carries a status and a message
 * next to a list of entries, and each entry has an integer id and a display name. Nothing in the
 * class assigns a field, so every getter returns exactly what was written into the object from
 * outside.
 */
package com.evribex.app.completeuserinfo.bean;

import java.util.List;

/**
 * 某城市下的区县列表
 */
public class AreaBean {
    private List<AreaEntity> data;
    private String message;
    private String status;

    public List<AreaEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One district. It uses the same two fields as the city and province entries, and getAreaName
     * returns null if no name was set.
     */
    public static class AreaEntity {
        private int id;
        private String areaName;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
