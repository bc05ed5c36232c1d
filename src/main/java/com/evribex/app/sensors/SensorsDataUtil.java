/*
 * Turns a user record into analytics data in one call. A non-null UserPersonalData becomes a
 * single JSONObject of profile fields, which is set as the user's profile, registered as super
 * properties for later events and followed by a login with the user's separate tracking id.
 */
package com.evribex.app.sensors;

import com.evribex.app.bean.UserPersonalData;

import org.json.JSONObject;

public class SensorsDataUtil {
  /**
      * 发送用户数据
     */
    public static void send(UserPersonalData mUserInfo){
        // A null user sends nothing.
        if(mUserInfo != null) {
            JSONObject properties = new JSONObject();

            // JSONObject.put declares the checked JSONException, so the puts sit in this try. Any
            // failure is printed and skips the SDK calls that follow.
            try {
                // With Android's org.json, putting a null value removes the key, so a getter that
                // returns null simply leaves that property out.
                properties.put(SensorsDataApiConstant.USE_ID, mUserInfo.getId());//用户id

                properties.put(SensorsDataApiConstant.USE_DUTY, mUserInfo.getDutyName());//职称

                properties.put(SensorsDataApiConstant.USE_NICKNAME, mUserInfo.getNickName());//用户昵称

                properties.put(SensorsDataApiConstant.USE_HOSPITAL, mUserInfo.getHospitalName());//医院

                properties.put(SensorsDataApiConstant.USE_DEPARTMENT, mUserInfo.getDepartmentName());//科室

                properties.put(SensorsDataApiConstant.USE_IDENTITY, mUserInfo.getIdentName());//身份

                properties.put(SensorsDataApiConstant.USE_CERTIFIED, mUserInfo.isAudit());//是否认证

                properties.put(SensorsDataApiConstant.USE_LOCATION, mUserInfo.getProvinceId());//用户所在地，省级即可

                properties.put(SensorsDataApiConstant.ENV, "production");//环境

                // 设置用户相关属性
                SensorsDataApiManage.getSensorsDataApiManageInstance().profileSet(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(), properties);

                // 设置公共属性。

                SensorsDataApiManage.getSensorsDataApiManageInstance().registerSuperProperties(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(), properties);

                // Logs in with getShenceId(), not the getId() value stored under USE_ID.
                SensorsDataApiManage.getSensorsDataApiManageInstance().loginSensorsDataApi(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(),mUserInfo.getShenceId());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
