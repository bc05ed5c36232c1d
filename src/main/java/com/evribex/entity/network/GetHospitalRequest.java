/*
 * Request labelled user/getHospital whose reply is read as GetHospitalResponse; it posts one
 * value, simpleName, under the key simpleName.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

@Action(action = "user/getHospital")
@CorrespondingResponseEntity(correspondingResponseClass = GetHospitalResponse.class)
public class GetHospitalRequest extends BaseRequestEntity {
    /**
     * Null until setSimpleName is called; no trimming or validation happens here.
     */
    @PostEntityParam(key = "simpleName")
    private String simpleName;

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }
}
