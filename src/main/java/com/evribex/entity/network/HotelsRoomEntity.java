/*
 * Room type of a hotel with an id and a name; sign is the only field with a setter, so a caller
 * can flag a parsed room without copying it.
 */
package com.evribex.entity.network;

/**
 * A room type of a hotel.
 */
public class HotelsRoomEntity {
	private int id;
	private String roomName;
	private boolean sign;

	public int getId() {
		return id;
	}

	public String getRoomName() {
		return roomName;
	}

	public boolean isSign() {
		return sign;
	}

	public void setSign(boolean sign) {
		this.sign = sign;
	}
}
