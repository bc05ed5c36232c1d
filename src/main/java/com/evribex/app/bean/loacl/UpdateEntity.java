package com.evribex.app.bean.loacl;

/**
 * app更新实体
 */

public class UpdateEntity {
    // 是否有更新
    public boolean update;
}
