package com.evribex.entity.local;

/**
 * hosplitalId is a String, while the region ids are ints.
 */
public class ChoiceHosplitalEventBean {

    public String area;//区域名称
    public String city;//城市名称
    public String province;//省份名称

    public String hosplital;//医院名称
    public String hosplitalId;//选中的医院id
    public String level;//等级

    public int districtId;//区域id
    public int cityId;//城市id
    public int provinceId;//省份id

}
