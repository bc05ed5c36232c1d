/*
 * Declares the app's server endpoints as a Retrofit interface. Retrofit generates the HTTP client,
 * and each method returns an RxJava 1 Observable of ResultObject, typed by its payload or left raw
 * when the payload is ignored. No request goes out until the returned Observable is subscribed,
 * and each subscription sends it again. Nearly every call passes its arguments as URL query
 * parameters, POST included; only sendToPatient posts a form body and only upload posts a
 * multipart body. The calls cover location lookups, account and password flows, doctor profiles,
 * patients, groups and cases, prescription lists, medicines, orders and app configuration.
 */
package com.evribex.app.kangln;

import com.drasarel.http.bean.ResultObject;
import com.evribex.app.kangln.bean.Archives;
import com.evribex.app.workstation.bean.Dict;
import com.evribex.app.kangln.bean.DrugstoreEntity;
import com.evribex.app.kangln.bean.Group;
import com.evribex.app.workstation.bean.Info;
import com.evribex.app.kangln.bean.Medicine;
import com.evribex.app.kangln.bean.OrderEntity;
import com.evribex.app.kangln.bean.Patient;
import com.evribex.app.kangln.bean.Prescription;
import com.evribex.app.kangln.bean.Record;
import com.evribex.app.kangln.bean.TempResult;
import com.evribex.app.kangln.bean.UpVerionEntity;
import com.evribex.app.workstation.bean.User;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths without a leading slash are resolved relative to the Retrofit base URL. The few that start
 * with "/" are resolved from the host root instead, which gives the same result only while the
 * base URL has no path of its own.
 */
public interface ApiService {
    /**
     * First step of the location cascade: a province code goes in and that province's cities come
     * back as Dict entries. districts then takes a city code the same way.
     */
    @GET("rest/ds/app/info/cities")
    Observable<ResultObject<List<Dict>>> city(@Query("provinceCode") String code);

    /**
     * The Java parameter is named code in both lookups, so the query name (provinceCode here
     * versus cityCode) is what tells them apart.
     */
    @GET("rest/ds/app/info/districts")
    Observable<ResultObject<List<Dict>>> districts(@Query("cityCode") String code);

    /**
     * The userId is a primitive int, so it is always sent and can never be left out of the URL.
     */
    @GET("rest/ds/app/medicalRecordList")
    Observable<ResultObject<List<Record>>> recordList(@Query("userId") int userId);

    /**
     * description and pic go in the query string, not a body, so long text makes the URL longer;
     * only success or failure is read back through the raw ResultObject.
     */
    @POST("rest/ds/app/addMedicalRecord")
    Observable<ResultObject> recordAdd(@Query("userId") int userId,@Query("description") String description,
                                 @Query("pic") String pic);

    /**
     * Keyed by the case's own id, unlike caseList, which is keyed by user id; both return
     * Archives.
     */
    @POST("rest/ds/app/patientCaseDetail")
    Observable<ResultObject<Archives>> caseDetail(@Query("id") int id);

    @GET("rest/ds/app/patientCaseList")
    Observable<ResultObject<List<Archives>>> caseList(@Query("userId") int userId);

    /**
     * Registration sends both verifyCode and picVerifyCode along with phone and password; on
     * success the payload is the new User.
     */
    @POST("rest/ds/app/registerV1")
    Observable<ResultObject<User>> register(@Query("phone") String phone, @Query("verifyCode") String code, @Query("password") String password, @Query("picVerifyCode") String picVerifyCode);

    /**
     * Each map entry becomes one query parameter, with its value turned to text by Retrofit's
     * string conversion. Retrofit rejects a null key or value in the map with an
     * IllegalArgumentException when the request is built.
     */
    @POST("rest/ds/app/saveWorkTime")
    Observable<ResultObject> worktime(@QueryMap Map<String, Object> params);

    /**
     * approve and reject take the same string id and differ only in path; both are GET and return
     * no payload.
     */
    @GET("rest/ds/app/prescription/approveBuyMedicineRequest")
    Observable<ResultObject> approve(@Query("id") String id);

    //获取验证码
    @POST("rest/ds/app/verifyCode")
    Observable<ResultObject> getVerifCode(@Query("phone") String phone);

    @GET("rest/ds/app/prescription/rejectBuyMedicineRequest")
    Observable<ResultObject> reject(@Query("id") String id);

    @FormUrlEncoded
    @POST("rest/ds/app/prescription/sendToPatient")
    Observable<ResultObject<TempResult>> sendToPatient(@Field("userId")int userId, @Field("presName")String presName, @Field("content")String content);

    //直销
    @POST("rest/ds/app/bindAgency")
    Observable<ResultObject> bindAgency(@Query("agencyId")String agencyId);

    /**
     * Looks up by phone and returns a plain String payload rather than a User.
     */
    @POST("rest/ds/app/getDoctor")
    Observable<ResultObject<String>> getDoctor(@Query("phone")String phone);

    /**
     * Posts to fillBaseInfoV1 with the same fields as profile, plus phone and three more picture
     * fields, all as query strings. Retrofit leaves any null value out of the URL.
     */
    @POST("rest/ds/app/fillBaseInfoV1")
    Observable<ResultObject<User>> profilev(@Query("name") String name, @Query("gender") String gender,
                                           @Query("hospitalId") String hospitalId, @Query("depart") String depart, @Query("title") String title,
                                           @Query("qcPicture") String qcPicture, @Query("provinceCode") String provinceCode, @Query("cityCode") String cityCode,
                                           @Query("districtCode") String districtCode,@Query("agencyId") String agencyId,@Query("autographUrl") String autographUrl,@Query("phone") String phone,@Query("idCardPicture") String idCardPicture,@Query("workCardPicture") String workCardPicture,@Query("selfiePicture") String selfiePicture);

    /**
     * The new password goes under pwd here, not under password as in register and login.
     */
    @POST("rest/ds/app/forgetPwd")
    Observable<ResultObject<String>> forget(@Query("phone") String phone, @Query("verifyCode") String code, @Query("pwd") String pwd);

    /**
     * Takes only a verify code and the new pwd; unlike forget, it sends no phone.
     */
    @POST("rest/ds/app/chgPwd")
    Observable<ResultObject<String>> password(@Query("verifyCode") String code, @Query("pwd") String pwd);

    /**
     * getCode and pwdCode both live under rest/verifycode instead of rest/ds/app, both need
     * picVerifyCode along with the phone, and they differ only in path.
     */
    @POST("rest/verifycode/zhuceCode")
    Observable<ResultObject> getCode(@Query("phone") String phone, @Query("picVerifyCode") String picVerifyCode);

    @POST("rest/verifycode/chgPwdV1")
    Observable<ResultObject> pwdCode(@Query("phone") String phone,@Query("picVerifyCode") String picVerifyCode);

    /**
     * Integer instead of int lets a caller pass null, in which case Retrofit omits receiveNotice
     * entirely.
     */
    @POST("/rest/ds/app/web/receiveNotice")
    Observable<ResultObject<String>> ReceiverPraise(@Query("receiveNotice") Integer receiveNotice);

    /**
     * The Java names differ from the wire names: ot is sent as client and versoinCode as version.
     * Either one is dropped from the URL when it is null.
     */
    @POST("/rest/ds/app/appUpdateVersionWarning")
    Observable<ResultObject<UpVerionEntity>> upverion(@Query("client") Integer ot, @Query("version") Integer versoinCode);

    /**
     * The first argument, though named openId, is sent as receiverName. patientSex is an int and
     * is always sent, while orderSource is an Integer and is omitted when null.
     */
    @POST("/rest/ds/app/order/createAppOrder")
    Observable<ResultObject<OrderEntity>> createAppOrder(@Query("receiverName") String openId,@Query("explain") String explain, @Query("goods") String goods,@Query("patientSex") int sex, @Query("patientPhone") String phone,@Query("patientCaseNumber") String caseNumber,@Query("patientBirthday") String patientBirthday,@Query("smsPhone") String smsPhone, @Query("medicalAdvice") String medicalAdvice,@Query("orderSource") Integer orderSource);

    @POST("rest/ds/app/info/getPharmacyByCityCode")
    Observable<ResultObject<List<DrugstoreEntity>>> getPharmacy(@Query("cityCode") String cityCode);

    /**
     * Takes no arguments and returns the configuration as a single String payload.
     */
    @POST("/rest/ds/app/info/config")
    Observable<ResultObject<String>> config();


    /**
     * orderId is a boxed Long, so a null id drops the orderId parameter instead of failing;
     * smsPhone and smsToken go alongside it in the query string.
     */
    @POST("/rest/ds/app/order/sendAppOrderSms")
    Observable<ResultObject<String>> sendAppOrderSms(@Query("orderId") Long orderId,@Query("smsPhone") String smsPhone, @Query("smsToken") String smsToken);

    //上传头像
    @POST("rest/ds/app/setAvatar")
    Observable<ResultObject<String>> avatar(@Query("avatar") String avatar);
    //修改配置单
    @POST("rest/ds/app/prescription/update")
    Observable<ResultObject<String>> prescription_updata(@Query("name") String name, @Query("prescriptionId") int prescriptionId);

    //登录
    @POST("rest/ds/app/login")
    Observable<ResultObject<User>> login(@Query("phone") String phone, @Query("password") String password);

    //基本信息
    @GET("rest/ds/app/userBaseInfo")
    Observable<ResultObject<User>> info(@Query("userId") String userId);

    //个人信息（全部）
    @POST("rest/ds/app/fillBaseInfo")
    Observable<ResultObject<User>> profile(@Query("name") String name, @Query("gender") String gender,
                                           @Query("hospitalId") String hospitalId, @Query("depart") String depart, @Query("title") String title,
                                           @Query("qcPicture") String qcPicture, @Query("provinceCode") String provinceCode, @Query("cityCode") String cityCode,
                                           @Query("districtCode") String districtCode,@Query("agencyId") String agencyId,@Query("autographUrl") String autographUrl);

    //个人信息（半部）
    @POST("rest/ds/app/fillBaseInfo")
    Observable<ResultObject<User>> fillBaseInfo(@Query("name") String name, @Query("gender") String gender,
                                                @Query("hospital") String hospital, @Query("depart") String depart, @Query("title") String title,
                                                @Query("qcPicture") String qcPicture, @Query("agencyId") String agencyId);


    //字典数据
    @GET("rest/ds/app/info")
    Observable<ResultObject<Info>> dict(@Query("types") List<String> types);

    //快速回复
    @POST("rest/ds/app/addQuickReply")
    Observable<ResultObject> replyAdd(@Query("str") String str);

    //快速回复
    @POST("rest/ds/app/deleteQuickReply")
    Observable<ResultObject> replyDel(@Query("id") int id);

    //患者备注
    @POST("rest/ds/app/setPatientComment")
    Observable<ResultObject> comment(@Query("userId") int userId, @Query("comment") String str);

    //分组列表
    @GET("rest/ds/app/patientGroupList")
    Observable<ResultObject<List<Group>>> groupList();

    //分组详情
    @POST("rest/ds/app/patientGroupDetail")
    Observable<ResultObject<List<Patient>>> groupDetail(@Query("groupId") int groupId);

    //新增分组
    @POST("rest/ds/app/addPatientGroup")
    Observable<ResultObject> groupAdd(@Query("groupName") String groupName);

    //删除分组
    @POST("rest/ds/app/delPatientGroup")
    Observable<ResultObject> groupDel(@Query("groupId") int groupId);

    //添加成员到分组
    @POST("rest/ds/app/addPatientToGroup")
    Observable<ResultObject> groupMemberAdd(@Query("groupId") int groupId, @Query("userId") int userId);

    //从分组删除成员
    @POST("rest/ds/app/delPatientFromGroup")
    Observable<ResultObject> groupMemberDel(@Query("groupId") int groupId, @Query("userId") int userId);

    //新增配置单
    @POST("rest/ds/app/prescription/add")
    Observable<ResultObject> prescriptionAdd(@Query("name") String name);

    //删除配置单
    @POST("rest/ds/app/prescription/delete")
    Observable<ResultObject> prescriptionDel(@Query("prescriptionId") int id);

    //配置单列表
    @GET("rest/ds/app/prescription/list")
    Observable<ResultObject<List<Prescription>>> prescriptionList();

    //配置单详情
    @GET("rest/ds/app/prescription/detail")
    Observable<ResultObject<Prescription>> prescriptionDetail(@Query("prescriptionId") int id);

    //配置单编辑
    @POST("rest/ds/app/prescription/addMedicine")
    Observable<ResultObject> prescriptionEdit(@Query("prescriptionId") int id,
                                              @Query("goodsId") int goodsId, @Query("gencyMedicine") boolean gencyMedicine);

    //配置单编辑
    @POST("rest/ds/app/prescription/delMedicine")
    Observable<ResultObject> delMedicine(@Query("prescriptionId") int id,
                                         @Query("goodsId") int goodsId);

    //医院
    @GET("rest/ds/app/info/hospitals")
    Observable<ResultObject<List<Dict>>> hospital(@Query("provinceCode") String province, @Query("cityCode") String city, @Query("districtCode") String district, @Query("term") String term);

    //上传
    @Multipart
    @POST("rest/upload/image")
    Observable<ResultObject<String>> upload(
            @Part("file\"; filename=\"1.png") RequestBody des);

    //病例添加
    @POST("rest/ds/app/savePatientCase")
    Observable<ResultObject> caseAdd(@Query("userId") int userId, @Query("hospital") String hospital,
                                     @Query("hospitalDepart") String hospitalDepart, @Query("doctor") String doctor,
                                     @Query("hospitalTime") String hospitalTime, @Query("description") String description,
                                     @Query("doctorAdvice") String doctorAdvice, @Query("prescription") String prescription,
                                     @Query("medicalReport") String medicalReport, @QueryMap Map<String, String> params);

    //病例添加(编辑)
    @POST("rest/ds/app/savePatientCase")
    Observable<ResultObject> caseAdd(@Query("id") int id, @Query("userId") int userId, @Query("hospital") String hospital,
                                     @Query("hospitalDepart") String hospitalDepart, @Query("doctor") String doctor,
                                     @Query("hospitalTime") String hospitalTime, @Query("description") String description,
                                     @Query("doctorAdvice") String doctorAdvice, @Query("prescription") String prescription,
                                     @Query("medicalReport") String medicalReport, @QueryMap Map<String, String> params);

    //患者基本信息
    @GET("rest/ds/app/patientBaseInfo")
    Observable<ResultObject<Patient>> patientBaseInfo(@Query("userId") int userId);

    //患者列表
    @GET("rest/ds/app/patientList")
    Observable<ResultObject<List<Patient>>> patientList();

    //常用药品列表
    @GET("rest/ds/app/medicine/queryCommonUse")
    Observable<ResultObject<List<Medicine>>> common(@Query("page") int page, @Query("rows") int rows);

    //药品列表
    @GET("rest/ds/app/medicine/queryList")
    Observable<ResultObject<List<Medicine>>> medicine(@Query("page") int page, @Query("rows") int rows, @Query("productId") int productId);

    //搜索药品
    @GET("rest/ds/app/medicine/queryByName")
    Observable<ResultObject<List<Medicine>>> query(@Query("page") int page, @Query("rows") int rows, @Query("productName") String productName);


    //新建言语圈
    @POST("rest/ds/app/other/createDoctorInterest")
    Observable<ResultObject<String>> createDoctorInterest(@Query("doctorName") String doctorName, @Query("phone") String phone,
                                                            @Query("hospitalName") String hospitalName, @Query("department") String department, @Query("duty") String duty);

}
