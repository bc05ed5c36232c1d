/*
 * Lists a province's cities by name only. Unlike the other replies, it does not extend
 * BaseResponseEntity.
 */
package com.evribex.entity.network;

import java.util.List;

/**
 * The cities of a province, as the old city picker lists them by name.
 */
public class CityResponse {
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
