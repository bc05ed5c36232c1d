/*
 * Read-only header row of the meeting list: a company's name and picture address, and an update
 * flag.
 */
package com.evribex.entity.network;

/**
 * One company of the meeting list: its name, its picture and whether it has something new.
 */
public class MeetingTitleEntity {
    private String companyName;
    private String companyPic;
    /**
     * Primitive, so a reply that omits it reads as false.
     */
    private boolean update;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPic() {
        return companyPic;
    }

    public boolean isUpdate() {
        return update;
    }
}
