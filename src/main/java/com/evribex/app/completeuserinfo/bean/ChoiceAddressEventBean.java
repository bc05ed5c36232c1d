/*
 * Public fields carry a chosen province, city and area as ids and names.
 */
package com.evribex.app.completeuserinfo.bean;

/**
 * 选择省市区的对象
 */
public class ChoiceAddressEventBean {

    // 回传数据需要的参数

    public int provinceId;
    public int cityId;
    public int areaId;
    public String province;
    public String city;

    public String area;
}
