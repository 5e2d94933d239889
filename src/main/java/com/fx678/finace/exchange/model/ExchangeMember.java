/*
 * One member row of an exchange's detail. Each one is built from an element of the detail
 * response's member array and reaches the member list adapter through the shared members list.
 */
package com.fx678.finace.exchange.model;

public class ExchangeMember {

	private String flag;
	private String memberId;
	private String name;
	private String website;
	private String phone;

	/**
	 * memberId is stored, but this class has no getter for it.
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
