/*
 * Describes one category and the first-level category it sits under. NewHomePageCategoryEntity
 * collects such entries under a shared parent.
 */
package com.evribex.app.home.bean;

/**
 * One home category as the server lists it; the home tabs group them by parentName.
 */
public class HomePageCategoryEntity {
    private long id;
    private String categoryName;
    /**
     * The id of the first-level parent, stored next to its name so grouping needs no second
     * lookup.
     */
    private long parentId;
    private String parentName;

    /**
     * Every field has a setter, so entries can be built or changed in code as well as read from
     * the server.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
