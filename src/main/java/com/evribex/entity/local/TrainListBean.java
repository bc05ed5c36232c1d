/*
 * Models one course or training class in a list as an observable bean, with static helpers that
 * layouts call to turn its raw fields into labels, colors and drawables. Course kind and state are
 * carried in two forms side by side. One form is int ids limited by the CourseType and CourseState
 * @IntDef annotations, used by the deprecated id-based helpers. The other is the string codes
 * courseType and payStatus: "1" and "2" select the course kind, and "1" to "3" select the payment
 * stage. Only some getters are @Bindable with notifying setters. The helpers that take a bean read
 * its fields directly and need it non-null.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;

import com.evribex.app.BR;
import com.evribex.app.R;
import com.evribex.util.ResourcesUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TrainListBean extends BaseObservable {

    protected String courseName;
    protected String courseType;
    /**
     * Numeric kind, meant to hold COURSE_TYPE_COURSE or COURSE_TYPE_TRAIN; it is separate from the
     * string courseType that the bean-based helpers read.
     */
    protected int courseTypeId;
    /**
     * coursePrice is a bindable float, while price further down is a plain int; no code here
     * converts between the two.
     */
    protected float coursePrice;

    protected String timeStr;
    protected String address;

    protected int courseCount;
    protected int watchCount;
    protected int readCount;

    protected String courseState;
    /**
     * Numeric state among the COURSE_STATE_* values; getCourseStateById labels it, while
     * getMineStateString works from payStatus instead.
     */
    protected int courseStateId;

    /**
     * String code compared with "1", "2" and "3" by getMineStateString and getMineStateColor; any
     * other value, including null, gives the empty label or the -1 color.
     */
    protected String payStatus;

    protected int courseId;
    protected String id;
    protected String imageUrl;
    protected String title;
    protected String city;

    protected String picUrl;

    protected String courseAbstract;
    protected int clickCount;

    protected int price;
    /**
     * sumHour and studyHour supply the "studyHour/sumHour" progress text that getMineStateString
     * builds for courseType "1".
     */
    protected int sumHour;
    protected int signUpId;
    protected String startDt;
    protected String endDt;
    protected int studyHour;


    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public int getStudyHour() {
        return studyHour;
    }

    public void setStudyHour(int studyHour) {
        this.studyHour = studyHour;
    }

    @CourseType
    public static final int COURSE_TYPE_COURSE = 1;//精品课程
    public static final int COURSE_TYPE_TRAIN = 2;//培训班

    /**
     * SOURCE retention drops the annotation at compile time, so it only drives lint checks.
     * Another int still compiles and runs, and getCourseTypeById sends it to its default branch.
     */
    @IntDef({COURSE_TYPE_COURSE, COURSE_TYPE_TRAIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CourseType {

    }

    /**
     * As with the type constants, the annotation marks only the first value; the six constants 1
     * to 6 are the allowed CourseState values.
     */
    @CourseState
    public static final int COURSE_STATE_NONE = 1;//立即报名
    public static final int COURSE_STATE_UNPAY = 2;//待支付
    public static final int COURSE_STATE_ENROLL = 3;//已报名
    public static final int COURSE_STATE_END = 4;//已结束
    public static final int COURSE_STATE_WATCH = 5;//学习
    public static final int COURSE_STATE_FILL = 6;//已满额

    /**
     * A lint-only constraint on getCourseStateId and setCourseStateId; at runtime any int is
     * accepted, and getCourseStateById maps unknown ones to the default sign-up label.
     */
    @IntDef({COURSE_STATE_NONE, COURSE_STATE_UNPAY, COURSE_STATE_ENROLL, COURSE_STATE_END, COURSE_STATE_WATCH, COURSE_STATE_FILL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CourseState {

    }

    public String getCourseAbstract() {
        return courseAbstract;
    }

    public void setCourseAbstract(String courseAbstract) {
        this.courseAbstract = courseAbstract;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSumHour() {
        return sumHour;
    }

    public void setSumHour(int sumHour) {
        this.sumHour = sumHour;
    }

    public int getSignUpId() {
        return signUpId;
    }

    public void setSignUpId(int signUpId) {
        this.signUpId = signUpId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    @Bindable
    @CourseType
    public int getCourseTypeId() {
        return courseTypeId;
    }

    /**
     * The annotation only informs lint; the setter stores any int and notifies through
     * BR.courseTypeId.
     */
    public void setCourseTypeId(@TrainListBean.CourseType int courseTypeId) {
        this.courseTypeId = courseTypeId;
        notifyPropertyChanged(BR.courseTypeId);
    }

    @Bindable
    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
        notifyPropertyChanged(BR.courseType);
    }

    @Bindable
    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
        notifyPropertyChanged(BR.timeStr);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    @CourseState
    public int getCourseStateId() {
        return courseStateId;
    }

    public void setCourseStateId(@TrainListBean.CourseState int courseStateId) {
        this.courseStateId = courseStateId;
        notifyPropertyChanged(BR.courseStateId);
    }

    @Bindable
    public String getCourseState() {
        return courseState;
    }

    public void setCourseState(String courseState) {
        this.courseState = courseState;
        notifyPropertyChanged(BR.courseState);
    }

    @Bindable
    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
        notifyPropertyChanged(BR.courseCount);
    }

    @Bindable
    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
        notifyPropertyChanged(BR.watchCount);
    }

    @Bindable
    public float getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(float coursePrice) {
        this.coursePrice = coursePrice;
        notifyPropertyChanged(BR.coursePrice);
    }

    @Bindable
    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
        notifyPropertyChanged(BR.readCount);
    }

    /**
     * Maps the numeric kind to a label: 1 gives the premium-course label, 2 the training-class
     * label, and any other number the unknown label.
     */
    @Deprecated
    public static String getCourseTypeById(@TrainListBean.CourseType final int courseTypeId) {
        String courseTypeName;
        switch (courseTypeId) {
            case TrainListBean.COURSE_TYPE_COURSE:
                courseTypeName = "精品课";
                break;
            case TrainListBean.COURSE_TYPE_TRAIN:
                courseTypeName = "培训班";
                break;
            default:
                courseTypeName = "未知";
                break;
        }
        return courseTypeName;
    }


    /**
     * Reads the string courseType, not courseTypeId: "1" gives the premium-course label, "2" the
     * training-course label, and anything else, including null, gives "".
     */
    public static String getCourseTepy(TrainListBean trainMainListBean) {
        String courseTypeName = "";
        if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("1")) {
            courseTypeName = "精品课";
        } else if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("2")) {
            courseTypeName = "培训课";
        }
        return courseTypeName;
    }

    /**
     * Picks the tag text color from courseType: "1" is light blue, "2" is yellow, and any other
     * value or null falls to text_red.
     */
    public static int getCourseTepyColor(TrainListBean trainMainListBean) {
        int color = 0;
        if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("1")) {
            color = ResourcesUtil.getColor(R.color.light_blue_color);
        } else if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("2")) {
            color = ResourcesUtil.getColor(R.color.yellow);
        } else {
            color = ResourcesUtil.getColor(R.color.text_red);
        }
        return color;
    }

    /**
     * Returns the bordered background that goes with the tag: a blue outline for "1", and a yellow
     * outline for "2" and for every other value.
     */
    public static Drawable getCourseTepyColorr(TrainListBean trainMainListBean) {
        Drawable drawable = null;
        if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("1")) {
            drawable = ResourcesUtil.getDrawable(R.drawable.stroke_corners_blue);
        } else if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("2")) {
            drawable = ResourcesUtil.getDrawable(R.drawable.stroke_corners_yellow);
        } else {
            drawable = ResourcesUtil.getDrawable(R.drawable.stroke_corners_yellow);
        }
        return drawable;
    }

    /**
     * Unmatched ids, including COURSE_STATE_NONE, fall to the default sign-up label; only
     * COURSE_STATE_WATCH uses the two counts.
     */
    @Deprecated
    public static String getCourseStateById(@TrainListBean.CourseState final int courseStateId, int watchCount, int courseCount) {
        String courseTypeName;
        switch (courseStateId) {
            case TrainListBean.COURSE_STATE_UNPAY:
                courseTypeName = "待支付";
                break;
            case TrainListBean.COURSE_STATE_END:
                courseTypeName = "已结束";
                break;
            case TrainListBean.COURSE_STATE_ENROLL:
                courseTypeName = "已报名";
                break;
            case TrainListBean.COURSE_STATE_WATCH:
                // Progress text is the study label, a space, the watched count, a slash and the
                // total, so watchCount 3 and courseCount 10 give "学习 3/10".
                courseTypeName = "学习" + " " + watchCount + "/" + courseCount;
                break;
            case TrainListBean.COURSE_STATE_FILL:
                courseTypeName = "已满额";
                break;
            default:
                courseTypeName = "立即报名";
                break;
        }
        return courseTypeName;
    }

    /**
     * A two-level lookup: courseType picks the kind, then payStatus picks the stage. For
     * courseType "1", "1" is pending payment, "2" is study progress and "3" is ended. For "2", "1"
     * is pending payment, "2" is enrolled and "3" is ended. Any other combination returns "".
     */
    public static String getMineStateString(TrainListBean trainMainListBean) {

        String str = "";
        if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("1")) {
            if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("1")) {
                str = "待支付";
            } else if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("2")) {
                // Progress comes from studyHour and sumHour, so 4 and 12 produce "学习 4/12".
                str = "学习 " + trainMainListBean.studyHour + "/" + trainMainListBean.sumHour;
            } else if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("3")) {
                str = "已结束";
            }
        } else if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("2")) {
            if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("1")) {
                str = "待支付";
            } else if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("2")) {
                str = "已报名";
            } else if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("3")) {
                str = "已结束";
            }
        }
        return str;
    }

    /**
     * Follows the same courseType and payStatus branches as getMineStateString, so label and color
     * agree. Pending is red, active is light blue and ended is grey_9 for both course kinds.
     */
    @ColorInt
    public static int getMineStateColor(TrainListBean trainMainListBean) {
        // -1 is returned when no branch matches; as an ARGB int it is 0xFFFFFFFF, opaque white.
        int color = -1;
        if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("1")) {
            if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("1")) {
                color = ResourcesUtil.getColor(R.color.text_red);
            } else if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("2")) {
                color = ResourcesUtil.getColor(R.color.light_blue_color);
            } else if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("3")) {
                color = ResourcesUtil.getColor(R.color.grey_9);
            }
        } else if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("2")) {
            if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("1")) {
                color = ResourcesUtil.getColor(R.color.text_red);
            } else if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("2")) {
                color = ResourcesUtil.getColor(R.color.light_blue_color);
            } else if (trainMainListBean.payStatus != null && trainMainListBean.payStatus.equals("3")) {
                color = ResourcesUtil.getColor(R.color.grey_9);
            }
        }
        return color;
    }

    /**
     * Builds the subtitle only for training classes; courseType "1" and any other value give "".
     * For "2", the date range comes first and the city is appended when non-empty.
     */
    public static String getTextViewX(TrainListBean trainMainListBean) {
        String text = "";
        if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("1")) {
            text = "";
        } else if (trainMainListBean.courseType != null && trainMainListBean.courseType.equals("2")) {
            text = "";
            // Both dates must be non-null and non-empty; if either is missing, the text starts
            // empty and may end up holding only the city.
            if (trainMainListBean.startDt != null && trainMainListBean.endDt != null && !trainMainListBean.startDt.equals("") && !trainMainListBean.endDt.equals("")) {
                String[] startDt = trainMainListBean.getStartDt().split("-");
                String[] endDt = trainMainListBean.getEndDt().split("-");
                // Each date is split on "-" and its second and third parts are used, so values of
                // the form Y-M-D become "M.D-M.D " with a trailing space before the city. A date
                // with fewer than three parts throws ArrayIndexOutOfBoundsException here.
                text = startDt[1] + "." + startDt[2] + "-" + endDt[1] + "." + endDt[2] + " ";
            }
            if (trainMainListBean.city != null && !trainMainListBean.city.equals("")) {
                text = text + trainMainListBean.city;
            }
        }
        return text;
    }

}
