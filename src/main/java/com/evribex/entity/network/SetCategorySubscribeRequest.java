/*
 * Builds the request for the action string bbs/setCategorySubscribe, with NormalResponse named as
 * its reply class. The caller wraps a list of string ids in a DataEntity and sets it, and
 * toJSONObject turns that wrapper into the JSON object sent as the request body.
 */
package com.evribex.entity.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.util.List;

@Action(action = "bbs/setCategorySubscribe")
@CorrespondingResponseEntity(correspondingResponseClass=NormalResponse.class)
public class SetCategorySubscribeRequest extends BaseRequestEntity {

    DataEntity ids;

    public DataEntity getIds() {
        return ids;
    }

    public void setIds(DataEntity ids) {
        this.ids = ids;
    }

    /**
     * Wrapper whose only property is the id list; its getter name fixes the JSON key as ids.
     */
    public static class DataEntity {
        private List<String> ids;

        public List<String> getIds() {
            return ids;
        }

        public void setIds(List<String> ids) {
            this.ids = ids;
        }
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject.toJSONString(ids);
        // Serializes the DataEntity with fastjson and parses the text back, giving a JSONObject
        // with the single key ids; for example ids a and b become {"ids":["a","b"]}.
        JSONObject data = JSON.parseObject(JSONObject.toJSONString(ids));

        return data;
    }
}
