/*
 * Sends the integral/exchange request and reads the reply as an ExchangeResponse. Each of its
 * eleven String fields carries a @PostEntityParam key equal to the field name as written. The key
 * string is separate from the field name, so renaming one leaves the other as it was. The class
 * only stores values: it checks none of them and sets no defaults, so unset fields stay null.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

@Action(action = "integral/exchange")
@CorrespondingResponseEntity(correspondingResponseClass = ExchangeResponse.class)
public class ExchangeRequest extends BaseRequestEntity {
    @PostEntityParam(key = "nickName")
    private String nickName;
    @PostEntityParam(key = "province")
    private String province;
    @PostEntityParam(key = "city")
    private String city;
    @PostEntityParam(key = "area")
    private String area;
    @PostEntityParam(key = "companyName")
    private String companyName;
    @PostEntityParam(key = "department")
    private String department;
    /**
     * The key is the literal dities, the same spelling as the field.
     */
    @PostEntityParam(key = "dities")
    private String dities;
    /**
     * Stored as given; no format check on the address is made here.
     */
    @PostEntityParam(key = "email")
    private String email;
    @PostEntityParam(key = "goodsId")
    private String goodsId;
    /**
     * sendAddr is one String kept apart from province, city and area; the class neither joins them
     * nor checks them against each other.
     */
    @PostEntityParam(key = "sendAddr")
    private String sendAddr;
    @PostEntityParam(key = "hosLevel")
    private String hosLevel;

    public String getNickName() {
        return nickName;
    }

    /**
     * Setters store the value as given, including null or an empty string, with no trimming or
     * validation.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDities() {
        return dities;
    }

    public void setDities(String dities) {
        this.dities = dities;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSendAddr() {
        return sendAddr;
    }

    public void setSendAddr(String sendAddr) {
        this.sendAddr = sendAddr;
    }

    public String getHosLevel() {
        return hosLevel;
    }

    public void setHosLevel(String hosLevel) {
        this.hosLevel = hosLevel;
    }
}
