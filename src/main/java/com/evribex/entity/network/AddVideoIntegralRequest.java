/*
 * Request for course/addVideoIntegral that posts two String fields, listenCourseMinutes and id,
 * each under the key named in its annotation; the reply is parsed as GetCourseDetailResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**
 * 视听课程长期积分
 */
@Action(action = "course/addVideoIntegral")
@CorrespondingResponseEntity(correspondingResponseClass = GetCourseDetailResponse.class)
public class AddVideoIntegralRequest extends BaseRequestEntity {
    //播放多长时间获取一次积分
    @PostEntityParam(key = "listenCourseMinutes")
    private String listenCourseMinutes;


    public String getListenCourseMinutes() {
        return listenCourseMinutes;
    }

    public void setListenCourseMinutes(String listenCourseMinutes) {
        this.listenCourseMinutes = listenCourseMinutes;
    }

    /**
     * Sent under the key "id"; like listenCourseMinutes it is a String, so callers convert numbers
     * to text before setting it.
     */
    @PostEntityParam(key = "id")
    private String id;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
