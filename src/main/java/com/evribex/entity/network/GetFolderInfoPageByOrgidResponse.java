/*
 * Holds a reply shaped differently from the status/message responses: a boolean opflag, an
 * opmessage string and a JsonDef string. The annotation names this class itself as the response
 * type.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;

@CorrespondingResponseEntity(correspondingResponseClass = GetFolderInfoPageByOrgidResponse.class)
public class GetFolderInfoPageByOrgidResponse extends BaseResponseEntity implements Serializable {

    private boolean opflag;
    /**
     * Kept as a raw String; nothing in this class parses it.
     */
    private String JsonDef;
    private String opmessage;

    public void setOpflag(boolean opflag) {
        this.opflag = opflag;
    }

    public void setJsonDef(String JsonDef) {
        this.JsonDef = JsonDef;
    }

    public void setOpmessage(String opmessage) {
        this.opmessage = opmessage;
    }

    /**
     * This boolean getter uses the get prefix; opflag reads false until set.
     */
    public boolean getOpflag() {
        return opflag;
    }

    public String getJsonDef() {
        return JsonDef;
    }

    public String getOpmessage() {
        return opmessage;
    }

}
