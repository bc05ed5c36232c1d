/*
 * Holds one carousel page: the image address to load and whether tapping the page acts as the
 * continue button, which the one-argument constructor leaves false.
 */
package com.evribex.app.splash.bean;

public class BannerBean {
    private String image;
    private boolean button;
    public BannerBean(String image) {
        this.image = image;
    }
    public BannerBean(String image, boolean isbutton) {
        this.image = image;
        this.button = isbutton;
    }
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isButton() {
        return button;
    }

    public void setButton(boolean button) {
        this.button = button;
    }
}
