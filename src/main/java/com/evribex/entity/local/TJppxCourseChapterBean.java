/*
 * Models one course chapter as an observable data-binding bean. Every setter stores its value and
 * calls notifyPropertyChanged with the matching generated BR id, so bound views refresh on each
 * change. Two static helpers turn a chapter into HTML-coloured text for its duration and its
 * title. They pick the colour from valid first and checked second. A null chapter gives the
 * placeholder text in both helpers.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Html;

import com.evribex.app.BR;

public class TJppxCourseChapterBean extends BaseObservable {
    private long id;
    private long courseId;
    private String chapterName;
    private String timeLong;
    private int  sortValue;

    @Bindable
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
        notifyPropertyChanged(BR.courseId);
    }

    @Bindable
    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
        notifyPropertyChanged(BR.chapterName);
    }

    @Bindable
    public String getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
        notifyPropertyChanged(BR.timeLong);
    }

    @Bindable
    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
        notifyPropertyChanged(BR.sortValue);
    }

    @Bindable
    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
        notifyPropertyChanged(BR.video);
    }

    private String video;

    @Bindable
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        // The generated id is BR.checked, derived from the isChecked getter name rather than from
        // the field name.
        notifyPropertyChanged(BR.checked);
    }

    private boolean isChecked;

    @Bindable
    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
        notifyPropertyChanged(BR.pay);
    }

    private boolean isPay;

    @Bindable
    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
        notifyPropertyChanged(BR.valid);
    }

    /**
     * Chapters start valid, so a new bean shows its duration until setValid(false) is called.
     */
    private boolean valid=true;

    /**
     * A checked valid chapter uses the first colour and an unchecked valid one grey. An invalid
     * chapter does not show its duration at all: it shows the placeholder text in the third
     * colour, exactly as a null bean does.
     */
    public static CharSequence getTimeString(TJppxCourseChapterBean bean){
        if(bean !=null){
            if(bean.isValid()){
                if(bean.isChecked()){
                    return Html.fromHtml("<font color=\"#027cfa\">"+bean.getTimeLong()+"</font>");
                }else{
                    return Html.fromHtml("<font color=\"#999999\">"+bean.getTimeLong()+"</font>");
                }
            }else{
                return Html.fromHtml("<font color=\"#9fcdfd\">未上传</font>");
            }
        }else{
            return Html.fromHtml("<font color=\"#9fcdfd\">未上传</font>");
        }
    }

    /**
     * Like getTimeString, a null bean shows the fixed "未上传" placeholder text.
     */
    public static CharSequence getTitleString(TJppxCourseChapterBean bean){
        // Unlike getTimeString, an invalid chapter still shows its own name, only recoloured.
        if(bean !=null){
            if(bean.isValid()){
                if(bean.isChecked()){
                    return Html.fromHtml("<font color=\"#027cfa\">"+bean.getChapterName()+"</font>");
                }else{
                    return Html.fromHtml("<font color=\"#999999\">"+bean.getChapterName()+"</font>");
                }
            }else{
                return Html.fromHtml("<font color=\"#9fcdfd\">"+bean.getChapterName()+"</font>");
            }
        }else{
            return Html.fromHtml("<font color=\"#9fcdfd\">未上传</font>");
        }
    }

}
