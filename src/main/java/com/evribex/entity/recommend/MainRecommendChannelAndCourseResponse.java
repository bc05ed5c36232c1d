/*
 * Reply bean whose Data groups three lists for one screen: channels as ChannelBean, hot lives as
 * LivingEntity from the network package, and news as NewsbaseBean.
 */
package com.evribex.entity.recommend;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import java.util.List;

/**
 * Recommended channels, hot lives and news of the old home page.
 */
public class MainRecommendChannelAndCourseResponse extends BaseResponseEntity {
	private int status;
	private Data data;

	public int getStatus() {
		return status;
	}

	public Data getData() {
		return data;
	}

	/**
	 * Each list is null on its own when its key is missing, so check each one separately.
	 */
	public static class Data {
		private List<ChannelBean> channels;
		private List<com.evribex.entity.network.LivingEntity> liveHot;
		private List<NewsbaseBean> newsItems;

		public List<ChannelBean> getChannels() {
			return channels;
		}

		public List<com.evribex.entity.network.LivingEntity> getLiveHot() {
			return liveHot;
		}

		public List<NewsbaseBean> getNewsItems() {
			return newsItems;
		}
	}
}
