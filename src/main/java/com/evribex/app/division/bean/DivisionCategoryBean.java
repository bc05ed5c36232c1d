/*
 * Holds the answer of the division category list, which DivisionCategoryAdapter turns into pager
 * pages.
 */
package com.evribex.app.division.bean;

import java.util.List;

/**
 * The first-level categories that the division tab shows as its pages.
 */
public class DivisionCategoryBean {
    private String status;
    private String message;
    /**
     * The only field with a getter; status and message are kept but not read here.
     */
    private List<DivisionCategoryEntity> data;

    public List<DivisionCategoryEntity> getData() {
        return data;
    }

    /**
     * One category: its id and its name, which also serves as the page title.
     */
    public static class DivisionCategoryEntity {
        private long id;
        private String categoryName;

        public long getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
