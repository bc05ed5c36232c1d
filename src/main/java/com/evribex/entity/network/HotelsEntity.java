/*
 * Holds one hotel record linked to a course by courseId, with its id, name, creation time as text,
 * a sign flag and its rooms. Implementing Serializable lets it pass through Java serialization.
 * That also needs the rooms list and each element in it to be serializable.
 */
package com.evribex.entity.network;

import java.io.Serializable;
import java.util.List;

public class HotelsEntity implements Serializable{

    private int courseId;
    private String createDt;
    private String hotelName;
    private int id;
    private boolean sign;
    /**
     * Null until setRooms runs; the getter hands back the same list.
     */
    private List<HotelsRoomEntity> rooms;

    public boolean isSign() {
        return sign;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public List<HotelsRoomEntity> getRooms() {
        return rooms;
    }

    public void setRooms(List<HotelsRoomEntity> rooms) {
        this.rooms = rooms;
    }
}
