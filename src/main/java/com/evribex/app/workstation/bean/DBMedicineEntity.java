package com.evribex.app.workstation.bean;

import java.io.Serializable;

/**
 * A medicine of the pharmacy list and of the shopping cart.
 */
public class DBMedicineEntity implements Serializable {
	private String id;
	private String name;
	private String pic;
	private String guige;
	private String enterprise;
	private long price;
	private String medType1Code;
	private int count;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public String getGuige() {
		return guige;
	}

	public String getEnterprise() {
		return enterprise;
	}

	public long getPrice() {
		return price;
	}

	public String getMedType1Code() {
		return medType1Code;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
