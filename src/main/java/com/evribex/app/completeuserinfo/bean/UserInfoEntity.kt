/*
 * Immutable record of one user's profile; as a data class it gets value equality, hashCode and
 * copy.
 */
package com.evribex.app.completeuserinfo.bean

data class UserInfoEntity(
    val identName: String,
    val nickName: String,
    val sex: Int,
    val fullName: String, //真实名字
    val cityId: Any,
    val hospitalName: Any, //所在医院
    val provinceId: Any,
    val headPhoto: String,
    val dutyName: Any, //职称
    val lecturerId: Any,
    val districtId: Any,
    val phone: String,
    val integral: Int,
    val grade: Int,
    val inviteCode: Any,
    val id: Int,
    val deparentmentId: Any, //部门id
    val email: String,
    val age: Int,
    val identId: Int
)
