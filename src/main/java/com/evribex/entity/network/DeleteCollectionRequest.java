/*
 * Builds the body of the userCollection/delCollection request by hand, putting delType and the ids
 * list under keys of the same names, and reads the reply as a PublicResponse.
 */
package com.evribex.entity.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.util.List;

@Action(action = "userCollection/delCollection")
@CorrespondingResponseEntity(correspondingResponseClass = PublicResponse.class)
public class DeleteCollectionRequest extends BaseRequestEntity {

    /**
     * Placed in the body unchanged under the key delType; nothing here checks its value.
     */
    private String delType;
    private List<String> ids;

    public String getDelType() {
        return delType;
    }

    public void setDelType(String delType) {
        this.delType = delType;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    /**
     * The request body is built from delType and ids.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject.toJSONString(ids);
        // Puts delType and ids into a JSONObject.
        JSONObject object = new JSONObject();
        object.put("delType", delType);
        // Stores the list object itself rather than a JSON string of it, so it nests as an array
        // inside the body.
        object.put("ids", ids);

        return object;
    }
}
