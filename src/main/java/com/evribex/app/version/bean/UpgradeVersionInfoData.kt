package com.evribex.app.version.bean

/**
 * The flags isOpen, isForceUpdate and isDelete are Int, not Boolean, so they must be compared as
 * numbers.
 */
data class UpgradeVersionInfoData(
    val id: Int,
    val version: String, // 版本号
    val client: Int, // 客户端号
    val isOpen: Int, // 是否启用改升级信息
    val isForceUpdate: Int, // 是否需要强制更新
    val downloadUrl: String, // 下载链接URL
    val downloadPic: String, // APP版本更新下载图片
    val intervalDate: Int, // 非强制更新间隔提示日期
    val updateMessage: String, // 升级版本描述
    val peopleSql: String, //非强制更新人群sql
    val remark: Any, // 备注
    val createDt: Long, // 创建时间
    val updateDt: Long, // 修改时间
    val isDelete: Int // 是否删除
)
