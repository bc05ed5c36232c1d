/*
 * Data-binding model for a forum post. The title and content getters are @Bindable, which
 * generates BR.title and BR.content, and each setter raises its BR id so bound views refresh. With
 * two-way binding, edits come back through these setters.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.evribex.app.BR;

/**
 * The post being written in the old forum editor: title and content, bound two ways by
 * activity_bbs_edit; its picked images and topics are the nested items.
 */
public class AddBBSBean extends BaseObservable {
    private String title;
    private String content;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Without this call, bound views keep showing the old title after the code changes it.
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    /** A picked image, or the "add" cell. */
    public static class ItemImage extends BaseObservable {
        /**
         * The flag and path are read-only here: with no setters, they default to false and null.
         */
        private boolean isAdd;
        private String localImage;

        public boolean isAdd() {
            return isAdd;
        }

        public String getLocalImage() {
            return localImage;
        }
    }

    /** A chosen topic, or the "add" cell. */
    public static class ItemTopic extends BaseObservable {
        private boolean isAdd;
        private String topicName;

        public boolean isAdd() {
            return isAdd;
        }

        public String getTopicName() {
            return topicName;
        }
    }
}
