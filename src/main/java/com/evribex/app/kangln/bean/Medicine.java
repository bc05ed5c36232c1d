/*
 * Carries one medicine's values. Nothing here assigns them except setAmount, so every other field
 * keeps whatever it was filled with. Prices are held as long values, twice: price and showPrice.
 */
package com.evribex.app.kangln.bean;

/**
 * A medicine of the pharmacy lists.
 */
public class Medicine {
	private int id;
	private String name;
	private String pic;
	private String guige;
	private String enterprise;
	private long price;
	private long showPrice;
	private String medType1Code;
	private String addTitle;
	private int amount;
	private boolean agencyGood;
	private boolean agencyMedicine;

	public int getId() {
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

	public long getShowPrice() {
		return showPrice;
	}

	public String getMedType1Code() {
		return medType1Code;
	}

	public String getAddTitle() {
		return addTitle;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean isAgencyGood() {
		return agencyGood;
	}

	public boolean isAgencyMedicine() {
		return agencyMedicine;
	}
}
