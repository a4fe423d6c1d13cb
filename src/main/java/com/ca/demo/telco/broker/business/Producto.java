/*
 * Fields shared by every product type: an id, a name and a monthly value, all null until set.
 */
package com.ca.demo.telco.broker.business;

public abstract class Producto extends BusinessObject {

	private String id;
	private String name;
	private Double valorMensual;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getValorMensual() {
		return valorMensual;
	}

	public void setValorMensual(Double valorMensual) {
		this.valorMensual = valorMensual;
	}

	@Override
	public String toString() {
		// getClass gives the runtime subclass, so a Television prints Tipo: Television; an unset
		// field prints as null.
		return "ID: " + id + ", Tipo: " + getClass().getSimpleName() + ", Nombre: " + name + ", Valor Mensual: "
				+ valorMensual;
	}
}
