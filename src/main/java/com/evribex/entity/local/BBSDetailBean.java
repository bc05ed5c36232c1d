/*
 * Observable model for a detail screen: content web URL, id, type, title, collection count,
 * collected flag, topic list and four share fields. Each setter that makes a BR call assigns its
 * field and then calls notifyPropertyChanged with the generated id. A data-binding layout then
 * re-reads only that property through its @Bindable getter.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.evribex.app.BR;

import java.util.List;

public class BBSDetailBean extends BaseObservable {
    private String contentWebUrl;
    private String newsId;
    private int type;
    private String title;
    private int collectionCount;
    private boolean collected;

    /**
     * Only setTopicList sends a notice, so adding to or removing from the current list leaves
     * bound views stale; pass a new list to refresh them.
     */
    private List<BBSCategoryBean> topicList;

    @Bindable
    public String getContentWebUrl() {
        return contentWebUrl;
    }

    public void setContentWebUrl(String contentWebUrl) {
        this.contentWebUrl = contentWebUrl;
        // Assign before notifying, because listeners reached by the notice read the value back
        // through the getter.
        notifyPropertyChanged(BR.contentWebUrl);
    }

    @Bindable
    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
        notifyPropertyChanged(BR.newsId);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
        notifyPropertyChanged(BR.collectionCount);
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    @Bindable
    public List<BBSCategoryBean> getTopicList() {
        return topicList;
    }

    @Bindable
    public void setTopicList(List<BBSCategoryBean> topicList) {
        this.topicList = topicList;
        notifyPropertyChanged(BR.topicList);
    }

    /**
     * Share fields: description, title, URL and picture. Each is notified the same way as the
     * fields above.
     */
    private String shareDesc;
    private String shareTitle;
    private String shareUrl;
    private String sharePic;

    @Bindable
    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
        notifyPropertyChanged(BR.shareDesc);
    }

    @Bindable
    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        notifyPropertyChanged(BR.shareTitle);
    }

    @Bindable
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        notifyPropertyChanged(BR.shareUrl);
    }

    @Bindable
    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
        notifyPropertyChanged(BR.sharePic);
    }

}
