/*
 * Represents one catalogue entry of a course with an observable check flag. Only setCheck notifies
 * binding; the other setters just store their values. The static helpers read check, studystate
 * and video to choose the entry's colours and its duration text. They dereference the bean without
 * a null test, so callers must pass a non-null entry.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.evribex.app.BR;
import com.evribex.app.R;
import com.evribex.util.ResourcesUtil;

public class TrainDetailCourseMLList extends BaseObservable {

    @Bindable
    public boolean  isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        notifyPropertyChanged(BR.check);

    }

    private boolean check;

    @Bindable
    public String getTime_long() {
        return time_long;
    }

    public void setTime_long(String time_long) {
        this.time_long = time_long;

    }

    private String time_long;

    @Bindable
    public String getStudystate() {
        return studystate;
    }

    public void setStudystate(String studystate) {
        this.studystate = studystate;

    }

    private String studystate;

    @Bindable
    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {

        this.chapter_name = chapter_name;
    }

    private String chapter_name;

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;

    }

    private int id;

    @Bindable
    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;

    }

    private String video;


    /**
     * Checked takes priority over study state and gives light blue. Otherwise a studystate equal
     * to Tags ("0") gives black from the SDK colours, and anything else, including null, gives
     * grey.
     */
    public static int getTextColors(TrainDetailCourseMLList bean){
        if (bean.isCheck()) {
            return ResourcesUtil.getColor(R.color.light_blue_color);
        } else if (bean.getStudystate() != null && bean.getStudystate().equals(Tags)) {
            return ResourcesUtil.getColor(com.drasarel.sdk.R.color.black);
        } else {
            return ResourcesUtil.getColor(R.color.grey_9);
        }

    }
    public static String getMMText(TrainDetailCourseMLList trainDetailCourseMLList){
        String mmtext;
        // An entry whose video is null or empty shows the placeholder text instead of its
        // time_long.
        if ((trainDetailCourseMLList.video == null || trainDetailCourseMLList.video.equals(""))) {
            mmtext="待上传";
        }else{
            mmtext=trainDetailCourseMLList.time_long;
        }
            return mmtext;
    }
    //根据checkbox结果去设置颜色
public static int getMMTextColor(TrainDetailCourseMLList trainDetailCourseMLList){

    // Same priority as getTextColors, but keyed on video: checked first, then grey for an entry
    // with a video, and dark blue for one without. Dark blue pairs with getMMText's placeholder.
    int color=0;
    if (trainDetailCourseMLList.isCheck()) {
        color= ResourcesUtil.getColor(R.color.light_blue_color);
    } else if ((trainDetailCourseMLList.getVideo() != null && !trainDetailCourseMLList.getVideo().equals(""))) {
        color= ResourcesUtil.getColor(R.color.grey_9);
    } else {
        color= ResourcesUtil.getColor(R.color.dark_blue_color);
    }
    return color;

}

    /**
     * Study-state code that getTextColors compares against studystate.
     */
    public static final String Tags="0";
}
