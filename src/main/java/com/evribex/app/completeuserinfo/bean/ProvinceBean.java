/*
 * Holds one parsed response that lists provinces. Each entry has an id, a display name and a
 * pinyin string, and the class only exposes getters. The class keeps the entries in list order and
 * never re-sorts them, so any pinyin order is whatever order the list was filled in.
 */
package com.evribex.app.completeuserinfo.bean;

import java.util.List;

/**
 * 省份列表，按拼音排序
 */
public class ProvinceBean {
    private List<ProvinceEntity> data;
    private String message;
    private String status;

    public List<ProvinceEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public static class ProvinceEntity {
        private int id;
        private String areaName;
        /**
         * Romanised form of the name. It is the usual key for grouping entries under a first
         * letter, such as in a LetterGroupInfo.
         */
        private String pinyin;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getPinyin() {
            return pinyin;
        }
    }
}
