/*
 * Observable list item for a post: author names, avatar, duty, company, time, counts, title,
 * summary, image and type. Each of these has a @Bindable getter and a notifying setter. The delete
 * flag, collection id and delete-button flag use plain accessors instead. Two static helpers
 * compute display text, one from the three counts and one from the two name fields.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.evribex.app.BR;
import com.evribex.util.StringUtil;

public class BBSIndexBean extends BaseObservable {

    private String newsId;
    //昵称
    private String nickName;
    private String headIco;
    private String dutie;
    private String companyName;
    private String time;
    private int collectionCount;
    private int commentCount;
    private String title;
    private String summary;
    private String imageUrl;
    //文章类型
    private int type;
    private int readCount;
    //用户名字
    private String userName;
    private String userId;

    //删除标识
    private int delFlag;
    //收藏的UID
    private String collectionId;

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * 是否显示删除
     */
    private boolean isDelete;

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    @Bindable
    public String getNewsId() {
        return newsId;
    }

    /**
     * Assign, then notify, so listeners that read through the getter see the new id; every
     * bindable setter below keeps this order.
     */
    public void setNewsId(String newsId) {
        this.newsId = newsId;
        notifyPropertyChanged(BR.newsId);
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(BR.userId);
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(BR.nickName);
    }

    @Bindable
    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
        notifyPropertyChanged(BR.headIco);
    }

    @Bindable
    public String getDutie() {
        return dutie;
    }

    public void setDutie(String dutie) {
        this.dutie = dutie;
        notifyPropertyChanged(BR.dutie);
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        notifyPropertyChanged(BR.companyName);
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
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
        notifyPropertyChanged(BR.summary);
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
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
    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
        notifyPropertyChanged(BR.readCount);
    }

    @Bindable
    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
        notifyPropertyChanged(BR.collectionCount);
    }

    @Bindable
    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        notifyPropertyChanged(BR.commentCount);
    }

    /**
     * Picks one count to show, in a fixed priority with inclusive thresholds: comments if at least
     * 20, else collections if at least 10, else reads whatever their value. Example: (25, 50, 300)
     * shows the comment count 25, (5, 12, 300) shows 12 collections, and (5, 3, 300) shows 300
     * reads. The count is concatenated before a fixed suffix with no formatting, so a negative
     * number prints as given.
     */
    public static String hintText(int comment, int collect, int read) {
        String show;
        if (comment >= 20)
            show = comment + "位同行讨论";
        else if (collect >= 10)
            show = collect + "位同行收藏";
        else show = read + "位同行阅读";
        return show;
    }

    /**
     * Chooses the author label, and bbs must not be null because its getters are called at once.
     * Blankness is judged by StringUtil.isBlank. Both names blank gives an empty string, and one
     * blank gives the other. When both are present, type 2 or 4 gives userName and any other type
     * gives nickName. Example: userName "a", nickName "b" and type 4 return "a"; the same names
     * with type 1 return "b".
     */
    public static String showName(BBSIndexBean bbs) {
        if (StringUtil.isBlank(bbs.getUserName()) && StringUtil.isBlank(bbs.getNickName()))
            return "";
        else if (StringUtil.isBlank(bbs.getUserName()))
            return bbs.getNickName();
        else if (StringUtil.isBlank(bbs.getNickName()))
            return bbs.getUserName();
        else if (bbs.getType() == 2 || bbs.getType() == 4)
            return bbs.getUserName();
        else return bbs.getNickName();
    }

    @Override
    public String toString() {
        // Covers the bindable fields except userName and userId, and also leaves out delFlag,
        // collectionId and isDelete; type is printed inside quotes.
        return "BBSIndexBean{" +
                "newsId='" + newsId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headIco='" + headIco + '\'' +
                ", dutie='" + dutie + '\'' +
                ", time='" + time + '\'' +
                ", companyName='" + companyName + '\'' +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", type='" + type + '\'' +
                ", readCount=" + readCount +
                ", collectionCount=" + collectionCount +
                ", commentCount=" + commentCount +
                '}';
    }
}
