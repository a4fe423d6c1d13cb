/*
 * Wrapper that lets a list of products travel as one business object; it starts empty, and
 * addProducto appends, duplicates included.
 */
package com.ca.demo.telco.broker.business;

import java.util.ArrayList;
import java.util.List;

public class Productos extends BusinessObject {

	private List<Producto> services = new ArrayList<Producto>();

	public List<Producto> getServices() {
		return services;
	}

	public void setServices(List<Producto> services) {
		this.services = services;
	}

	public void addProducto(Producto producto) {
		services.add(producto);
	}
}
