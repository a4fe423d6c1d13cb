/*
 * Product operations of two kinds: those on one customer's products (add, query, remove), which
 * take a Customer, and those on products themselves (create, query, delete, list); each can fail
 * with CustomException.
 */
package com.ca.demo.telco.broker.core;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Productos;
import com.ca.demo.telco.broker.util.CustomException;

public interface IServicios {

	Customer agregarServicioCliente(Customer cliente) throws CustomException;

	Productos consultarServiciosCliente(Customer cliente) throws CustomException;

	Customer removerServicioCliente(Customer cliente) throws CustomException;

	void crearServicio(Producto producto) throws CustomException;

	Producto consultarServicio(Producto producto) throws CustomException;

	void eliminarServicio(Producto producto) throws CustomException;

	Productos listarServicios() throws CustomException;
}
