/*
 * Holds one user's profile record as a single value type, with identity, contact, location and
 * organization fields set through one constructor.
 */
package com.evribex.app.bean

/**
 * Every constructor property feeds the generated equals, hashCode, copy and toString. Omitted
 * nullable strings default to empty, while the numeric, Boolean and dutyName arguments are
 * required. Only phone can be reassigned after construction.
 */
data class UserPersonalData(
    val klnUserStatus: Int,
    val identName: String?="",
    val companyName: String?="",
    val isKlnLock: Int,
    val authImage: String?="",
    val cityId: Int,
    val klnToken: String?="",
    val rongCloudToken: String?="",
    val lecturerId: String?="",
    val integral: Int,
    val id: Long,
    val email: String?="",
    val qcPicture: String?="",
    val departmentName: String?="",
    val nickName: String?="",
    val sex: Int,
    val isAudit: Boolean,
    val fullName: String?="",
    val hospitalName: String?="",
    val receiveNotice: Int,
    val provinceId: Int,
    val receiveMedicineChangeNotice: Int,
    val headPhoto: String?="",
    val dutyName: String,
    val klnHospitalOpenFlag: Int,
    val districtId: Int,
    var phone: String?="",
    val grade: Int,
    val inviteCode: String?="",
    val autographUrl: String?="",
    val idCardPicture: String?="",
    val age: Int,
    val identId: Int,
    val shenceId: String?=""
)
