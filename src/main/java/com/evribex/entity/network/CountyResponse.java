/*
 * Lists a city's counties by name only, with no status or message. It does not extend
 * BaseResponseEntity.
 */
package com.evribex.entity.network;

import java.util.List;

/**
 * The counties of a city, as the old area picker lists them by name.
 */
public class CountyResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
