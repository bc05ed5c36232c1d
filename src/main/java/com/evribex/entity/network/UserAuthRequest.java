/*
 * Request for the user/userAuth action that carries one authImageId string, posted under the key
 * authImageId, and is paired with GetUserAuthResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

@Action(action="user/userAuth")
@CorrespondingResponseEntity(correspondingResponseClass=GetUserAuthResponse.class)
public class UserAuthRequest extends BaseRequestEntity {

    /**
     * Null until setAuthImageId is called; nothing in this class stops an unset id from going into
     * the request.
     */
    @PostEntityParam(key="authImageId")
    private String authImageId;

    public String getAuthImageId() {
        return authImageId;
    }

    public void setAuthImageId(String authImageId) {
        this.authImageId = authImageId;
    }
}
