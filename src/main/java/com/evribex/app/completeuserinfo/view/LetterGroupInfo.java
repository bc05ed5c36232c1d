/*
 * A plain holder that pairs a letter string with a count. Both values are set through setters, and
 * nothing in the class checks them.
 */
package com.evribex.app.completeuserinfo.view;

/**
 * 按首字母分组：字母与该组的条数
 */
public class LetterGroupInfo {
    private String brand_AZ;
    private int count;

    public String getBrand_AZ() {
        return brand_AZ;
    }

    public void setBrand_AZ(String brand_AZ) {
        this.brand_AZ = brand_AZ;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
