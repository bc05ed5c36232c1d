// Stand-in for the Sobot customer-service SDK's Information: who opens the chat, and with which key.
package com.sobot.chat.api.model;

import java.util.Map;

public class Information {
    private String appkey;
    private String color;
    private String uid;
    private String uname;
    private String realname;
    private String tel;
    private String email;
    private String face;
    private Map<String, String> customInfo;
    private int tranReceptionistFlag;
    private String receptionistId;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setCustomInfo(Map<String, String> customInfo) {
        this.customInfo = customInfo;
    }

    public void setTranReceptionistFlag(int tranReceptionistFlag) {
        this.tranReceptionistFlag = tranReceptionistFlag;
    }

    public void setReceptionistId(String receptionistId) {
        this.receptionistId = receptionistId;
    }
}
