/*
 * Holds one user's profile and account fields as an immutable value, with equals, hashCode, copy
 * and toString generated over every property.
 */
package com.seltalio.plugin.live.bean

/**
 * No property is nullable or has a default, so each value must be given on construction; isAudit
 * is Boolean while the other is-prefixed flags are Int.
 */
data class UserPersonalData(
    val klnUserStatus: Int,
    val identName: String,
    val companyName: String,
    val isKlnLock: Int,
    val authImage: String,
    val cityId: Int,
    val klnToken: String,
    val rongCloudToken: String,
    val lecturerId: String,
    val integral: Int,
    val id: Int,
    val isAuth: Int,
    val email: String,
    val qcPicture: String,
    val departmentName: String,
    val nickName: String,
    val sex: Int,
    val isAudit: Boolean,
    val fullName: String,
    val hospitalName: String,
    val receiveNotice: Int,
    val provinceId: Int,
    val receiveMedicineChangeNotice: Int,
    val headPhoto: String,
    val dutyName: String,
    val klnHospitalOpenFlag: Int,
    val districtId: Int,
    val phone: String,
    val grade: Int,
    val inviteCode: String,
    val autographUrl: String,
    val idCardPicture: String,
    val age: Int,
    val identId: Int
)
