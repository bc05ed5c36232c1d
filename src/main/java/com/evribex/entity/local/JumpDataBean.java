/*
 * Holds five strings for a jump target: resource id, type, title, image URL and resource URL. They
 * are set through the five-argument constructor or through the nested Builder.
 */
package com.evribex.entity.local;

public class JumpDataBean {
    public JumpDataBean(String resId, String type, String title, String imageUrl, String resUrl) {
        this.resId = resId;
        this.type = type;
        this.title = title;
        this.imageUrl = imageUrl;
        this.resUrl = resUrl;
    }

    public String resId;
    public String type;
    public String title;
    public String imageUrl;
    public String resUrl;

    /**
     * Setters return the builder so calls can be chained, and build() passes the fields in
     * constructor order. Any field left unset is null in the result, and each build() call makes a
     * new instance from the current values.
     */
    public static class Builder{
        private String resId;
        private String type;
        private String title;
        private String imageUrl;
        private String resUrl;

        public Builder setResId(String resId) {
            this.resId = resId;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setResUrl(String resUrl) {
            this.resUrl = resUrl;
            return this;
        }

        public JumpDataBean build() {
            return new JumpDataBean(resId,type,title,imageUrl,resUrl);
        }
    }
}
