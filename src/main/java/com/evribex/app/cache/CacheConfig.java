/*
 * Shared cache constants: keys for cached data, durations in seconds, and size and count limits.
 * Each key is prefixed with FinalKit.getVersion(), so a different version value gives a different
 * key.
 */
package com.evribex.app.cache;

import com.evribex.app.workstation.FinalKit;

/**
 * 缓存配置类
 */
public interface CacheConfig {
    String HOME_PAGE_getCategory_KEY = FinalKit.getVersion() + "home_page_getcategory_key";

    /**
     * In seconds: one hour is 3600 and one day is 86400.
     */
    int TIME_HOUR = 60 * 60;
    int TIME_DAY = TIME_HOUR * 24;
    int ONE_DAY = 1;
    int TWO_DAY = 2;

    /**
     * 50,000,000 bytes, counting a megabyte as 1,000,000.
     */
    int MAX_SIZE = 1000 * 1000 * 50; // 50 mb
    int MAX_COUNT = Integer.MAX_VALUE; // 不淘汰

    /**
     * 已读系统消息的缓存key
     */
    String SYS_MESSAGE_READ = FinalKit.getVersion() + "sys_message_read";

}
