/*
 * Plain record of four user strings with getters and setters, whose equality depends only on
 * easemobusername.
 */
package com.evribex.entity.local;

public class EasemobUser {

    private String easemobusername;
    private String zhixiangusername;
    private String zhixiangnickname;
    private String headimage;

    public EasemobUser() {
    }

    public String getEasemobusername() {
        return easemobusername;
    }

    public void setEasemobusername(String easemobusername) {
        this.easemobusername = easemobusername;
    }

    public String getZhixiangusername() {
        return zhixiangusername;
    }

    public void setZhixiangusername(String zhixiangusername) {
        this.zhixiangusername = zhixiangusername;
    }

    public String getZhixiangnickname() {
        return zhixiangnickname;
    }

    public void setZhixiangnickname(String zhixiangnickname) {
        this.zhixiangnickname = zhixiangnickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    /**
     * Two objects are equal when they are the same instance, or when this one's easemobusername is
     * non-null and equals the other's. Example: two objects both named "x" are equal. An instance
     * whose name is null equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof EasemobUser && (this.easemobusername != null && this.easemobusername
            .equals(((EasemobUser) obj).getEasemobusername()));
    }
}
