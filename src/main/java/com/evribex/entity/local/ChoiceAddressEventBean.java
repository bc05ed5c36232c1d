package com.evribex.entity.local;

/**
 * The ids pair with the names beside them, and the ints default to 0.
 */
public class ChoiceAddressEventBean {
    public String area;//区域名称
    public String city;//城市名称
    public String province;//省份名称
    public int areaId;//区域id
    public int cityId;//城市id
    public int provinceId;//省份id
}
