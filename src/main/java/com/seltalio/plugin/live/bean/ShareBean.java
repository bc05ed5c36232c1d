/*
 * Collects the share fields through a Builder whose constructor takes the share URL. The other
 * fields are set by chained setters and stay null when skipped.
 */
package com.seltalio.plugin.live.bean;

/**
 * What the plug-in hands to the share screen, as JSON in the fields the host's share request reads.
 */
public class ShareBean {
    private String shareUrl;
    private String title;
    private String imageUrl;
    private String text;
    private String id;
    private String type;

    public static class Builder {
        /**
         * One bean per Builder: build returns this same instance, so setters called after build
         * still change it.
         */
        private final ShareBean bean = new ShareBean();

        public Builder(String shareUrl) {
            bean.shareUrl = shareUrl;
        }

        public Builder setId(String id) {
            bean.id = id;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            bean.imageUrl = imageUrl;
            return this;
        }

        public Builder setText(String text) {
            bean.text = text;
            return this;
        }

        public Builder setType(String type) {
            bean.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            bean.title = title;
            return this;
        }

        /**
         * Returns the bean without copying it or checking its fields.
         */
        public ShareBean build() {
            return bean;
        }
    }
}
