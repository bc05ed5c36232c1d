/*
 * Request for the bbs/addAnswer action whose body is built from an AddAnswer object and whose
 * reply is read as NormalResponse.
 */
package com.evribex.entity.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "bbs/addAnswer")
@CorrespondingResponseEntity(correspondingResponseClass = NormalResponse.class)
public class AddAnswerRequest extends BaseRequestEntity {
    private AddAnswer answer;

    public AddAnswer getAnswer() {
        return answer;
    }

    public void setAnswer(AddAnswer answer) {
        this.answer = answer;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject.toJSONString(answer);
        // Serializes answer to a JSON string and parses it back, so the body holds answer's own
        // fields at the top level rather than nested under an "answer" key.
        JSONObject object = JSON.parseObject(JSONObject.toJSONString(answer));
        return object;
    }
}
