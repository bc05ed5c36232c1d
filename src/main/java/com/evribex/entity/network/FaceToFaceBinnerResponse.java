package com.evribex.entity.network;

import java.util.List;

/**
 * Head of the old face-to-face page: its menu of categories and its banner.
 */
public class FaceToFaceBinnerResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CategoryListBean> categoryList;

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        /** A banner page: its picture, and what a tap opens (skip type 1 F2F, 2 course, 3 article) with which id. */
        public static class BannerListBean {
            private String picUrl;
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

        public static class CategoryListBean {
            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
