/*
 * Holds the head of the old face-to-face page. It has a status and, in data, three lists: the
 * category menu, the banner pages and the row of themes. It does not extend BaseResponseEntity.
 * Each list stays null if missing, so check it before use.
 */
package com.evribex.entity.network;

import java.util.List;

/**
 * Head of the old face-to-face page: its menu of categories, its banner and its row of themes.
 */
public class FaceToFaceBinnerResponse {
    /**
     * Status is an int. It is read before data to tell whether the rest is usable.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The three lists are independent, and any one of them may be null or empty without affecting
     * the others.
     */
    public static class DataBean {
        private List<CategoryListBean> categoryList;
        private List<BannerListBean> bannerList;
        private List<SpecialListBean> specialList;

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<SpecialListBean> getSpecialList() {
            return specialList;
        }

        /** A theme of the row under the banner: a tap opens its F2F detail. */
        public static class SpecialListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /** A banner page: its picture, and what a tap opens (skip type 1 F2F, 2 course, 3 article) with which id. */
        public static class BannerListBean {
            private String picUrl;
            /**
             * skipType picks the screen to open, and skipId gives that screen its id.
             */
            private int skipType;
            private String skipId;
            private String name;

            public String getPicUrl() {
                return picUrl;
            }

            public int getSkipType() {
                return skipType;
            }

            public String getSkipId() {
                return skipId;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Describes one entry of the category menu as an id and a name. The id is the value that
         * CategoryFaceToFaceRequest sends to list that category.
         */
        public static class CategoryListBean {
            private String id;
            private String categoryName;

            public String getId() {
                return id;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
