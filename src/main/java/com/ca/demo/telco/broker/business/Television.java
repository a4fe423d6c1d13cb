/*
 * Television product that adds an HD flag.
 */
package com.ca.demo.telco.broker.business;

public class Television extends Producto {

	private Boolean isHD;

	public Boolean getIsHD() {
		return isHD;
	}

	public void setIsHD(Boolean isHD) {
		this.isHD = isHD;
	}

	@Override
	public String toString() {
		// Boolean.TRUE.equals counts a null flag as false, so both print No (Cable) with no null
		// check.
		return super.toString() + ", HD: " + (Boolean.TRUE.equals(isHD) ? "Si" : "No (Cable)");
	}
}
