/*
 * Shared constants: ten distinct integer codes from 10000 to 10009, named for actions such as
 * camera, gallery and the selection screens, plus a file path on external storage and endpoint
 * strings built from a common base.
 */
package com.evribex.app.completeuserinfo.util;

import android.os.Environment;

public class Constants {

    public static final int FOUND_DOCTOR = 10000;
    public static final int FOLLOW = 10001;
    public static final int FANS = 10002;
    public static final int LAUNCH_CAMERA = 10003;
    public static final int GALLERY = 10004;
    public static final int SELECT_AREA = 10005;
    public static final int SELECT_DEPARTEMT = 10006;
    public static final int SELECT_JOB = 10007;
    public static final int SELECT_TOPIC = 10008;
    public static final int SELECT_SEX = 10009;

    /**
     * Not final, and computed once when the class is first loaded, so it reflects the external
     * storage directory at that moment.
     */
    public static String XMLPATH = Environment.getExternalStorageDirectory().getPath() + "/course.xml";
    public static final String BASE_URL = "http://203.0.113.10/checkshop/App/";
    /**
     * Both API strings are compile-time concatenations of BASE_URL, so editing BASE_URL changes
     * them as well.
     */
    public static final String API_LOGIN = Constants.BASE_URL + "LoginController/getLoginFlagByAccountPas.json";
    public static final String API_GET_ORG = Constants.BASE_URL + "LoginController/getOrgNameByAccount.json";

    public static final String KLN_IMG = "http://cdn.imagehost.example/";

}
