/*
 * Carries one int province, set either by the public constructor or through Builder; for example,
 * new Builder().province(5).build() yields province 5.
 */
package com.evribex.entity.network;

public class CityRequest {

    /**
     * province : 11
     */

    private int province;

    /**
     * Private, so Builder is the only way to reach it; it copies the builder's value through
     * setProvince.
     */
    private CityRequest(Builder builder) {
        setProvince(builder.province);
    }


    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public CityRequest(int province) {
        this.province = province;
    }

    public static final class Builder {
        private int province;

        public Builder() {
        }

        public Builder province(int val) {
            province = val;
            return this;
        }

        public CityRequest build() {
            return new CityRequest(this);
        }
    }
}
