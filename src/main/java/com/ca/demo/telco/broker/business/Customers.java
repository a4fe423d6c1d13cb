/*
 * Wrapper that lets a list of customers travel as one business object; the list starts empty.
 */
package com.ca.demo.telco.broker.business;

import java.util.ArrayList;
import java.util.List;

public class Customers extends BusinessObject {

	private List<Customer> customers = new ArrayList<Customer>();

	public List<Customer> getCustomers() {
		return customers;
	}

	public void setCustomers(List<Customer> customers) {
		this.customers = customers;
	}
}
