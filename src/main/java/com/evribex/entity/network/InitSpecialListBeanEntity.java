/*
 * Holds one list item with an id, name, introduce text, picUrl and a skip target given by skipId
 * and skipType. Three static helpers read only skipType and turn it into a label or a text color,
 * fetching each color through ResourcesUtil on every call. The boolean type field plays no part in
 * them.
 */
package com.evribex.entity.network;

import android.databinding.BaseObservable;

import com.evribex.app.R;
import com.evribex.util.ResourcesUtil;

public class InitSpecialListBeanEntity extends BaseObservable {

    private int id;
    private String introduce;
    private String name;
    private String picUrl;
    private String skipId;
    private int skipType;

    private boolean type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSkipId() {
        return skipId;
    }

    public void setSkipId(String skipId) {
        this.skipId = skipId;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    /**
     * 获取类型文本
     */
    public static String getTypeText(InitSpecialListBeanEntity beanEntity) {
        // skipType 1 gives the first label and 2 gives the second. Any other value, including 0
        // when skipType was never set, falls back to the first label. A null argument throws
        // NullPointerException.
        if (beanEntity.getSkipType() == 1) {
            return "访问";
        } else if (beanEntity.getSkipType() == 2) {
            return "报到";
        }
        return "访问";
    }

    /**
     * 获取类型字体的颜色
     */
    public static int getTypeTextColor(InitSpecialListBeanEntity beanEntity) {
        // Same branching as getTypeText: 1 and any unknown value map to the bluxx color, and 2
        // maps to radxx.
        if (beanEntity.getSkipType() == 1) {
            return ResourcesUtil.getColor(R.color.face_to_face_bluxx);
        } else if (beanEntity.getSkipType() == 2) {
            return ResourcesUtil.getColor(R.color.face_to_face_radxx);
        }
        return ResourcesUtil.getColor(R.color.face_to_face_bluxx);
    }

    /**
     * 获取报到-访问的另一种颜色
     */
    public static int getTypeTextColorx(InitSpecialListBeanEntity beanEntity) {
        if (beanEntity.getSkipType() == 1) {
            return ResourcesUtil.getColor(R.color.face_to_face_tx_blu);
        } else if (beanEntity.getSkipType() == 2) {
            return ResourcesUtil.getColor(R.color.face_to_face_tx_fw);
        }
        // Unlike the other two helpers, an unknown skipType here shares the color of 2 (tx_fw),
        // not that of 1.
        return ResourcesUtil.getColor(R.color.face_to_face_tx_fw);
    }
}
