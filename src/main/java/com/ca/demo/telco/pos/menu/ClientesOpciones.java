/*
 * Console menu actions for customers, each one building a Customer and passing it to the IClientes
 * instance from ClientesDelegate.getInstance(). The create, query and delete actions read the
 * identification number from standard input, and creation also reads name, last name and phone. A
 * CustomException from the delegate is printed between asterisk lines and turns the result into
 * null, so callers treat null as failure. ServiciosOpciones calls consultarCliente to find a
 * customer before working on that customer's services.
 */
package com.ca.demo.telco.pos.menu;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.core.IClientes;
import com.ca.demo.telco.broker.util.CustomException;
import com.ca.demo.telco.pos.core.ClientesDelegate;

import java.util.Scanner;

public class ClientesOpciones {
	
	/**
	 * Prompts run in a fixed order (identification, name, last name, phone). The Customer returned
	 * is the one built here and sent to the delegate, not one the delegate returns, or null if the
	 * delegate rejects it.
	 */
	public static Customer crearCliente() {
		IClientes clientes = ClientesDelegate.getInstance();
		Customer customer = null;
		System.out.print("\n*** Creación Cliente ***\n");
		customer = new Customer();
		Scanner scanner = new Scanner(System.in);
		System.out.print("Ingrese el numero de identificacion (CC, ID, RUT) del Cliente:\t");
		String rut = scanner.nextLine();
		customer.setRut(rut);
		System.out.print("Ingrese el Nombre del Cliente:\t");
		String nombre = scanner.nextLine();
		customer.setName(nombre);
		System.out.print("Ingrese el Apellido del Cliente:\t");
		String apellido = scanner.nextLine();
		customer.setLastName(apellido);
		System.out.print("Ingrese el Telefono de contacto del Cliente:\t");
		String telefono = scanner.nextLine();
		customer.setPhone(telefono);
		try {
			clientes.crearCliente(customer);
		} catch (CustomException e) {
			customer = null;
			System.out.println("\n*************************");
			System.out.println(e.getMessage());
			System.out.println("*************************\n");
		}		
		return customer;
	}
	
	/**
	 * Only the identification number is set before the lookup. The object the delegate returns
	 * replaces the one built here, so the caller gets the delegate's result.
	 */
	public static Customer consultarCliente() {
		IClientes clientes = ClientesDelegate.getInstance();
		Customer customer = new Customer();
		Scanner scanner = new Scanner(System.in);
		System.out.print("Ingrese el numero de identificacion (CC, ID, RUT) del Cliente:\t");
		String rut = scanner.nextLine();
		customer.setRut(rut);
		try {
			customer = clientes.consultarCliente(customer);
		} catch (CustomException e) {
			customer = null;
			System.out.println("\n*************************");
			System.out.println(e.getMessage());
			System.out.println("*************************\n");
		}		
		return customer;
	}
	
	/**
	 * Returns the Customer holding only the typed identification when the delegate accepts the
	 * deletion, or null when it throws.
	 */
	public static Customer eliminarCliente() {
		IClientes clientes = ClientesDelegate.getInstance();
		Customer customer = new Customer();
		Scanner scanner = new Scanner(System.in);
		System.out.print("Ingrese el numero de identificacion (CC, ID, RUT) del Cliente:\t");
		String rut = scanner.nextLine();
		customer.setRut(rut);
		try {
			clientes.eliminarCliente(customer);
		} catch (CustomException e) {
			customer = null;
			System.out.println("\n*************************");
			System.out.println(e.getMessage());
			System.out.println("*************************\n");
		}		
		return customer;
	}
	
	/**
	 * Reads no input. On a CustomException the empty Customers created here is discarded and null
	 * is returned instead.
	 */
	public static Customers listarCustomers() {
		IClientes clientes = ClientesDelegate.getInstance();
		Customers customers = new Customers(); 
		try {
			customers = clientes.listarCustomers();
		} catch (CustomException e) {
			customers = null;
			System.out.println("\n*************************");
			System.out.println(e.getMessage());
			System.out.println("*************************\n");
		}
		return customers;
	}

	/**
	 * Always returns null and touches neither input nor the delegate.
	 */
	public static Customer testClientes() {
		return null;
	}

}
