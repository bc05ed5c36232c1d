// Stand-in for the Umeng share SDK's BaseMediaObject, what UMImage and UMWeb share: a title and a text.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String title;
    protected String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
