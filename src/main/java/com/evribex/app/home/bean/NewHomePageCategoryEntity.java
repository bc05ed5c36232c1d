/*
 * Groups categories under one first-level parent, built from the flat HomePageCategoryEntity list
 * by matching parentName and parentId.
 */
package com.evribex.app.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-level category with the categories grouped under it.
 */
public class NewHomePageCategoryEntity {
    private String parentName;
    private long parentId;
    /**
     * Starts as an empty list, so children can be added with getChild().add without calling
     * setChild first.
     */
    private List<HomePageCategoryEntity> child = new ArrayList<>();

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns the live list, so adding to it changes this entity.
     */
    public List<HomePageCategoryEntity> getChild() {
        return child;
    }

    public void setChild(List<HomePageCategoryEntity> child) {
        this.child = child;
    }
}
