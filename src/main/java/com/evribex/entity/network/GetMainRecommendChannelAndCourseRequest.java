package com.evribex.entity.network;

import com.evribex.entity.recommend.MainRecommendChannelAndCourseResponse;
import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

/**@desc 首页推荐频道与课程
 */
@Action(action = "main/v2/recommendChannelAndCourse")
@CorrespondingResponseEntity(correspondingResponseClass = MainRecommendChannelAndCourseResponse.class)
public class GetMainRecommendChannelAndCourseRequest extends BaseRequestEntity {
}
