/*
 * Builds the request that reports a comment. It is declared with action comment/accusation and is
 * paired with AccusationResponse as its reply class.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**@desc 举报评论请求
 */
@Action(action = "comment/accusation")
@CorrespondingResponseEntity(correspondingResponseClass = AccusationResponse.class)
public class AccusationRequest extends BaseRequestEntity {

    /**
     * The annotation's key id names the posted field that carries this value.
     */
    @PostEntityParam(key = "id")
    private String id;//被举报的评论id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
