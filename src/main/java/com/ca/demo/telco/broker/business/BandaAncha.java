/*
 * Broadband product: adds a bandwidth value that toString appends after the text of the base
 * product.
 */
package com.ca.demo.telco.broker.business;

public class BandaAncha extends Producto {

	private Long anchoBanda;

	public Long getAnchoBanda() {
		return anchoBanda;
	}

	public void setAnchoBanda(Long anchoBanda) {
		this.anchoBanda = anchoBanda;
	}

	@Override
	public String toString() {
		return super.toString() + ", Velocidad (MB): " + anchoBanda;
	}
}
