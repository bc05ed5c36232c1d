/*
 * Sends the message/delStationMessage request, whose body is a DelStationMessage turned into JSON
 * text and parsed back, and reads the reply as a PublicResponse.
 */
package com.evribex.entity.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "message/delStationMessage")
@CorrespondingResponseEntity(correspondingResponseClass = PublicResponse.class)
public class DeleteRemindRequest extends BaseRequestEntity {

    private DelStationMessage ids;

    public DelStationMessage getIds() {
        return ids;
    }

    public void setIds(DelStationMessage ids) {
        this.ids = ids;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject.toJSONString(ids);
        // The round trip through a JSON string makes the DelStationMessage's serialized properties
        // the top-level keys of the body, rather than nesting them under an ids key.
        JSONObject object = JSON.parseObject(JSONObject.toJSONString(ids));

        return object;
    }
}
