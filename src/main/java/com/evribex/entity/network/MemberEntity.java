/*
 * Holds one team member's profile: id, nickName, headPhoto, company, department, duties and an int
 * roleType, each behind a getter and setter with no logic.
 */
package com.evribex.entity.network;

/**
 * Describe: 团队成员
 */
public class MemberEntity {

    private String companyName;
    private String department;
    private String duties;
    private String headPhoto;
    /**
     * The id is a String, so members are matched by text comparison.
     */
    private String id;
    private String nickName;
    /**
     * Stored as an int that reads 0 when unset, while LoginCodeResponse keeps its user's roleType
     * as a String.
     */
    private int roleType;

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

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getNickName() {
        return nickName;
    }

    public int getRoleType() {
        return roleType;
    }
}
