/*
 * Carries a sign-up order as one data object: the outer class only wraps it, while OrderInfoEntity
 * holds the trainee's details and the chosen hotel and room. Only realName and userPhone have
 * setters; every other field is read-only once filled. Those setters do not call notify, so a view
 * bound to the entity does not refresh by itself when they run.
 */
package com.evribex.entity.network;

import android.databinding.BaseObservable;

/**
 * A training sign-up order as the enrol and hotel screens hand it on: the trainee's details,
 * bound by activity_train_enroll, and the hotel and room booked.
 */
public class OrderInfoRequest {
    private OrderInfoEntity data;

    public OrderInfoEntity getData() {
        return data;
    }

    public static class OrderInfoEntity extends BaseObservable {
        private String realName;
        private String userPhone;
        private String hospital;
        private String department;
        private String duty;
        private String address;
        private String hotelRemark;
        /**
         * Boxed, so null means no hotel or room was set; unboxing either one to int throws
         * NullPointerException.
         */
        private Integer hotelId;
        private Integer room;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDepartment() {
            return department;
        }

        public String getDuty() {
            return duty;
        }

        public String getAddress() {
            return address;
        }

        public String getHotelRemark() {
            return hotelRemark;
        }

        public Integer getHotelId() {
            return hotelId;
        }

        public Integer getRoom() {
            return room;
        }
    }
}
