/*
 * Holds a hotel's name, its room types and a pos flag, and each Room has the same name-and-flag
 * shape. setPos changes only its own object, so keeping a single hotel or room marked is up to the
 * caller, which must clear the others.
 */
package com.evribex.app.train.bean;

import java.util.List;

/**
 * A hotel offered with a training course, and its room types; pos marks the one picked on the
 * booking screen.
 */
public class Hotel {
    private String hotel_name;
    private List<Room> roomList;
    private boolean pos;

    public String getHotel_name() {
        return hotel_name;
    }

    public List<Room> getRoomList() {
        return roomList;
    }

    public boolean isPos() {
        return pos;
    }

    public void setPos(boolean pos) {
        this.pos = pos;
    }

    public static class Room {
        private String room_name;
        private boolean pos;

        public String getRoom_name() {
            return room_name;
        }

        public boolean isPos() {
            return pos;
        }

        public void setPos(boolean pos) {
            this.pos = pos;
        }
    }
}
