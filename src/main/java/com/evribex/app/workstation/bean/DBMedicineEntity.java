/*
 * Plain mutable record for one medicine: id, name, picture, spec, maker, two prices, type code, an
 * extra title, two agency flags and a count. Being Serializable, an instance can ride in a Bundle
 * or Intent extra. Every field is a primitive or a String, so the whole object serializes.
 */
package com.evribex.app.workstation.bean;

import java.io.Serializable;

/**
 * A medicine of the pharmacy list and of the shopping cart.
 */
public class DBMedicineEntity implements Serializable {
	private int id;
	private String name;
	private String pic;
	private String guige;
	private String enterprise;
	/**
	 * Prices are whole numbers in a long, and this class does no arithmetic or unit conversion on
	 * them.
	 */
	private long price;
	private long showPrice;
	private String medType1Code;
	private String addTitle;
	private boolean agencyGood;
	private boolean agencyMedicine;
	/**
	 * count stays 0 until setCount is called.
	 */
	private int count;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getGuige() {
		return guige;
	}

	public void setGuige(String guige) {
		this.guige = guige;
	}

	public String getEnterprise() {
		return enterprise;
	}

	public void setEnterprise(String enterprise) {
		this.enterprise = enterprise;
	}

	public long getPrice() {
		return price;
	}

	public void setPrice(long price) {
		this.price = price;
	}

	public void setShowPrice(long showPrice) {
		this.showPrice = showPrice;
	}

	public String getMedType1Code() {
		return medType1Code;
	}

	public void setMedType1Code(String medType1Code) {
		this.medType1Code = medType1Code;
	}

	public void setAddTitle(String addTitle) {
		this.addTitle = addTitle;
	}

	public void setAgencyGood(boolean agencyGood) {
		this.agencyGood = agencyGood;
	}

	public void setAgencyMedicine(boolean agencyMedicine) {
		this.agencyMedicine = agencyMedicine;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
