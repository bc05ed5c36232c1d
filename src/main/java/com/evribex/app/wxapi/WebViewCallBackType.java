/*
 * Holds the string constants that native code and a web page share. The numeric type codes "1",
 * "2" and "3" pick live, lesson or news content. FROM_TYPE, ID and COURSE_ID name the keys under
 * which the origin and ids are passed. The remaining values are action names that a page sends to
 * ask the app to navigate, share or open a feature. As interface fields, all of them are
 * implicitly public static final.
 */
package com.evribex.app.wxapi;

public interface WebViewCallBackType {

    /**
     * 打开指定章节的视频 返回章节对应的id
     */
    String LESSON_TYPE = "2";
    /**
     * The three type codes are distinct values, so one received code selects exactly one of live,
     * lesson or news handling.
     */
    String LIVE_TYPE = "1";

    /**
     * 打开指定资讯类型的详情,返回资讯类型对应的id
     */
    String NEWS_DETAIL_TYPE = "3";

    /**
     * webView
     */
    String FROM_TYPE = "fromType";
    String ID = "id";

    /**
     * 去作答
     */
    String TO_ANSWER = "toAnswer";

    /**
     * 返回app首页
     */
    String BACK = "toBack";

    /**
     * 个人中心
     */
    String SUB = "toSub";

    /**
     * 资讯列表跳转
     */
    String READ_LIST = "toReadList";

    /**
     * 题目管理
     */
    String TITLE = "toTitle";

    /**
     * 实名认证
     */
    String AUTHENTICATION = "toAuthentication";

    /**
     * 专题 (返回专题的ID)
     */
    String CURRICULUM = "toCurriculum";

    /**
     * 专家学堂
     */
    String SCHOOL = "toSchool";
    /**
     * 资讯详情(返回资讯ID)
     */
    String READ = "toRead";

    /**
     * 分享 返回@key如果单独有一个@key，分享app首页，然后有课程id@key，跳转课程详情，有资讯id，跳转资讯详情
     */
    String SHARE = "toShare";

    /**
     *任务管理中心
     */
    String TO_TASK = "myTask";


    /**
     * 邀请好友
     */
    String INVITATION = "toInvitation";

    /**
     * 进入学培
     */
    String ENTRY = "toEntry";

    /**
     * 跳转收藏
     */
    String STORE = "toStore";

    /**
     * 错题集
     */
    String ERROR_COLLECT = "errorCollect";

    /**
     * 课程列表
     */
    String COURSE_lIST = "toCourseList";

    /**
     * 直播
     */
    String LIVE = "toLive";


    String COURSE_ID = "courseId";

}
