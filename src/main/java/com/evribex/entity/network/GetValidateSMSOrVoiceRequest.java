/*
 * Describes one verification-code request. The Action annotation binds it to its server action
 * path, CorrespondingResponseEntity names GetValidateSMSResponse as the type of its reply, and
 * each field carries its post key in a PostEntityParam annotation.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**
 * 获取短信或语音验证码，验证码类型。校验该手机号是否注册
 */
@Action(action = "user/getValidateSMSOrVoiceWithRegStatus")
@CorrespondingResponseEntity(correspondingResponseClass = GetValidateSMSResponse.class)
public class GetValidateSMSOrVoiceRequest extends BaseRequestEntity {
    /**
     * The key string lives in the annotation, so renaming this field leaves the key unchanged.
     */
    @PostEntityParam(key = "phoneNo")
    private String phoneNo;
    /**
     * 验证码类型
     */
    @PostEntityParam(key = "validateType")
    private int validateType;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public int getValidateType() {
        return validateType;
    }

    public void setValidateType(int validateType) {
        this.validateType = validateType;
    }
}
