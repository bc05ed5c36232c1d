/*
 * Request for the bbs/addBbs action; the AddBbs object becomes the JSON body and the reply maps to
 * NormalResponse.
 */
package com.evribex.entity.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

@Action(action = "bbs/addBbs")
@CorrespondingResponseEntity(correspondingResponseClass = NormalResponse.class)
public class AddBbsRequest extends BaseRequestEntity {

    private AddBbs bbs;

    public AddBbs getBbs() {
        return bbs;
    }

    public void setBbs(AddBbs bbs) {
        this.bbs = bbs;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject.toJSONString(bbs);
        // Round-trips bbs through a JSON string so its fields become the top-level keys of the
        // body, not a nested "bbs" object.
        JSONObject object = JSON.parseObject(JSONObject.toJSONString(bbs));
        return object;
    }

    @Override
    public String toString() {
        // Prints bbs through its own toString, or null if it is unset.
        return "AddBbsRequest{" +
                "bbs=" + bbs +
                '}';
    }
}
