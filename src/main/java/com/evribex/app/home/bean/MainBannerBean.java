/*
 * Holds the home banner list. Each banner carries its picture, its clientType, an id and a web
 * address.
 */
package com.evribex.app.home.bean;

import java.util.List;

/**
 * Home banners; clientType tells what a banner opens (LiveForeshow, Chair, Link, BBS, INFORMATION,
 * CASE, MyChannels, ChannelLink).
 */
public class MainBannerBean {
    private String status;
    private String message;
    private List<BannerEntity> data;

    public List<BannerEntity> getData() {
        return data;
    }

    /**
     * Only getters: each value is kept as received.
     */
    public static class BannerEntity {
        private String picUrl;
        private String clientType;
        /**
         * Kept as a String, unlike the long ids of the other home beans.
         */
        private String dataId;
        /**
         * The only field with an underscore in its name, so its getter is getWeb_url.
         */
        private String web_url;

        public String getPicUrl() {
            return picUrl;
        }

        public String getClientType() {
            return clientType;
        }

        public String getDataId() {
            return dataId;
        }

        public String getWeb_url() {
            return web_url;
        }
    }
}
