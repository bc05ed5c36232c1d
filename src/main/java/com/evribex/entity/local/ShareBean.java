/*
 * Carries the four texts of a share action (description, image, title and link) as public fields.
 * Callers either pass all four to the public constructor or assemble them step by step with the
 * nested Builder. The Builder's chained setters return the builder itself, and build hands the
 * collected values to that constructor, leaving any value that was never set as null.
 */
package com.evribex.entity.local;

public class ShareBean {
    public String shareDescription;
    public String shareImg;
    public String shareTitle;
    public String shareUrl;

    public ShareBean(String shareDescription, String shareImg, String shareTitle, String shareUrl) {
        this.shareDescription = shareDescription;
        this.shareImg = shareImg;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
    }

    /**
     * Private no-argument constructor, so outside code must supply all four values or go through
     * Builder.
     */
    private ShareBean() {
    }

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

        public ShareBean build() {
            return new ShareBean(shareDescription, shareImg, shareTitle, shareUrl);
        }
    }
}
