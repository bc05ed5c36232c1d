/*
 * Groups a user name with a list of news items for the news card. It is read-only here, since
 * there are no setters.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import java.util.List;

/**
 * The news card of the old home page, bound by view_indexnews_card and cached by SpHelper.
 */
public class IndexNewsBean extends BaseObservable {
	private String userName;
	private List<NewsBean> newsBeen;

	public String getUserName() {
		return userName;
	}

	public List<NewsBean> getNewsBeen() {
		return newsBeen;
	}
}
