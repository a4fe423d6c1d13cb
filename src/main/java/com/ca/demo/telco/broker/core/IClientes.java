/*
 * Customer operations: create, query and delete, each taking a Customer, plus listing all
 * customers, and each can fail with CustomException.
 */
package com.ca.demo.telco.broker.core;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.util.CustomException;

public interface IClientes {

	void crearCliente(Customer cliente) throws CustomException;

	Customer consultarCliente(Customer cliente) throws CustomException;

	void eliminarCliente(Customer cliente) throws CustomException;

	Customers listarCustomers() throws CustomException;
}
