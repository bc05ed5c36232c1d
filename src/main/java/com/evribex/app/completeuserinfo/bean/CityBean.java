/*
 * Holds one parsed response that lists the cities of a province: a status, a message and a list of
 * entries that each pair an integer id with a display name. The class only exposes getters, so its
 * values come only from whatever fills the fields directly.
 */
package com.evribex.app.completeuserinfo.bean;

import java.util.List;

/**
 * 某省份下的城市列表
 */
public class CityBean {
    private List<CityEntity> data;
    private String message;
    private String status;

    public List<CityEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One city. Its name is held in areaName, like the district and province entries, so code that
     * handles all three levels can read the same field.
     */
    public static class CityEntity {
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
