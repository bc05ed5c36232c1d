/*
 * Holds the data for one recommendation block: channels, news items, a list of live sessions and a
 * user name. All four are kept through plain getters and setters with no checks or copies.
 */
package com.evribex.app.home.bean;

import com.evribex.entity.recommend.ChannelBean;
import com.evribex.entity.recommend.NewsbaseBean;

import java.io.Serializable;
import java.util.List;

/**为你推荐
 *
 */
public class RecommendBean implements Serializable
{
    private List<ChannelBean> channels;

    private List<NewsbaseBean> newsItems;

    /**
     * Live entries reuse LivingEntity, which does not implement Serializable; only this class is
     * declared Serializable.
     */
    private List<LivingEntity> liveHot;
    /**
     * userName is a single string and is null until set.
     */
    private String userName;
    /**
     * Each getter returns the stored list itself, so callers that change it change this bean's
     * contents.
     */
    public List<ChannelBean> getChannels()
    {
        return channels;
    }

    public void setChannels(List<ChannelBean> channels)
    {
        this.channels = channels;
    }


    public List<LivingEntity> getLiveHot() {
        return liveHot;
    }

    public void setLiveHot(List<LivingEntity> liveHot) {
        this.liveHot = liveHot;
    }

    public List<NewsbaseBean> getNewsItems()
    {
        return newsItems;
    }

    public void setNewsItems(List<NewsbaseBean> newsItems)
    {
        this.newsItems = newsItems;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }
}
