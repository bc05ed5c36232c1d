/*
 * Shared cache limits and durations: 50 MiB per file, no practical cap on file count, and
 * lifetimes in seconds, where 3600 is one hour.
 */
package com.evribex.app.kangln.cache;

import com.drasarel.FinalKit;

/**
 * 缓存配置
 */
public interface CacheConfig {

    /**
     * The key is prefixed with FinalKit.getVersion(), so it changes whenever that value does.
     */
    String SHOPPING_CAR_CACHE_KEY = FinalKit.getVersion() + "shopping_car_cache_key";

    /**
     * 单个文件的最大值
     */
    int MAX_SIZE = 50 * 1024 * 1024;
    /**
     * 缓存文件的最大个数
     */
    int MAX_COUNT = Integer.MAX_VALUE;
    /**
     * 一天
     */
    int TIME_DAY = 1 * 24 * 60 * 60;
    /**
     * 360天(用于搜索缓存的名称)
     */
    int SEARCH_CACHE_TITLE = 360 * 24 * 60 * 60;
    /**
     * 一小时
     */
    int TIME_HOUR = 3600;
}
