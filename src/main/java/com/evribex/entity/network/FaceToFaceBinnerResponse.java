package com.evribex.entity.network;

import java.util.List;

/**
 * Head of the old face-to-face page: its menu of categories.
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

        public static class CategoryListBean {
            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
