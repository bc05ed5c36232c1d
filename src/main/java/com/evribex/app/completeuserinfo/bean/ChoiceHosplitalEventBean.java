/*
 * Public fields carry a chosen region's ids and names, plus a hospital's level, name and string
 * id.
 */
package com.evribex.app.completeuserinfo.bean;

public class ChoiceHosplitalEventBean {

    // 回传所需要的信息

    public int provinceId;
    public int cityId;
    public int districtId;
    public String province;
    public String city;
    public String area;

    public String level;
    public String hosplital;
    public String hosplitalId;

}
