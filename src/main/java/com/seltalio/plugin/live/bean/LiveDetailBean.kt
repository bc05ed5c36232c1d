/*
 * Models a live course detail response as nested data classes. LiveDetailBean wraps a message, a
 * status and a Data payload, and Data holds the course fields plus lists and single objects of the
 * nested types. Every constructor parameter in every class has a default, so each class can be
 * built with no arguments and is filled with empty strings, empty lists, zeros or -1. The classes
 * only carry values, so any checks on those values are left to the code that reads them.
 */
package com.seltalio.plugin.live.bean

/**
 * data defaults to a fresh Data(), so it is null only when null is passed explicitly.
 */
data class LiveDetailBean(
    val data: Data? = Data(),
    val message: String? = "",
    val status: String? = ""
) {
    /**
     * The four lists lecturerList, menuList, invitationList and noticeList are non-null and
     * default to empty, while the other lists are nullable. courseConf defaults to an instance,
     * but relationChannel and watchCheck default to null, so readers must null-check those two.
     */
    data class Data(
        val CourseRela: List<CourseRelaBean>? = arrayListOf(),
        val appSummary: String? = "",
        val categories: List<Category>? = listOf(),//寻医问药分类  目前用于点赞标识
        val courseAbstract: Any? = Any(),//正文
        val courseConf: CourseConf? = CourseConf(),
        val courseName: String? = "",
        val courseNotices: List<Any>? = listOf(),
        val courseType: Int? = 0,
        val coverPic: String? = "",
        val downloadNeedIntegral: Int? = 0,
        val editorId: Any? = Any(), // null 编辑
        val editorName: Any? = Any(), //null 编辑
        val id: Int? = 0,
        val isAllowDownload: Int? = 0,//是否允许下载
        val isBusiness: Int? = 0,//是否可观看|0：均可观看，1：VIP可观看，2：仅商户可观看
        val isDownload: Int? = 0,//是否已下载1已下载2未下载
        val isSignIn: Int? = 0,//是否签到 1是
        val isSignUp: Int? = 0, //当前用户是否已报名
        val lecturerList: List<Lecturer> = arrayListOf(),
        val liveEndTime: Long? = 0L,//直播结束时间
        val liveStartTime: Long? = 0L,//直播开始时间
        val livingUrl: String? = "",//APP直播地址
        val shareUrl: String? = "",//分享url
        val userIntegral: Int? = 0,
        val waitPic: String? = "", //等待直播视频图片
        val relationChannel: RelationChannel? = null, //关联商户信息
        val menuList: List<MenuBean> = arrayListOf(), //菜单
        val isWatchImpose: Int? = 2, //1观看会上新增是否开启观后测：0开1关
        val  watchCheck: WatchCheck? = null , //观后测
        val  invitationList: List<InvitationList> = arrayListOf() , //邀请函信息
        val  noticeList: List<NoticeList> = arrayListOf() //公告信息
    ) {

        // -1 marks an unset id or time here, unlike the 0 defaults in Category or CourseConf.
        data class InvitationList(
            val image: String? = "",
            val id: Long? = -1,
            val courseId: Long? = -1,
            val createDt: Long? = -1,
            val channelId: Long? = -1
        )

        data class NoticeList(
            val content: String? = ""
        )

        // name is the only non-nullable String in this class and defaults to "".
        data class WatchCheck( //观后测
            val image: String? = "", //图片
            val zhiboDesc: String? = "", //直播描述
            val isDelete: Int? = 0, //是否删除
            val name: String = "", //名称
            val id: Long? = -1, //id
            val courseId: Long? = -1, //课程id
            val createDt: Long? = 0, //创建时间
            val status: Int? = 0, //是否完成
            val quesqionJson: List<QuesqionJson> = arrayListOf() //题目
        ) {
            /**
             * value is the only var in these classes, so an answer can be written in place; as a
             * data-class property it also changes equals and hashCode.
             */
            data class QuesqionJson(
                val request: Int? = 0, //是否是必须
                val name: String? = "", //名称
                val sort: Int? = 0, //排序
                val type: Int? = 0, //1单选、2多选、3填空4下拉5时间6企业7企业职位8手机号
                var value: String? = "" //答案
            )
        }

        // sort and createDt are Strings here, while WatchCheck keeps createDt as a Long.
        data class MenuBean(
            val name: String? = "", //公告名称
            val questionnaireId: Long? = -1, //问卷id
            val id: Long? = -1, //id
            val sort: String? = "", //排序
            val type: Int? = 0, //1 问卷  2公告
            val courseId: Long? = -1, //课程id
            val createDt: String? = "", //创建时间
            val content: String? = "" //公告内容
        )

        data class Category(
            val categoryLevel: Int? = 0,
            val categoryName: String? = "", //分类名称
            val id: Int? = 0, //分类id
            val isMain: Int? = 0 //是否是主要分类
        )

        // countdownPosition defaults to 1, while every other Int in this class defaults to 0.
        data class CourseConf(
            val basePersonNum: Int? = 0,//基数
            val course_id: Int? = 0,
            val id: Int? = 0,
            val isShowPerson: Int? = 0,//直播类型
            val personMulti: Int? = 0,
            val showPersonType: Int? = 0,//观看人数展示位置 1页面  2视频内（短视频4）
            val countdownPosition: Int?=1,//倒计时展示位置  无时间不展示 (设置后才展示) 1页面下  2 视频内
            val placeholder: String? = "",//用户昵称/头像占位
            val isBasePerson: Int? = 0 //是否有基数 0：没有，1：有
        )

        data class Lecturer(
            val departmentName: String? = "",
            val dutyName: String? = "",
            val headPhoto: String? = "",
            val hospitalName: String? = "",
            val id: Int? = 0,//讲师id
            val isFollowLecturer: String? = "",//消息提醒标识
            val isMain: Int? = 0,
            val summary: String? = "",//讲师简介
            val userName: String? = "" //讲师名称
        )

        // The numeric fields default to -1 and subscribe defaults to false.
        data class RelationChannel( //关联商户信息
            val summary: String? = "", //商户简介
            val lecturerIntroduction: String? = "", //商户简介
            val externalLink: String? = "", //外部链接
            val videoNum: Int? = -1, //视频个数
            val title: String? = "", //商户名称
            val categoryName: String? = "", //商户分类名称
            val subNum: Int? = -1, //观看数量
            val ifExternalLink: Int? = -1, // 1是0否
            val shareUrl: String? = "", // 分享地址
            val id: Int? = -1, //商户ID
            val categoryId: Int? = -1, //商户分类id
            val bgUrl: String? = "", //背景
            val subscribe: Boolean? = false //是否关注
        )

        // Unlike most strings in this model, the name and URL fields default to null rather than
        // "".
        data class CourseRelaBean( //关联课程信息
            val courseName: String? = null, //课程名称
            val logoUrl: String? = null, //logo地址
            val coverPicUrl: String? = null, //封面地址
            val id: Long? = -1, //课程id
            val userId: Long? = -1 //用户id
        )
    }
}
