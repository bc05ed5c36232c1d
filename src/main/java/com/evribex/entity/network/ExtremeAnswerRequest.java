/*
 * Sends the dati/answer request with two ints, totalTime and correctQuestionsNum, each under a
 * @PostEntityParam key equal to its name, and expects an ExtremeAnswerResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

@Action(action = "dati/answer")
@CorrespondingResponseEntity(correspondingResponseClass = ExtremeAnswerResponse.class)
public class ExtremeAnswerRequest extends BaseRequestEntity{
    /**
     * A primitive int, so it is 0 if never set; no unit or range is enforced here.
     */
    @PostEntityParam(key = "totalTime")
    private int totalTime;
    /**
     * Not checked against totalTime or any question count; negative values are stored as given.
     */
    @PostEntityParam(key = "correctQuestionsNum")
    private int correctQuestionsNum;

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getCorrectQuestionsNum() {
        return correctQuestionsNum;
    }

    public void setCorrectQuestionsNum(int correctQuestionsNum) {
        this.correctQuestionsNum = correctQuestionsNum;
    }
}
