package com.evribex.app.mine.bean

//个人信息
data class MineUserInfoData(
    val departmentName: String,
    val summary: String,
    val realName: String,
    val isFollow: Int,
    val isAuth: Int,
    val nickName: String,
    val isAudit: String,
    val fullName: String,
    val id: String,
    val hospitalName: String,
    val headPhoto: String,
    val dutyName: String
)
