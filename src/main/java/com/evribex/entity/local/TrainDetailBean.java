/*
 * Holds one course or training detail and turns it into bindable display values. Most fields are
 * plain get/set pairs. The static helpers take the bean, or null, and choose hint texts, button
 * labels, button backgrounds and price strings from courseTypeId and payStatus, which they compare
 * by equals against the string codes declared at the top. Prices are stored as integers and
 * divided by 100 with integer division before display. Start and end timestamps are formatted
 * through TimeUntil into one date-range line. Only the imageShow and share setters notify data
 * binding when a value changes.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;

import com.evribex.app.BR;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.util.TimeUntil;

import java.text.ParseException;
import java.util.List;

public class TrainDetailBean extends BaseObservable {


    /**
     * Status codes compared with payStatus. A payStatus of COURSE_STATE_FILL matches no branch in
     * the helpers below, so it gets each helper's default result.
     */
    public static final String COURSE_STATE_UNPAY = "1";
    public static final String COURSE_STATE_ENROLL = "2";
    public static final String COURSE_STATE_END = "3";
    public static final String COURSE_STATE_NONE = "0";
    public static final String COURSE_STATE_WATCH = "4";
    public static final String COURSE_STATE_FILL = "6";
    /**
     * Values of courseTypeId. Several helpers compare against the literal "1", which equals
     * COURSE_TYPE_COURSE.
     */
    public static final String COURSE_TYPE_COURSE = "1";
    public static final String COURSE_TYPE_TRAIN = "2";

    /**
     * Day count kept as text. getHintText treats "0" as nothing to show.
     */
    protected String distanceDay;
    protected Long cultivateEndDt;//	课程结束时间
    protected String courseAbstract;//	课程摘要
    protected String address;//地址
    protected String courseIntroduce;
    protected String courseTypeId; //课程类型id
    protected Integer chapterCount; // 课时
    protected String signUpDate; // 报到
    protected String title; // 课程标题描述
    protected String weixinGroup;
    protected String contactsPeople;
    protected String contactsPhone;
    protected String imageUrl;
    protected Integer signUpStatus;
    /**
     * coursePrice and preferentialPrice are integers that the price helpers divide by 100.
     * marketPrice is kept as a string and is never converted.
     */
    protected Integer coursePrice;
    protected Integer preferentialPrice;
    protected List<CourseLecturerListEntity> courseLecturerList;
    protected Integer id;
    /**
     * Compared as a string against the COURSE_STATE_* codes, so it must be non-null whenever a
     * helper branches on it.
     */
    protected String payStatus;
    protected Integer peopleRestrict;
    /**
     * Start, end and preferential times are Long timestamps; getTimeon passes the start and end to
     * TimeUntil.LongToString.
     */
    protected Long cultivateStartDt;
    protected Integer readCount;
    protected Long preferentialStartTime;
    protected Long preferentialEndTime;
    protected String marketPrice;

    protected String payPrompt;



    /**
     * imageShow is one of the few properties whose setter notifies binding. The plain setters
     * below only store their value, so a bound view sees later changes only when some other
     * notification refreshes the binding.
     */
    @Bindable
    public boolean isImageShow() {
        return imageShow;
    }

    public void setImageShow(boolean imageShow) {
        this.imageShow = imageShow;
        notifyPropertyChanged(BR.imageShow);
    }

    private boolean imageShow;

@Bindable
    public String getDistanceDay() {
        return distanceDay;
    }
    public void setDistanceDay(String distanceDay) {
        this.distanceDay = distanceDay;

    }
    @Bindable
    public Long getCultivateEndDt() {
        return cultivateEndDt;
    }
    public void setCultivateEndDt(Long cultivateEndDt) {
        this.cultivateEndDt = cultivateEndDt;
    }
@Bindable
    public String getCourseAbstract() {
        return courseAbstract;
    }
    public void setCourseAbstract(String courseAbstract) {
        this.courseAbstract = courseAbstract;
    }
   @Bindable
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    @Bindable
    public String getCourseIntroduce() {
        return courseIntroduce;
    }
    public void setCourseIntroduce(String courseIntroduce) {
        this.courseIntroduce = courseIntroduce;
    }
   @Bindable
    public String getCourseTypeId() {
        return courseTypeId;
    }
    public void setCourseTypeId(String courseTypeId) {
        this.courseTypeId = courseTypeId;
    }
    @Bindable
    public Integer getChapterCount() {
        return chapterCount;
    }
    public void setChapterCount(Integer chapterCount) {
        this.chapterCount = chapterCount;
    }
   /**
    * Returns the stored date behind a fixed check-in label, so the label is part of the bound
    * value.
    */
   @Bindable
    public String getSignUpDate() {
        return " 报到："+signUpDate;
    }
    public void setSignUpDate(String signUpDate) {
        this.signUpDate = signUpDate;
    }

@Bindable
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

 @Bindable
    public Integer getReadCount() {
        return readCount;
    }
    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }
@Bindable
    public String getContactsPhone() {
        return contactsPhone;
    }
    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    @Bindable
    public String getContactsPeople() {
        return contactsPeople;
    }
    public void setContactsPeople(String contactsPeople) {
        this.contactsPeople = contactsPeople;
    }

 @Bindable
    public String getWeixinGroup() {
        return weixinGroup;
    }
    public void setWeixinGroup(String weixinGroup) {
        this.weixinGroup = weixinGroup;
    }
   @Bindable
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
      @Bindable
    public Integer  getSignUpStatus() {
        return signUpStatus;
    }

    public void setSignUpStatus(Integer signUpStatus) {
        this.signUpStatus = signUpStatus;
    }
       @Bindable
    public Integer getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(Integer coursePrice) {
        this.coursePrice = coursePrice;
    }

       @Bindable
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
       @Bindable
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
       @Bindable
    public Integer getPeopleRestrict() {
        return peopleRestrict;
    }

    public void setPeopleRestrict(Integer peopleRestrict) {
        this.peopleRestrict = peopleRestrict;
    }
       @Bindable
    public Long getCultivateStartDt() {
        return cultivateStartDt;
    }

    public void setCultivateStartDt(Long cultivateStartDt) {
        this.cultivateStartDt = cultivateStartDt;
    }
      @Bindable
    public List<CourseLecturerListEntity> getCourseLecturerList() {
        return courseLecturerList;
    }

    public void setCourseLecturerList(List<CourseLecturerListEntity> courseLecturerList) {
        this.courseLecturerList = courseLecturerList;
    }
          @Bindable
    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

            @Bindable
    public Long getPreferentialStartTime() {
        return preferentialStartTime;
    }

    public void setPreferentialStartTime(Long preferentialStartTime) {
        this.preferentialStartTime = preferentialStartTime;
    }

    @Bindable
    public Long getPreferentialEndTime() {
        return preferentialEndTime;
    }

    public void setPreferentialEndTime(Long preferentialEndTime) {
        this.preferentialEndTime = preferentialEndTime;
    }
            @Bindable
    public String getPayPrompt() {
        return payPrompt;
    }

    public void setPayPrompt(String payPrompt) {
        this.payPrompt = payPrompt;
    }

    public Integer getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(Integer preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }



    /**
     * 按支付状态返回提示文字的第 tag 段
     */
    public static CharSequence getHintText(TrainDetailBean trainDetailBean,int tag){
        // Returns "" for a null bean, for any courseTypeId other than training, and for any tag
        // outside 1 to 3, which falls out of each switch to the final return. courseTypeId and
        // payStatus are read with equals, so both must be set when the bean is non-null.
        if(trainDetailBean!=null){
            if(trainDetailBean.courseTypeId.equals(COURSE_TYPE_TRAIN)){
                if(trainDetailBean.payStatus.equals(COURSE_STATE_NONE)){
                    // A zero day count hides all three segments. Otherwise, with distanceDay "5",
                    // tag 1 gives the lead text, tag 2 gives "5" and tag 3 gives the day unit.
                    if(trainDetailBean.distanceDay.equals("0")){
                        return "";

                    }
                    switch (tag){
                        case 1:
                            return "据开课还有";
                        case 2:
                            return trainDetailBean.distanceDay;
                        case 3:
                            return "天";
                    }
                }else if(trainDetailBean.payStatus.equals(COURSE_STATE_UNPAY)){
                    switch (tag){
                        case 1:
                            return trainDetailBean.getPayPrompt();
                        case 2:
                            return "";
                        case 3:
                            return "";
                    }
                }else if( trainDetailBean.payStatus.equals(COURSE_STATE_ENROLL)){
                    switch (tag){
                        case 1:
                            return "已报名";
                        case 2:
                            return "";
                        case 3:
                            return "";
                    }


                }else if(trainDetailBean.payStatus.equals(COURSE_STATE_END)){
                    return "";
                }else if(trainDetailBean.payStatus.equals(COURSE_STATE_WATCH)){
                    return "";
                }

            }else{
                return "";
            }
        }
        return "";
    }



    /**
     * Returns false only for course type "1" with chapterCount above zero. A null bean, another
     * type, or zero chapters give true. chapterCount is unboxed for type "1", so it must be
     * non-null there.
     */
    public static boolean getViseable(TrainDetailBean trainDetailBean){
        if(trainDetailBean==null){
            return true;
        }else{
            if(trainDetailBean.courseTypeId.equals("1")){
                if(trainDetailBean.chapterCount>0){
                 return false;

                }else{
                    return true;

                }
            }else{
                return true;

            }
        }
    }

    /**
     * Returns false only for course type "1", and true for a null bean or any other type. Unlike
     * getViseable, it does not check the chapter count.
     */
    public static boolean getViseablex(TrainDetailBean trainDetailBean){
        if(trainDetailBean==null){
            return true;
        }else{
            if(trainDetailBean.courseTypeId.equals("1")){

                return false;
            }else{
                return true;

            }
        }
    }




    /**
     * Course type "1" has two labels, bought or buy now, decided by COURSE_STATE_ENROLL alone.
     * Other types map each status code to its own label.
     */
    public static String getButtonText(TrainDetailBean trainDetailBean){
        if(trainDetailBean!=null){
            if(trainDetailBean.courseTypeId.equals("1")){
                if(trainDetailBean.payStatus.equals(COURSE_STATE_ENROLL)){
                    return "已购买";
                }else{
                    return "立即购买";
                }
            }else{
                // Training branch: COURSE_STATE_FILL and any unlisted status match no branch and
                // fall through to the final "".
                if(trainDetailBean.payStatus.equals(COURSE_STATE_NONE)){
                    return "立即报名";
                }else if(trainDetailBean.payStatus.equals(COURSE_STATE_UNPAY)){
                    return "待支付";
                }else if( trainDetailBean.payStatus.equals(COURSE_STATE_ENROLL)){
                    return "报名信息";
                }else if(trainDetailBean.payStatus.equals(COURSE_STATE_END)){
                    return "已满额";
                }else if(trainDetailBean.payStatus.equals(COURSE_STATE_WATCH)){
                    return "已结束";
                }

            }
        }
        return "";
    }
    /**
     * Despite its name, returns a background drawable, not a colour, loaded through the
     * application object so that no Context parameter is needed. Type "1" uses the grey background
     * once enrolled and blue otherwise.
     */
    public static Drawable getButtonTextColor(TrainDetailBean trainDetailBean){
        if(trainDetailBean!=null){
            if(trainDetailBean.courseTypeId.equals("1")){
                if(trainDetailBean.payStatus.equals(COURSE_STATE_ENROLL)){
                    return  ManagerApplication.getApplication().getResources().getDrawable(R.drawable.bg_corners_solid_cc);

                }else{
                    return ManagerApplication.getApplication().getResources().getDrawable(R.drawable.bg_corners_solid_blue_c);

                }
            }else{
                // Training: unpaid gets the red background, ended or watch the grey one, and every
                // other status, including FILL, blue.
                if(trainDetailBean.payStatus.equals(COURSE_STATE_UNPAY)){
                    return  ManagerApplication.getApplication().getResources().getDrawable(R.drawable.bd_corners_red_c);

                }else if( trainDetailBean.payStatus.equals(COURSE_STATE_END)||trainDetailBean.payStatus.equals(COURSE_STATE_WATCH)){
                    return  ManagerApplication.getApplication().getResources().getDrawable(R.drawable.bg_corners_solid_cc);

                }else{
                    return ManagerApplication.getApplication().getResources().getDrawable(R.drawable.bg_corners_solid_blue_c);

                }

            }
        }
        // A null bean gets the same blue background as the default branches.
        return ManagerApplication.getApplication().getResources().getDrawable(R.drawable.bg_corners_solid_blue_c);

    }
/**
 * Preferential price divided by 100 with integer division and no currency sign: 9950 gives "99". A
 * null or non-positive value gives "", exactly when showPreferentialPrice returns false.
 */
public static String getPic(TrainDetailBean trainDetailBean){
    if(trainDetailBean!=null){
        if(trainDetailBean.preferentialPrice!=null&&trainDetailBean.preferentialPrice>0){
            return ""+trainDetailBean.preferentialPrice/100;
        }else{

            return "";
        }
    }else{
        return "";
    }
}

    /**
     * coursePrice divided by 100 behind a "￥" sign: 12345 gives "￥123", dropping the remainder. A
     * null or non-positive price gives "".
     */
    public static String getPreferentialPrices(TrainDetailBean trainDetailBean){
        if(trainDetailBean!=null){
            if(trainDetailBean.coursePrice!=null&&trainDetailBean.coursePrice>0){

                return "￥"+trainDetailBean.coursePrice/100;
            }else{

                return "";
            }
        }else{
            return "";
        }
    }

    /**
     * Same as getPreferentialPrices but without the sign: 12345 gives "123".
     */
    public static String getPreferentialPricesX(TrainDetailBean trainDetailBean){
        if(trainDetailBean!=null){
            if(trainDetailBean.coursePrice!=null&&trainDetailBean.coursePrice>0){

                return ""+trainDetailBean.coursePrice/100;
            }else{

                return "";
            }
        }else{
            return "";
        }
    }
    /**
     * True exactly when getPic returns a non-empty string, so the preferential price and its text
     * appear together.
     */
    public static Boolean showPreferentialPrice(TrainDetailBean trainDetailBean){
        if(trainDetailBean!=null){
            if(trainDetailBean.preferentialPrice!=null&&trainDetailBean.preferentialPrice>0){

                return true;
            }else{

                return false;
            }
        }else{
            return false;
        }
    }
    /**
     * Appends the class-hour suffix to the chapter count. A null bean or a null count gives "".
     */
    public static String getChapCount(TrainDetailBean trainDetailBean){
        if(trainDetailBean!=null){
            if(trainDetailBean.getChapterCount()!=null){
                return trainDetailBean.getChapterCount()+"课时";
            }

        }
        return "";


    }
    /**
     * Appends the interested-people suffix to readCount. A null bean or a null count gives "".
     */
    public static String getreadCountC(TrainDetailBean trainDetailBean){
        if(trainDetailBean!=null){
            if(trainDetailBean.getReadCount()!=null){
                return trainDetailBean.getReadCount()+"位同仁有意向";
            }

        }
        return "";


    }


    /**
     * Builds a time label, then the start formatted yyyy.MM.dd, a dash, and the end formatted
     * MM.dd, so the end omits the year. Both timestamps are required. A ParseException is printed
     * and leaves the result as "".
     */
    public static String getTimeon(TrainDetailBean trainDetailBean){
        String hitstring="";
        if(trainDetailBean!=null){
            if(trainDetailBean.getCultivateStartDt()!=null&&trainDetailBean.getCultivateEndDt()!=null){
                try {
                    hitstring=" 时间："+TimeUntil.LongToString(trainDetailBean.
                            getCultivateStartDt(),"yyyy.MM.dd")+"-"+TimeUntil.LongToString(trainDetailBean.
                            getCultivateEndDt(),"MM.dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
        return hitstring;

    }
    /**
     * Instance form of the static getTimeon, reading this bean's own timestamps and producing the
     * same output.
     */
    public String getTimeon(){
        String hitstring="";
        if(getCultivateStartDt()!=null&&getCultivateEndDt()!=null){
            try {
                hitstring=" 时间："+TimeUntil.LongToString(getCultivateStartDt(),"yyyy.MM.dd")+"-"+TimeUntil.LongToString(getCultivateEndDt(),"MM.dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return hitstring;

    }
//分享数据
    @Bindable
    public String getShareTitle() {
        return shareTitle;
    }

    /**
     * Share setters, unlike most setters above, notify binding on every set.
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        notifyPropertyChanged(BR.shareTitle);
    }

    private String shareTitle;

    @Bindable
    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
        notifyPropertyChanged(BR.shareDesc);
    }

    private String shareDesc;

    @Bindable
    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
        notifyPropertyChanged(BR.sharePic);
    }

    private String sharePic;

    @Bindable
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        notifyPropertyChanged(BR.shareUrl);
    }

    private String shareUrl;

    /**
     * 判断师资力量是否显示
     */
    public static boolean getViewShow(TrainDetailBean trainDetailBean){
        // Returns true when there is no lecturer: a null bean, a null list or an empty list. It
        // returns false once the list holds at least one entry.
        if (trainDetailBean == null || trainDetailBean.courseLecturerList== null ||
                trainDetailBean.courseLecturerList.size() <= 0) {
            return true;
        }else{
            return false;
        }
    }
}
