/*
 * Customer record sent as a message's business object, identified by rut, with the products it
 * holds kept in a Productos.
 */
package com.ca.demo.telco.broker.business;

public class Customer extends BusinessObject {

	private String rut;
	private String name;
	private String lastName;
	private String phone;
	/**
	 * Starts as an empty Productos, so getServices and toString work before any product is added;
	 * setting null makes toString throw NullPointerException.
	 */
	private Productos services = new Productos();

	public String getRut() {
		return rut;
	}

	public void setRut(String rut) {
		this.rut = rut;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Productos getServices() {
		return services;
	}

	public void setServices(Productos services) {
		this.services = services;
	}

	@Override
	public String toString() {
		// The products print in List form, each by its own toString, e.g. Productos: [ID: 1, Tipo:
		// LineaBasica, ...].
		return "Identificacion: " + rut + ", Nombre: " + name + ", Apellido: " + lastName + ", Telefono: " + phone
				+ ", Productos: " + services.getServices();
	}
}
