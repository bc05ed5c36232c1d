/*
 * Holds one course entry of the training home lists, with static helpers that derive its display
 * text and color. courseType "2" marks a training class, which gets date-range and city text;
 * other types show an interest count or an hours-and-price label. payStatus decides between a
 * stage label and the price. Prices are shown after integer division by 100. Every helper takes
 * the bean as an argument and dereferences it without a null check.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;

import com.evribex.app.R;
import com.evribex.util.ResourcesUtil;

public class TrainMainListBean extends BaseObservable {
    private String courseName;
    private String courseType;
    private String picUrl;
    private int studyHour;//已学多少课时
    private String courseAbstract;
    private int clickCount;
    private String city;
    private long price;
    private String startDt;
    private String endDt;
    private int sumHour;
    private long courseId;
    private String payStatus;//0课时/元；1待支付；2已报名；3已结束
    /**
     * Read and written only through isTag and setTag; no helper here consults it.
     */
    private boolean tag;

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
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

    public int getStudyHour() {
        return studyHour;
    }

    public void setStudyHour(int studyHour) {
        this.studyHour = studyHour;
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

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public int getSumHour() {
        return sumHour;
    }

    public void setSumHour(int sumHour) {
        this.sumHour = sumHour;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * For courseType "2" with both dates set, returns "M.D-M.D", a tab, then the city; if a date
     * is missing it returns "". Other types show the click count with the interest suffix when it
     * is above zero, so 12 gives "12位同仁有意向" and 0 gives "".
     */
    public static String getPay_PriVoid(TrainMainListBean trainMainListBean) {
        String text = "";
        if (trainMainListBean.getCourseType() != null && trainMainListBean.getCourseType().equals("2")) {
            if (trainMainListBean.getStartDt() != null && !trainMainListBean.getStartDt().equals("") && trainMainListBean.getEndDt() != null && !trainMainListBean.getEndDt().equals("")) {
                String[] startDt = trainMainListBean.getStartDt().split("-");
                String[] endDt = trainMainListBean.getEndDt().split("-");
                text = startDt[1] + "." + startDt[2] + "-" + endDt[1] + "." + endDt[2] + "\t" + trainMainListBean.getCity();
            }
        } else if (trainMainListBean.getClickCount() > 0) {
            text = trainMainListBean.getClickCount() + "位同仁有意向";
        }
        return text;
    }

    public static String getPay_PriVoids(TrainMainListBean trainMainListBean) {
        String text = "";
        // Stage labels come first: "1" is pending payment, "2" is enrolled and "3" is ended. Only
        // "0" shows a price, and any other value or null yields "".
        if (trainMainListBean.getPayStatus() != null && trainMainListBean.getPayStatus().equals("1")) {
            text = "待支付";
        } else if (trainMainListBean.getPayStatus() != null && trainMainListBean.getPayStatus().equals("2")) {
            text = "已报名";
        } else if (trainMainListBean.getPayStatus() != null && trainMainListBean.getPayStatus().equals("3")) {
            text = "已结束";
        } else if (trainMainListBean.getPayStatus() != null && trainMainListBean.getPayStatus().equals("0")) {
            if (J_P_Void(trainMainListBean)) {
                // Training classes show only the price, so 19900 gives "￥199". The division is on
                // longs, so 19950 also shows 199.
                text = "￥" + trainMainListBean.getPrice() / 100;
            } else {
                // Other types put the total hours first: sumHour 8 and price 19900 give
                // "8课时/￥199".
                text = trainMainListBean.getSumHour() + "课时/￥" + trainMainListBean.getPrice() / 100;
            }
        }
        return text;
    }

    /**
     * Only payStatus "1" (actionsheet_red) and "3" (home_menu_text_normal_color) change the color.
     * "2", "0", null and anything else all use category_tab_highlight_text_dark.
     */
    public static int getPay_PriVoidsColor(TrainMainListBean trainMainListBean) {

        int color;
        if (trainMainListBean.getPayStatus() != null && trainMainListBean.getPayStatus().equals("1")) {
            color = ResourcesUtil.getColor(R.color.actionsheet_red);
        } else if (trainMainListBean.getPayStatus() != null && trainMainListBean.getPayStatus().equals("2")) {
            color = ResourcesUtil.getColor(R.color.category_tab_highlight_text_dark);
        } else if (trainMainListBean.getPayStatus() != null && trainMainListBean.getPayStatus().equals("3")) {
            color = ResourcesUtil.getColor(R.color.home_menu_text_normal_color);
        } else if (trainMainListBean.getPayStatus() != null && trainMainListBean.getPayStatus().equals("0")) {
            color = ResourcesUtil.getColor(R.color.category_tab_highlight_text_dark);
        } else {
            color = ResourcesUtil.getColor(R.color.category_tab_highlight_text_dark);
        }
        return color;
    }

    /**
     * True only for courseType "2"; getPay_PriVoids uses it to choose between the bare price and
     * the hours-plus-price label.
     */
    public static boolean J_P_Void(TrainMainListBean trainMainListBean) {
        return trainMainListBean.getCourseType() != null && trainMainListBean.getCourseType().equals("2");
    }

    /**
     * Date text for training classes only; other types give "". Falls back in order: both dates
     * give "M.D-M.D", a start date alone gives its "M.D", an end date alone gives its "M.D", and
     * neither gives "".
     */
    public static String gettime(TrainMainListBean trainMainListBean) {
        String time = "";
        if (trainMainListBean.getCourseType() != null && trainMainListBean.getCourseType().equals("2")) {
            if (trainMainListBean.getStartDt() != null && !trainMainListBean.getStartDt().equals("") && trainMainListBean.getEndDt() != null && !trainMainListBean.getEndDt().equals("")) {
                String[] startDt = trainMainListBean.getStartDt().split("-");
                String[] endDt = trainMainListBean.getEndDt().split("-");
                // Each date must split on "-" into at least three parts, since the month and day
                // are read from indexes 1 and 2.
                time = startDt[1] + "." + startDt[2] + "-" + endDt[1] + "." + endDt[2];
            } else if (trainMainListBean.getStartDt() != null && !trainMainListBean.getStartDt().equals("")) {
                String[] startDt = trainMainListBean.getStartDt().split("-");
                time = startDt[1] + "." + startDt[2];
            } else if (trainMainListBean.getEndDt() != null && !trainMainListBean.getEndDt().equals("")) {
                String[] endDt = trainMainListBean.getEndDt().split("-");
                time = endDt[1] + "." + endDt[2];
            }
        }
        return time;
    }

    /**
     * For courseType "2", a non-empty city loses its last character, so a three-character name
     * becomes its first two. An empty city stays "", and a null city is returned as null. Other
     * types return "".
     */
    public static String getAddress(TrainMainListBean trainMainListBean) {
        String address = "";
        if (trainMainListBean.getCourseType() != null && trainMainListBean.getCourseType().equals("2")) {
            if (trainMainListBean.getCity() != null && !trainMainListBean.getCity().equals("")) {
                address = trainMainListBean.getCity().substring(0, trainMainListBean.getCity().length() - 1);
            } else {
                address = trainMainListBean.getCity();
            }
        }
        return address;
    }

}
