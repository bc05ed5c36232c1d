/*
 * Holds a decoded ranking-list reply: four scalar fields (et, st, status, message) and a list of
 * per-person RangeDataEntity rows, each with profile text, a numeric integralCount and a roleType.
 * Every field is private and is reached only through a plain setter and getter. Whatever fills the
 * object must call the setters or write the fields reflectively, and readers get back exactly what
 * was stored. The class annotation names this same class as its corresponding response type.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

@CorrespondingResponseEntity(correspondingResponseClass = TodayRankingListResponse.class)
public class TodayRankingListResponse extends BaseResponseEntity implements Serializable{


    private long et;
    private String message;
    private long st;
    private int status;
    /**
     * Stays null until setData is called, so an absent list and an empty list stay
     * distinguishable, and code iterating getData() must check for null first.
     */
    private List<RangeDataEntity> data;


    public void setEt(long et) {
        this.et = et;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<RangeDataEntity> data) {
        this.data = data;
    }

    public long getEt() {
        return et;
    }

    public String getMessage() {
        return message;
    }

    public long getSt() {
        return st;
    }

    public int getStatus() {
        return status;
    }

    public List<RangeDataEntity> getData() {
        return data;
    }

    /**
     * Declared static so a row can be created without an enclosing TodayRankingListResponse, and
     * Serializable so rows can be serialized along with their parent's list.
     */
    public static class RangeDataEntity implements Serializable{

        private String companyName ;
        private String department ;
        private String duties ;
        private String headPhoto ;
        private String id ;
        /**
         * Primitive int, so a row whose count was never set reads as 0 rather than null; roleType
         * below behaves the same way.
         */
        private int integralCount ;
        private String lecHeadPhoto ;
        private String nickName ;
        private String pHeadPhoto ;
        private int roleType ;

        /**
         * Explicit no-argument constructor that only calls Object's constructor, leaving the eight
         * strings null and the two ints at 0.
         */
        public RangeDataEntity() {
            super();
        }


        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setDuties(String duties) {
            this.duties = duties;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegralCount(int integralCount) {
            this.integralCount = integralCount;
        }

        public void setLecHeadPhoto(String lecHeadPhoto) {
            this.lecHeadPhoto = lecHeadPhoto;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * The property name from this accessor pair is PHeadPhoto while the field is pHeadPhoto,
         * so code matching names by case must account for the capital P.
         */
        public void setPHeadPhoto(String pHeadPhoto) {
            this.pHeadPhoto = pHeadPhoto;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDepartment() {
            return department;
        }

        public String getDuties() {
            return duties;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getId() {
            return id;
        }

        public int getIntegralCount() {
            return integralCount;
        }

        public String getLecHeadPhoto() {
            return lecHeadPhoto;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPHeadPhoto() {
            return pHeadPhoto;
        }

        public int getRoleType() {
            return roleType;
        }
    }
}
