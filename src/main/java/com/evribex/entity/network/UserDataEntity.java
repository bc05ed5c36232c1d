/*
 * Holds a user session payload: a token, a nested UserEntity profile and three extra values
 * (relatedCompany, number, layerType). UserEntity mixes public fields with getters and setters, so
 * a value can be read directly or through its accessor, and both reach the same storage. Its
 * toString joins almost every field into one UserEntity{...} string. Nothing is validated or
 * derived; every accessor stores or returns its field as is.
 */
package com.evribex.entity.network;

public class UserDataEntity {

    /**
     * Defaults to false when never set, so an unset flag and an explicit false look the same to
     * callers.
     */
    private boolean relatedCompany ;

    // 限时答题层级完成人数（答题获得成就任务数）
    private int number ;
    //限时答题层级
    private String layerType ;

    /**
     * token and user start null and stay null until their setters run, so callers of getUser()
     * must check before reading any profile field.
     */
    private String token ;
    private UserEntity user ;

    /**
     * Leaves every field at its Java default: false for relatedCompany, 0 for number and null for
     * the three references.
     */
    public UserDataEntity() {
    }

    public boolean isRelatedCompany() {
        return relatedCompany;
    }

    public void setRelatedCompany(boolean relatedCompany) {
        this.relatedCompany = relatedCompany;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getLayerType() {
        return layerType;
    }

    public void setLayerType(String layerType) {
        this.layerType = layerType;
    }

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
     * Static nested class, so a profile can be created without an enclosing UserDataEntity. Most
     * fields are public and also have accessors. The twelve private ones (dynamic, attention,
     * fans, signature, courseSign, isAudit, hospitalLevelName, ident, province, city, district,
     * klnHospitalOpenFlag) are reachable only through their accessors.
     */
    public static class UserEntity{
        /**
         * The user id is kept as a string, unlike the long courseId on course entries.
         */
        public String id ;
        public String headPhoto ;
        public String nickName ;
        /**
         * userScore and the counters below are primitive ints, so a missing value reads as 0, not
         * null.
         */
        public int userScore ;
        public String fullName ;
        /**
         * age is a string, so a numeric comparison needs Integer.parseInt first, and that throws
         * on null or non-digit text.
         */
        public String age ;
        public String sex ;
        public String companyName ;//单位名称
        public String department ;
        public String duties ;
        public String email ;
        public String phone ;
        public String school ;
        public String address ;
        /**
         * An unset hosLevel reads 0, which is neither of the two coded values, so callers
         * branching on it need a default case.
         */
        public int hosLevel ;//1:非三甲;2:三甲
        public String sendAddr ;//快递地址
        public String docNo ;//执业医师证号
        public int noteCount ;//笔记数
        public int answerCount ;//回答数
        public int focusCount ;//关注数
        public int fansCount ;//粉丝数
        public String myWords ;//我的描述
        public String summary ;//我的简介
        /**
         * validate is an int flag, read through getValidate or directly, with no boolean view
         * provided.
         */
        public int validate ;//是否认证
        /**
         * roleType is a String here, whereas the ranking rows keep roleType as an int, so
         * comparing the two needs a conversion.
         */
        public String roleType;//角色类型
        /**
         * The int default 0 matches the first listed code, so a profile whose isFocus was never
         * set reads as not followed.
         */
        public int isFocus ;//是否关注(0:未关注 1:搜数的用户未登录不表示已关注,2:已关注)
        public String openId;
        /**
         * isAuth is the field behind isAuth() and setAuth(); it is separate from the public auth
         * field below.
         */
        public boolean isAuth ;
        public int level ;//用户等级
        private String dynamic ;//动态
        private String attention ;//关注
        private String fans ;//粉丝
        private String signature ;//个性签名
        /**
         * courseSign is a primitive int, so an unset value reads as 0.
         */
        private int courseSign ;//当前用户课程签备情况

        /**
         * Boxed Integer, so it can be null; unboxing getIsAudit() into an int without a null check
         * throws NullPointerException.
         */
        private Integer isAudit ;
        /**
         * auth has no accessor of its own, since setAuth() writes isAuth, so this field changes
         * only through direct assignment.
         */
        public boolean auth ;
        /**
         * integration is an int count with no bounds check, so any value passed to setIntegration
         * is stored as given.
         */
        public int integration ;//药学币数量

        /**
         * hospitalLevelName is a free-text string, kept apart from the coded int hosLevel; nothing
         * keeps the two in step.
         */
        private String hospitalLevelName ;//三甲名称
        //寻找枫叶卡显示
        private String ident ; //标示 RJK 执业药师 YHZ营养师 RTY老兵 空的话就是 YXS
        /**
         * province, city and district are separate strings with no combined accessor, so callers
         * join them themselves.
         */
        private String province ;
        private String city ;
        private String district ;
        //三氃：klnHospitalOpenFlag 1是否可以认领  2是否已经打开
        private Integer klnHospitalOpenFlag ;

        /**
         * Returns null when the flag was never set; unlike the int fields, an absent value stays
         * distinguishable from 0.
         */
        public Integer getKlnHospitalOpenFlag() {
            return klnHospitalOpenFlag;
        }

        public void setKlnHospitalOpenFlag(Integer klnHospitalOpenFlag) {
            this.klnHospitalOpenFlag = klnHospitalOpenFlag;
        }




        //授权标示，true 表示授权过，false 没有授权过

        public boolean isAuth() {
            // Reads isAuth, not auth, so the two booleans can hold different values.
            return isAuth;
        }

        /**
         * The parameter is named auth, but the value is assigned to isAuth; the public auth field
         * is left untouched.
         */
        public void setAuth(boolean auth) {
            isAuth = auth;
        }

        public int getIntegration() {
            return integration;
        }

        public void setIntegration(int integration) {
            this.integration = integration;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getDynamic() {
            return dynamic;
        }

        public void setDynamic(String dynamic) {
            this.dynamic = dynamic;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getCourseSign() {
            return courseSign;
        }

        public void setCourseSign(int courseSign) {
            this.courseSign = courseSign;
        }

        /**
         * May return null; compare with Integer.valueOf or check for null before unboxing.
         */
        public Integer getIsAudit() {
            return isAudit;
        }

        public void setIsAudit(Integer isAudit) {
            this.isAudit = isAudit;
        }

        public String getHospitalLevelName() {
            return hospitalLevelName;
        }

        public void setHospitalLevelName(String hospitalLevelName) {
            this.hospitalLevelName = hospitalLevelName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getIdent() {
            return ident;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        /**
         * password and the two invite-code fields are declared further down, after these
         * accessors; Java resolves field references inside method bodies whatever the declaration
         * order.
         */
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

        /**
         * Public, with the accessors above, and printed by toString like the other string fields.
         */
        public String password ;

        /**
         * Holds a code separate from inviteCode below; the two have independent accessors and both
         * appear in toString.
         */
        public String otherInviteCode ;//返回的amp;zb的码

        public String inviteCode ;//返回的邀请码

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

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

        /**
         * isFocus is set through this setter or directly; nothing checks that the value is one of
         * the listed codes.
         */
        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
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

        /**
         * Returns the raw int flag; any meaning beyond zero or non-zero is left to the caller.
         */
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
         * members is typed Object, so any value can be stored, and a caller reading getMembers()
         * must cast to whatever type was put in.
         */
        public void setMembers(Object members) {
            this.members = members;
        }

        public Object getMembers() {
            return members;
        }

        /**
         * Declared after its accessors; the placement does not affect behavior.
         */
        public Object members;

        /**
         * Builds one string field by field: strings are wrapped in single quotes, while numbers
         * and booleans are not. For example, nickName "Ann" with userScore 5 gives nickName='Ann',
         * userScore=5, and a null string prints as 'null'. members is appended through
         * String.valueOf, so null shows as null without quotes. klnHospitalOpenFlag is the only
         * field left out.
         */
        @Override
        public String toString() {
            return "UserEntity{" +
                    "id='" + id + '\'' +
                    ", headPhoto='" + headPhoto + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", userScore=" + userScore +
                    ", fullName='" + fullName + '\'' +
                    ", age='" + age + '\'' +
                    ", sex='" + sex + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", department='" + department + '\'' +
                    ", duties='" + duties + '\'' +
                    ", email='" + email + '\'' +
                    ", phone='" + phone + '\'' +
                    ", school='" + school + '\'' +
                    ", address='" + address + '\'' +
                    ", hosLevel=" + hosLevel +
                    ", sendAddr='" + sendAddr + '\'' +
                    ", docNo='" + docNo + '\'' +
                    ", noteCount=" + noteCount +
                    ", answerCount=" + answerCount +
                    ", focusCount=" + focusCount +
                    ", fansCount=" + fansCount +
                    ", myWords='" + myWords + '\'' +
                    ", summary='" + summary + '\'' +
                    ", validate=" + validate +
                    ", roleType='" + roleType + '\'' +
                    ", isFocus=" + isFocus +
                    ", members=" + members +
                    ", inviteCode='" + inviteCode + '\'' +
                    ", otherInviteCode='" + otherInviteCode + '\'' +
                    ", password='" + password + '\'' +
                    ", openId='" + openId + '\'' +
                    ", ident='" + ident + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", district='" + district + '\'' +
                    ", hospitalLevelName='" + hospitalLevelName + '\'' +
                    ", isAuth=" + isAuth +
                    ", level=" + level +
                    ", dynamic='" + dynamic + '\'' +
                    ", attention='" + attention + '\'' +
                    ", fans='" + fans + '\'' +
                    ", signature='" + signature + '\'' +
                    ", courseSign=" + courseSign +
                    ", isAudit=" + isAudit +
                    ", auth=" + auth +
                    ", integration=" + integration +
                    '}';
        }
    }
}
