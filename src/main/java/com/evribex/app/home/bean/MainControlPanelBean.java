/*
 * Holds the home control panel tiles. Each tile pairs a picture with what a tap should open.
 * ControlPanelGVAdapter draws coverPicUrl and shows the cell blank when it is empty.
 */
package com.evribex.app.home.bean;

import java.util.List;

/**
 * Tiles of the home control panel; jumpType is one of the jump codes of utils.Util.goToActivity.
 */
public class MainControlPanelBean {
    private String status;
    private String message;
    private List<ControlPanelEntity> data;

    public List<ControlPanelEntity> getData() {
        return data;
    }

    /**
     * One tile: its id and title, its picture, a jump code, and the dataId and link a jump may
     * need.
     */
    public static class ControlPanelEntity {
        private long id;
        private String title;
        private String coverPicUrl;
        /**
         * A String code, not a number, so it is compared as text.
         */
        private String jumpType;
        private String dataId;
        private String link;

        /**
         * Only getters: tiles are read as received and never changed here.
         */
        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverPicUrl() {
            return coverPicUrl;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getDataId() {
            return dataId;
        }

        public String getLink() {
            return link;
        }
    }
}
