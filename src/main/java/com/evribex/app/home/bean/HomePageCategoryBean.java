/*
 * Holds the flat category list that the home tabs are built from.
 */
package com.evribex.app.home.bean;

import java.util.List;

/**
 * Answer of the home category list.
 */
public class HomePageCategoryBean {
    private String status;
    private String message;
    /**
     * setList lets a caller replace the list with an edited or filtered one before use.
     */
    private List<HomePageCategoryEntity> list;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HomePageCategoryEntity> getList() {
        return list;
    }

    public void setList(List<HomePageCategoryEntity> list) {
        this.list = list;
    }
}
