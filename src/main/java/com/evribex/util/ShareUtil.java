/*
 * Builds a share link on the web server for a news, Q&A or case item from its type code and id.
 */
package com.evribex.util;

import com.evribex.app.ServerConfig;

/**
 * 公共的分享辅助
 */
public class ShareUtil {

    public static String getShareLinkUrl(String type, String id){
    	String url = "";
		// type must be non-null; any code other than "0", "1" or "2" returns an empty string. Q&A
		// links carry no shareFlag parameter.
		if (type.equals("0")) {  //获取新闻分享url
			url = ServerConfig.getWebServerUrl() + "read/informationDetail?id=" + id + "&shareFlag=true";

		} else if (type.equals("1")) { //获取问答分享url
			url = ServerConfig.getWebServerUrl() + "read/bbsDetail?id=" + id;
		} else if (type.equals("2")) { //获取案例分享url
			url = ServerConfig.getWebServerUrl() + "read/caseDetail?id=" + id + "&shareFlag=true";
		}
		return url;
	}
}
