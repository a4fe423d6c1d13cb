/*
 * Console menu actions for telecom products and for the products linked to a customer. The create,
 * delete and query actions first call seleccionarProducto, which loops on a numbered menu until a
 * type is chosen, and then fill that subclass from more prompts before handing it to the
 * IServicios instance from ServiciosDelegate. Customer-linked actions chain calls: they find the
 * customer through ClientesOpciones.consultarCliente, load its current Productos, change that list
 * locally and send the whole customer back to the delegate. Errors are printed between asterisk
 * lines and reach the caller as null or false.
 */
package com.ca.demo.telco.pos.menu;

import com.ca.demo.telco.broker.business.BandaAncha;
import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.LineaBasica;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Productos;
import com.ca.demo.telco.broker.business.Television;
import com.ca.demo.telco.broker.core.IServicios;
import com.ca.demo.telco.broker.util.CustomException;
import com.ca.demo.telco.pos.core.ServiciosDelegate;
import com.ca.demo.telco.pos.util.PresentationUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

public class ServiciosOpciones {

	/**
	 * Returns null in two cases: the user picks "Regresar" in the type menu, in which case no
	 * product data is asked for, or a number is mistyped or creation fails.
	 */
	public static Producto crearServicio() {
		IServicios servicios = ServiciosDelegate.getInstance();
		Producto producto = null;
		Scanner scanner = new Scanner(System.in);
		producto = seleccionarProducto();
		if (producto != null) {
			try {
				// setDatosProducto runs inside the try, so a NumberFormatException from its
				// numeric prompts is caught here and the delegate is never called with half-filled
				// data.
				setDatosProducto(producto, scanner);
				servicios.crearServicio(producto);
			} catch (CustomException | NumberFormatException e) {
				producto = null;
				System.out.println("\n*************************");
				System.out.println(e.getMessage());
				System.out.println("*************************\n");
			}
		}
		return producto;
	}

	/**
	 * Only the chosen type and the typed ID are set before deletion, so the type picked decides
	 * which Producto subclass the delegate receives. Returns null on "Regresar" or on a
	 * CustomException.
	 */
	public static Producto eliminarServicio() {
		IServicios servicios = ServiciosDelegate.getInstance();
		Producto producto = null;
		Scanner scanner = new Scanner(System.in);
		producto = seleccionarProducto();
		if (producto != null) {
			System.out.print("Ingrese el ID del Producto:\t");
			String id = scanner.nextLine();
			producto.setId(id);
			try {
				servicios.eliminarServicio(producto);
			} catch (CustomException e) {
				producto = null;
				System.out.println("\n*************************");
				System.out.println(e.getMessage());
				System.out.println("*************************\n");
			}
		}
		return producto;
	}

	/**
	 * Reads no input. On a CustomException the empty Productos created here is discarded and null
	 * is returned.
	 */
	public static Productos listarServicios() {
		IServicios servicios = ServiciosDelegate.getInstance();
		Productos productos = new Productos();
		try {
			productos = servicios.listarServicios();
		} catch (CustomException e) {
			productos = null;
			System.out.println("\n*************************");
			System.out.println(e.getMessage());
			System.out.println("*************************\n");
		}
		return productos;
	}

	/**
	 * Always asks for the name first and the monthly value last. Broadband also asks for its
	 * speed, and television asks to choose HD or cable. Long.valueOf and Double.valueOf throw
	 * NumberFormatException on non-numeric text, and crearServicio catches it.
	 */
	private static void setDatosProducto(Producto producto, Scanner scanner) {
		System.out.print("Ingrese el nombre a asignar al Producto:\t");
		String name = scanner.nextLine();
		producto.setName(name);

		// LineaBasica matches neither branch, so it only gets a name and a monthly value.
		if (producto instanceof BandaAncha) {
			System.out.print("Ingrese la velocidad de la Banda Ancha (Valor en MB):\t");
			Long anchoBanda = Long.valueOf(scanner.nextLine());
			((BandaAncha) producto).setAnchoBanda(anchoBanda);
		} else if (producto instanceof Television) {
			int selectionServicio;
			boolean continuar = true;
				while (continuar) {
					System.out.println("(1) - Television HD");
					System.out.println("(2) - Television por Cable");
					System.out.print("Es television HD:\t");
					// hasNextInt guards nextInt: non-numeric input becomes 0, which falls to
					// default and repeats the menu. The nextLine after it discards the rest of the
					// typed line so the next prompt does not read an empty leftover.
					selectionServicio = scanner.hasNextInt() ? scanner.nextInt() : 0;
					scanner.nextLine();
					switch (selectionServicio) {
					case 1:
						((Television) producto).setIsHD(Boolean.TRUE);
						continuar = false;
						break;
					case 2:
						((Television) producto).setIsHD(Boolean.FALSE);
						continuar = false;
						break;

					default:
						System.out.println("\n *** OPCION INCORRECTA ***: \n");
						break;
					}
				}
			}
			System.out.print("Ingrese el valor mensual del Producto:\t");
			Double valor = Double.valueOf(scanner.nextLine());
			producto.setValorMensual(valor);
	}

	/**
	 * Returns the object the delegate gives back for the chosen type and typed ID, replacing the
	 * one built here, or null on "Regresar" or error.
	 */
	public static Producto consultarServicio() {
		IServicios servicios = ServiciosDelegate.getInstance();
		Producto producto = null;
		Scanner scanner = new Scanner(System.in);
		producto = seleccionarProducto();
		if (producto != null) {
			System.out.print("Ingrese el ID del Producto:\t");
			String id = scanner.nextLine();
			producto.setId(id);
			try {
				producto = servicios.consultarServicio(producto);
			} catch (CustomException e) {
				producto = null;
				System.out.println("\n*************************");
				System.out.println(e.getMessage());
				System.out.println("*************************\n");
			}
		}
		return producto;
	}

	private static Producto seleccionarProducto() {
		Scanner scanner = new Scanner(System.in);
		int selectionServicio;
		Producto producto = null;
		boolean continuar = true;
			while (continuar) {
				System.out.println("(1) - Linea Basica");
				System.out.println("(2) - Banda Ancha");
				System.out.println("(3) - Television");
				System.out.println("(4) - Regresar");
				System.out.print("Seleccion el tipo de producto:\t");
				// Same input handling as the television prompt: typing "x" gives 0, prints the
				// error and loops again; typing "4" ends the loop with a null product.
				selectionServicio = scanner.hasNextInt() ? scanner.nextInt() : 0;
				scanner.nextLine();
				switch (selectionServicio) {
				case 1:
					producto = new LineaBasica();
					continuar = false;
					break;
				case 2:
					producto = new BandaAncha();
					continuar = false;
					break;
				case 3:
					producto = new Television();
					continuar = false;
					break;
				// This is the one choice that leaves the loop without a product, and callers read
				// the null as going back.
				case 4:
					continuar = false;
					producto = null;
					break;

				default:
					System.out.println("\n *** OPCION INCORRECTA ***: \n");
					break;
				}
			}
		return producto;
	}

	/**
	 * Runs three lookups in order (customer, product by type and ID, then the customer's current
	 * products) and returns false at the first null. The product is appended to the current list,
	 * and that whole list is set on the customer before agregarServicioCliente, so the delegate
	 * receives the existing products plus the new one.
	 */
	public static boolean adicionarServicioCliente() {
		boolean added = false;
		Customer customer = ClientesOpciones.consultarCliente();
		Producto producto = null;
		if (customer != null) {
			producto = ServiciosOpciones.consultarServicio();
			if (producto != null) {
				Productos productos = ServiciosOpciones.consultarServiciosCliente(customer);
				if (productos != null) {
					IServicios servicios = ServiciosDelegate.getInstance();
					try {
						productos.addProducto(producto);
						customer.setServices(productos);
						servicios.agregarServicioCliente(customer);
						added = true;
					} catch (CustomException e) {
						System.out.println("\n*************************");
						System.out.println(e.getMessage());
						System.out.println("*************************\n");
					}
				}
			}
		}
		return added;
	}

	/**
	 * Returns the delegate's Productos for the given customer, or null after printing a
	 * CustomException. adicionarServicioCliente uses that null to skip the update.
	 */
	public static Productos consultarServiciosCliente(Customer customer) {
		IServicios servicios = ServiciosDelegate.getInstance();
		Productos productos = null;
		try {
			productos = servicios.consultarServiciosCliente(customer);
		} catch (CustomException e) {
			productos = null;
			System.out.println("\n*************************");
			System.out.println(e.getMessage());
			System.out.println("*************************\n");
		}
		return productos;
	}

	/**
	 * Prompts for the identification through ClientesOpciones, then attaches the delegate's
	 * product list to that customer. If the product lookup throws, null is returned even though
	 * the customer was found.
	 */
	public static Customer consultarServiciosCliente() {
		IServicios servicios = ServiciosDelegate.getInstance();
		Productos productos = null;
		Customer customer = ClientesOpciones.consultarCliente();
		if (customer != null) {
			try {
				productos = servicios.consultarServiciosCliente(customer);
				customer.setServices(productos);
			} catch (CustomException e) {
				customer = null;
				System.out.println("\n*************************");
				System.out.println(e.getMessage());
				System.out.println("*************************\n");
			}
		}
		return customer;
	}

	/**
	 * Returns true only when the delegate accepts the update.
	 */
	public static boolean eliminarServicioCliente() {
		boolean deleted = false;
		Customer customer = ServiciosOpciones.consultarServiciosCliente();
		Productos productos = null;
		if (customer != null) {
			productos = customer.getServices();
			// A null Productos, a null inner list or an empty list all go to the else branch, and
			// the delegate is not called.
			if (productos != null && productos.getServices() != null && productos.getServices().size() > 0) {
				System.out.println("\n*************************\n");
				System.out.println("Listado de Productos: \n");
				for (Producto product : productos.getServices()) {
					PresentationUtil.imprimirBusinessObject(product);
				}
				System.out.println("\n*************************\n");
				IServicios servicios = ServiciosDelegate.getInstance();
				Scanner scanner = new Scanner(System.in);
				System.out.print("Ingrese el ID del Producto a eliminar:\t");
				String id = scanner.nextLine();
				// Keeps every product whose ID differs from the typed one. For example, with
				// products A and B and input "B", only A is kept. An ID that matches nothing keeps
				// the full list, and the update is still sent.
				List<Producto> newProductos = new ArrayList<Producto>();
				Iterator<Producto> setIterator = productos.getServices().iterator();
				while (setIterator.hasNext()) {
					Producto currentElement = setIterator.next();
					if (!currentElement.getId().equals(id)) {
						newProductos.add(currentElement);
					}
				}
				try {
					// The filtered list goes into a fresh Productos that replaces the customer's
					// services, so the delegate receives the remaining products rather than the
					// removed one.
					productos = new Productos();
					productos.setServices(newProductos);
					customer.setServices(productos);
					customer = servicios.removerServicioCliente(customer);
					deleted = true;
				} catch (CustomException e) {
					deleted = false;
					System.out.println("\n*************************");
					System.out.println(e.getMessage());
					System.out.println("*************************\n");
				}
			} else {
				System.out.println("\n*************************\n");
				System.out.println("El cliente no tiene productos con la compa\ufffd\ufffda");
				System.out.println("\n*************************\n");
				deleted = false;
			}
		}
		return deleted;
	}

	/**
	 * Returns a fixed string; it reads no input and calls no delegate.
	 */
	public static String testServicios() {
		return "Mi Servicio";
	}
}
