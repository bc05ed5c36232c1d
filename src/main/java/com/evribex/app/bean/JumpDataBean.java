/*
 * Plain data holder for a jump target: its fields are public and also have setters. It also offers
 * a lazily created shared instance. App's push receiver builds its own instance, so the shared one
 * and a pushed one are different objects.
 */
package com.evribex.app.bean;

/**
 * Where a tile, banner or push leads: its type and the id or address of what it opens.
 */
public class JumpDataBean {
    public String type;
    public String resId;
    public String resUrl;
    public String title;
    public String imageUrl;

    /**
     * Created by getInstance on its first call, then the same object every time.
     */
    private static JumpDataBean jumpDataBean;

    public static synchronized JumpDataBean getInstance() {
        // synchronized keeps two threads from each creating an instance.
        if (jumpDataBean == null) {
            jumpDataBean = new JumpDataBean();
        }
        return jumpDataBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
