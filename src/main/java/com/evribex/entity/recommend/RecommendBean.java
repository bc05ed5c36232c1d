/*
 * Serializable holder for one recommendation payload: a user name plus three separate lists of
 * channels, hot live entries and news items. It only stores what the setters give it, and each
 * getter returns the same reference it was given, so every field stays null until it is set.
 */
package com.evribex.entity.recommend;

import com.evribex.entity.network.LivingEntity;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable{
    private String userName;
    private List<ChannelBean> channels;
    private List<LivingEntity> liveHot;
    private List<NewsbaseBean> newsItems;
    public List<ChannelBean> getChannels() {
        return channels;
    }
    public void setChannels(List<ChannelBean> channels) {
        this.channels = channels;
    }
    public List<LivingEntity> getLiveHot() {
        return liveHot;
    }
    public void setLiveHot(List<LivingEntity> liveHot) {
        this.liveHot = liveHot;
    }
    public List<NewsbaseBean> getNewsItems() {
        return newsItems;
    }
    public void setNewsItems(List<NewsbaseBean> newsItems) {
        this.newsItems = newsItems;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
