/*
 * Lists analytics events as enum constants. Each holds an event name and, optionally, a property
 * key in type with up to four values for it. The overloaded constructors fill the fields in order
 * and leave the rest null. So app_prescribe has only a name, app_medicine_detail has a key with no
 * values, and app_scan_qr has a key with four values.
 */
package com.evribex.app.kangln;

public enum SensorsApi {
    app_sign_in("kln_app_sign_in"),
    app_sign_up("kln_app_sign_up"),
    /**
     * Uses the six-argument constructor: "type" is the property key, and the four strings after it
     * become vlu1 to vlu4.
     */
    app_scan_qr("kln_app_scan_qr", "type", "sign_up", "homepage","personal_center","my_medicine") ,
    app_add_patient("kln_app_add_patient", "type", "homepage", "new_patient", "via_wechat"),
    app_petients_list("kln_app_petients_list", "type", "homepage", "petient_tab"),
    app_personal("kln_app_personal", "type", "photo", "personal_tab"),
    app_prescribe("kln_app_prescribe"),
    app_evribex("kln_app_evribex"),
    app_my_medicine("kln_app_my_medicine"),
    app_medicine_detail("kln_app_medicine_detail", "target"),
    app_pick_pills("kln_app_pick_pills", "target"),
    app_print_prescription("kln_app_print_prescription"),
    app_patient_detail("kln_app_patient_detail", "target"),
    app_conversation("kln_app_conversation", "target"),
    app_add_case("kln_app_add case"),
    app_add_record("kln_app_add_record"),
    app_course("kln_app_course"),
    app_help("kln_app_help"),
    app_duanxin_id("kln_app_duanxin"),
    app_erweima_id("kln_app_erweima"),
    app_dayin_id("kln_app_dayin")
    ;


    /**
     * The fields can be changed through setters, but each enum constant is one shared instance, so
     * a set call changes the value for every later user in the process.
     */
    private String name;
    private String type;
    private String vlu1;
    private String vlu2;
    private String vlu3;
    private String vlu4;

    /**
     * Leaves type and all four values null, so their getters return null.
     */
    SensorsApi(String name) {
        this.name = name;
    }

    SensorsApi(String name, String type) {
        this.name = name;
        this.type = type;
    }

    SensorsApi(String name, String type, String vlu1) {
        this.name = name;
        this.type = type;
        this.vlu1 = vlu1;
    }

    SensorsApi(String name, String type, String vlu1, String vlu2) {
        this.name = name;
        this.type = type;
        this.vlu1 = vlu1;
        this.vlu2 = vlu2;
    }

    SensorsApi(String name, String type, String vlu1, String vlu2, String vlu3) {
        this.name = name;
        this.type = type;
        this.vlu1 = vlu1;
        this.vlu2 = vlu2;
        this.vlu3 = vlu3;
    }

    SensorsApi(String name, String type, String vlu1, String vlu2, String vlu3, String vlu4) {
        this.name = name;
        this.type = type;
        this.vlu1 = vlu1;
        this.vlu2 = vlu2;
        this.vlu3 = vlu3;
        this.vlu4 = vlu4;
    }

    /**
     * Returns the stored event string, not the constant's name(); for app_sign_in, name() gives
     * "app_sign_in" while getName gives "kln_app_sign_in".
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVlu1() {
        return vlu1;
    }

    public void setVlu1(String vlu1) {
        this.vlu1 = vlu1;
    }

    public String getVlu2() {
        return vlu2;
    }

    public void setVlu2(String vlu2) {
        this.vlu2 = vlu2;
    }

    public String getVlu3() {
        return vlu3;
    }

    public void setVlu3(String vlu3) {
        this.vlu3 = vlu3;
    }

    public String getVlu4() {
        return vlu4;
    }

    public void setVlu4(String vlu4) {
        this.vlu4 = vlu4;
    }
}
