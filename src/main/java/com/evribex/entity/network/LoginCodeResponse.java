/*
 * Models the login reply as three nested levels. LoginCodeResponse carries status, message and
 * data; data is a UserDataEntity pairing a token with a UserEntity; and UserEntity holds the
 * user's profile, counters, invite codes and role. Every class is a plain holder with getters and
 * setters and no logic. A caller therefore reaches the profile through getData().getUser() and
 * must check each step for null, because any level the reply omits stays null.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.io.Serializable;

/**
 * 登入
 */
public class LoginCodeResponse extends BaseResponseEntity implements Serializable {

    /**
     * Status is a String here, while MailCommentResponse and MailRemindResponse hold theirs as
     * int, so comparisons here must use the string form.
     */
    private String status;
    private String message;
    /**
     * Stays null until setData runs, and getData returns it as is.
     */
    private UserDataEntity data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserDataEntity getData() {
        return data;
    }

    /**
     * Static nested, so it can be created without an enclosing LoginCodeResponse instance.
     */
    public static class UserDataEntity {
        /**
         * Token and user are set independently; one may be present while the other is null.
         */
        private String token;
        private UserEntity user;

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public String getToken() {
            return token;
        }

        public UserEntity getUser() {
            return user;
        }

        /**
         * Also static, so it is created on its own without a UserDataEntity. Its fields fall back
         * to null or 0 when they are never set.
         */
        public static class UserEntity {

            private String id;
            private String headPhoto;
            private String nickName;
            /**
             * userScore and hosLevel are ints and read 0 when unset, so a 0 cannot be told apart
             * from a missing value.
             */
            private int userScore;
            private String fullName;
            /**
             * age and sex are Strings, kept as text with no parsing or range check.
             */
            private String age;
            private String sex;
            private String companyName;
            private String department;
            private String duties;
            private String email;
            private String phone;
            private String school;
            private String address;
            private int hosLevel;
            private String sendAddr;
            private String docNo;

            /**
             * Declared as Object, so its shape is left to whatever fills it; callers must check
             * its runtime type before casting.
             */
            private Object members;

            /**
             * An int flag, not a boolean; the class attaches no meaning to its values.
             */
            private int isFocus;
            /**
             * These four counters are stored as given; nothing here increments them or keeps them
             * non-negative.
             */
            private int noteCount;
            private int answerCount;
            private int focusCount;
            private int fansCount;
            private String summary;

            /**
             * inviteCode and otherInviteCode are two separate strings; no method links or compares
             * them.
             */
            private String inviteCode;
            private String otherInviteCode;
            private String password;
            /**
             * A String here, while MemberEntity and MyQuestionEntity hold roleType as int, so
             * matching roles across those types needs a conversion.
             */
            private String roleType;
            private String myWords;
            /**
             * An int that reads 0 until set; the class does not interpret it.
             */
            private int validate;

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getOtherInviteCode() {
                return otherInviteCode;
            }

            public void setOtherInviteCode(String otherInviteCode) {
                this.otherInviteCode = otherInviteCode;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }

            /**
             * The id is a String, as in LivingEntity and MemberEntity, so it is compared as text.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setHeadPhoto(String headPhoto) {
                this.headPhoto = headPhoto;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setUserScore(int userScore) {
                this.userScore = userScore;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setSex(String sex) {
                this.sex = sex;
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

            public void setEmail(String email) {
                this.email = email;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setHosLevel(int hosLevel) {
                this.hosLevel = hosLevel;
            }

            public void setSendAddr(String sendAddr) {
                this.sendAddr = sendAddr;
            }

            public void setDocNo(String docNo) {
                this.docNo = docNo;
            }

            public void setNoteCount(int noteCount) {
                this.noteCount = noteCount;
            }

            public void setAnswerCount(int answerCount) {
                this.answerCount = answerCount;
            }

            public void setFocusCount(int focusCount) {
                this.focusCount = focusCount;
            }

            public void setFansCount(int fansCount) {
                this.fansCount = fansCount;
            }

            public void setMyWords(String myWords) {
                this.myWords = myWords;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setValidate(int validate) {
                this.validate = validate;
            }

            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }

            public void setMembers(Object members) {
                this.members = members;
            }

            public String getId() {
                return id;
            }

            public String getHeadPhoto() {
                return headPhoto;
            }

            public String getNickName() {
                return nickName;
            }

            public int getUserScore() {
                return userScore;
            }

            public String getFullName() {
                return fullName;
            }

            public String getAge() {
                return age;
            }

            public String getSex() {
                return sex;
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

            public String getEmail() {
                return email;
            }

            public String getPhone() {
                return phone;
            }

            public String getSchool() {
                return school;
            }

            public String getAddress() {
                return address;
            }

            public int getHosLevel() {
                return hosLevel;
            }

            public String getSendAddr() {
                return sendAddr;
            }

            public String getDocNo() {
                return docNo;
            }

            public int getNoteCount() {
                return noteCount;
            }

            public int getAnswerCount() {
                return answerCount;
            }

            public int getFocusCount() {
                return focusCount;
            }

            public int getFansCount() {
                return fansCount;
            }

            public String getMyWords() {
                return myWords;
            }

            public String getSummary() {
                return summary;
            }

            public int getValidate() {
                return validate;
            }

            public String getRoleType() {
                return roleType;
            }

            public void setRoleType(String roleType) {
                this.roleType = roleType;
            }

            public int getIsFocus() {
                return isFocus;
            }

            /**
             * Returns the Object exactly as stored, with no cast or copy.
             */
            public Object getMembers() {
                return members;
            }
        }
    }
}
