/*
 * Immutable set of share details built only through the nested Builder. The share link is required
 * by the Builder's constructor, while title, image link, text, id and type are optional setters
 * that return the builder for chaining. build copies every builder field into a new bean whose
 * fields have getters only, so later builder changes never reach a built bean.
 */
package com.evribex.app.wxapi;

import java.io.Serializable;

/**
 * 微信分享内容：链接、标题、缩略图、描述，以及分享成功后回报用的 id 和 type
 */
public class ShareBean implements Serializable {
    private String shareUrl;
    private String title;
    private String imageUrl;
    private String text;
    private String id;
    private String type;

    /**
     * The constructor is private so the Builder is the only way to create a bean; unset fields
     * stay null.
     */
    private ShareBean(Builder builder) {
        this.shareUrl = builder.shareUrl;
        this.title = builder.title;
        this.imageUrl = builder.imageUrl;
        this.text = builder.text;
        this.id = builder.id;
        this.type = builder.type;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public static class Builder {
        private String shareUrl;
        private String title;
        private String imageUrl;
        private String text;
        private String id;
        private String type;

        public Builder(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a new bean, so one builder can produce several.
         */
        public ShareBean build() {
            return new ShareBean(this);
        }
    }
}
