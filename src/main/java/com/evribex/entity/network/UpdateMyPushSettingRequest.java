/*
 * Request that posts three push-notification switches under the user/updateMyPushSetting action
 * and is paired with NormalResponse. Each flag goes out under the key named in its PostEntityParam
 * annotation, and its getter and setter store it unchanged.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

@Action(action="user/updateMyPushSetting")
@CorrespondingResponseEntity(correspondingResponseClass= NormalResponse.class)
/**
 * 修改消息通知
 * */
public class UpdateMyPushSettingRequest extends BaseRequestEntity {

    /**
     * Primitive ints default to 0, the off value, so a flag that was never set reads as off; set
     * all three before sending so that one is not switched off by accident.
     */
    @PostEntityParam(key="answerMePush")
    // 回答我的（收藏）推送; 0:关闭;1:打开
    private	 int  answerMePush ;

    @PostEntityParam(key="focusMePush")
    //关注我的推送; 0:关闭;1:打开
    private  int  focusMePush ;

    @PostEntityParam(key="systemPush")
    // 系统推送; 0:关闭;1:打开
    private int  systemPush ;

    public int getAnswerMePush() {
        return answerMePush;
    }

    public void setAnswerMePush(int answerMePush) {
        this.answerMePush = answerMePush;
    }

    public int getFocusMePush() {
        return focusMePush;
    }

    public void setFocusMePush(int focusMePush) {
        this.focusMePush = focusMePush;
    }

    public int getSystemPush() {
        return systemPush;
    }

    public void setSystemPush(int systemPush) {
        this.systemPush = systemPush;
    }
}
