/*
 * Holds the four strings of a share payload: description, image, title and link. A caller can get
 * a fresh object (through the deprecated constructor or Builder) or the one shared instance from
 * getInstance. The fields are public and also have getters and setters, so the shared instance is
 * mutable state. Any caller can overwrite it before another caller reads it.
 */
package com.evribex.app.bean;

public class ShareBean {
    public String shareDescription;
    public String shareImg;
    public String shareTitle;
    public String shareUrl;

    @Deprecated
    public ShareBean(String shareDescription, String shareImg, String shareTitle, String shareUrl) {
        this.shareDescription = shareDescription;
        this.shareImg = shareImg;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
    }

    public ShareBean() {
    }

    /**
     * Created on the first getInstance call, then handed to every later caller, so all of them see
     * the same fields.
     */
    private static ShareBean shareBean;

    /**
     * synchronized so that two threads calling at once cannot both see null and each create their
     * own instance.
     */
    public static synchronized ShareBean getInstance() {
        if (shareBean == null) {
            shareBean = new ShareBean();
        }
        return shareBean;
    }

    @Deprecated
    public static class Builder {
        private String shareDescription;
        private String shareImg;
        private String shareTitle;
        private String shareUrl;

        public Builder setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
            return this;
        }

        public Builder setShareImg(String shareImg) {
            this.shareImg = shareImg;
            return this;
        }

        public Builder setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        /**
         * Passes on whatever was set, so any setter that was never called leaves that field null
         * in the result.
         */
        public ShareBean build() {
            return new ShareBean(shareDescription, shareImg, shareTitle, shareUrl);
        }
    }


    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
