/*
 * Request that reports one result record under newLimitDati/reportDatiResult and is paired with
 * DatiIntegerPrizeResponse. Its six fields, two string ids and four ints, are each posted under
 * the key in their PostEntityParam annotation. Plain getters and setters store the values with no
 * checks.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

@Action(action = "newLimitDati/reportDatiResult")
@CorrespondingResponseEntity(correspondingResponseClass = DatiIntegerPrizeResponse.class)
public class WarRecordViewRequest extends BaseRequestEntity {
    /**
     * userId and opponentId stay null until set; the four int fields below default to 0 instead.
     */
    @PostEntityParam(key = "userId")
    private String userId;
    @PostEntityParam(key = "opponentId")
    private String opponentId;
    @PostEntityParam(key = "useTime")
    private int useTime;
    /**
     * Posted under the lowercase key iswin; the key string lives in the annotation, so renaming
     * the field does not change it.
     */
    @PostEntityParam(key = "iswin")
    private int iswin;
    @PostEntityParam(key = "correctAnswers")
    private int correctAnswers;
    /**
     * An int with no range check, so a value such as 150 or -1 is stored and posted as given.
     */
    @PostEntityParam(key = "percent")
    private int percent;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpponentId() {
        return opponentId;
    }

    public void setOpponentId(String opponentId) {
        this.opponentId = opponentId;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public int getIswin() {
        return iswin;
    }

    public void setIswin(int iswin) {
        this.iswin = iswin;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public void setCorrectAnswers(int correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
