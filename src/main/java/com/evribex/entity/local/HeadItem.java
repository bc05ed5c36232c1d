/*
 * Keeps the signed-in user's token in one process-wide instance, so every request reads the same
 * value.
 */
package com.evribex.entity.local;

/**
 * The request head values kept in memory (the signed-in user's token).
 */
public class HeadItem {
    /**
     * Created when the class loads, so getInstance never returns null. The token stays null until
     * setToken is called.
     */
    private static final HeadItem instance = new HeadItem();
    private String token;

    public static HeadItem getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
