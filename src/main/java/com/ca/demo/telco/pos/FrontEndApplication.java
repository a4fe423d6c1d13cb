/*
 * Runs the point-of-sale console. A main menu loop reads numbered choices from standard input and
 * hands client and service work to static methods of ClientesOpciones and ServiciosOpciones,
 * printing returned objects through PresentationUtil. Before the loop it starts a ConsumirMensajes
 * thread that later collects replies not awaited when sent, and choosing exit clears that thread's
 * continuar flag before leaving. Each menu is its own loop, left through its return option. One
 * Scanner is created here and shared with the clients submenu.
 */
package com.ca.demo.telco.pos;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Productos;
import com.ca.demo.telco.pos.core.ConsumirMensajes;
import com.ca.demo.telco.pos.menu.ClientesOpciones;
import com.ca.demo.telco.pos.menu.ServiciosOpciones;
import com.ca.demo.telco.pos.util.PresentationUtil;

import java.util.Scanner;

public class FrontEndApplication {

	/**
	 * This is main menu
	 */
	public void menu() {

		Scanner scanner = new Scanner(System.in);
		ConsumirMensajes consumirMensajes = new ConsumirMensajes();
		// The thread runs alongside the menu for the whole session; this class touches it again
		// only through setContinuar on exit.
		consumirMensajes.start();

		while (true) {

			System.out.println("\n" + "Menu Options" + "\n");
			System.out.println("(1) - Clientes");
			System.out.println("(2) - Servicios");
			System.out.println("(3) - Salir");
			System.out.print("Por favor seleccione la opci\ufffdn:\t");

			// A non-numeric entry is read as 0, so it is handled like any other wrong number.
			int selection = scanner.hasNextInt() ? scanner.nextInt() : 0;
			// Discarding the rest of the line clears the newline left by nextInt. It also drops a
			// non-numeric token, which hasNextInt would otherwise reject again on every pass and
			// loop forever.
			scanner.nextLine();

			// Numbers other than 1, 2 or 3 match no branch, so the main menu is printed again with
			// no error message.
			if (selection == 1) {
				menuClientes(scanner);
			} else if (selection == 2) {
				boolean menuServicios = true;

				while (menuServicios) {
					System.out.println("\n" + "Menu Servicios" + "\n");
					System.out.println("(1) - Crear Servicio");
					System.out.println("(2) - Listar Servicios");
					System.out.println("(3) - Eliminar Servicios");
					System.out.println("(4) - Agregar Servicio a Cliente");
					System.out.println("(5) - Consultar Servicios de un Cliente");
					System.out.println("(6) - Eliminar Servicio a Cliente");
					System.out.println("(7) - Regresar");
					System.out.print("Por favor seleccione la opción:\t");

					int selectionServicio = scanner.hasNextInt() ? scanner.nextInt() : 0;
					scanner.nextLine();

					Producto producto = null;
					Productos productos = null;
					switch (selectionServicio) {
					case 1:
						producto = ServiciosOpciones.crearServicio();
						if (producto != null) {
							System.out.println("\n*************************\n");
							System.out.println("Se creó el producto satisfactoriamente \n");
							System.out.println("\n*************************\n");
						}
						break;
					case 2:
						productos = ServiciosOpciones.listarServicios();
						// A null result, a null list or an empty list prints nothing, and the
						// services menu simply reappears.
						if (productos != null && productos.getServices() != null
								&& productos.getServices().size() > 0) {
							System.out.println("\n*************************\n");
							System.out.println("Listado de Productos: \n");
							for (Producto product : productos.getServices())
								PresentationUtil.imprimirBusinessObject(product);
							System.out.println("\n*************************\n");
						}
						break;
					case 3:
						producto = ServiciosOpciones.eliminarServicio();
						if (producto != null) {
							System.out.println("\n*************************\n");
							System.out.println("Se eliminó el producto satisfactoriamente \n");
							System.out.println("\n*************************\n");
						}
						break;
					case 4:
						if (ServiciosOpciones.adicionarServicioCliente()) {
							System.out.println("\n*************************\n");
							System.out.println("Se envió la solicitud satisfactoriamente \n");
							System.out.println("\n*************************\n");
						}
						break;
					case 5:
						Customer customer = ServiciosOpciones.consultarServiciosCliente();
						if (customer != null) {
							productos = customer.getServices();
							// A customer whose service list is missing or empty gets this notice
							// instead of an empty listing.
							if (productos == null || productos.getServices() == null
									|| productos.getServices().size() <= 0) {
								System.out.println("\n*************************\n");
								System.out.println("El cliente no tiene productos con la compa\ufffd\ufffda");
								System.out.println("\n*************************\n");
							} else {
								System.out.println("\n*************************\n");
								System.out.println("Listado de Productos: \n");
								for (Producto product : productos.getServices())
									PresentationUtil.imprimirBusinessObject(product);
								System.out.println("\n*************************\n");
							}
						}
						break;
					case 6:
						if (ServiciosOpciones.eliminarServicioCliente()) {
							System.out.println("\n*************************\n");
							System.out.println("Se envió la solicitud satisfactoriamente \n");
							System.out.println("\n*************************\n");
						}
						break;
					case 7:
						menuServicios = false;
						break;
					// Option 8 is not shown in the printed menu; it prints whatever string
					// testServicios returns.
					case 8:
						String result = ServiciosOpciones.testServicios();
						System.out.println("\n Resultado\n" + result);
						break;
					default:

						System.out.println("\n *** OPCION INCORRECTA ***: \n");
					}
				}
			} else if (selection == 3) {
				// The consumer thread checks the flag only at the top of its loop, so it finishes
				// its current pass, sleeps included, before stopping. Until then the process keeps
				// running after this menu returns.
				consumirMensajes.setContinuar(false);
				System.out.print("Saliendo...\t");
				break;
			}

		}// end while

	}

	/**
	 * Runs the clients submenu on the caller's Scanner and returns to the main menu on option 5.
	 * Each option calls one static method of ClientesOpciones and prints a result only when it is
	 * not null.
	 */
	private void menuClientes(Scanner scanner) {
		boolean continuar = true;

		while (continuar) {
			System.out.println("\n*** Menu Clientes ***\n");
			System.out.println("(1) - Dar de Alta Cliente");
			System.out.println("(2) - Consultar Cliente");
			System.out.println("(3) - Dar de Baja Cliente");
			System.out.println("(4) - Listar Clientes");
			System.out.println("(5) - Regresar\n");
			System.out.print("Por favor seleccione la opción:\t");

			int selectionCliente = scanner.hasNextInt() ? scanner.nextInt() : 0;
			scanner.nextLine();

			Customer customer = null;
			Customers customers = null;
			switch (selectionCliente) {
			case 1:
				customer = ClientesOpciones.crearCliente();
				if (customer != null) {
					System.out.println("\n*************************\n");
					System.out.println("Se creó el cliente satisfactoriamente \n");
					System.out.println("\n*************************\n");
				}
				break;
			case 2:
				customer = ClientesOpciones.consultarCliente();
				if (customer != null) {
					System.out.println("\n*** Datos del Cliente ***\n");
					PresentationUtil.imprimirBusinessObject(customer);
					System.out.println("\n*************************\n");
				}
				break;
			case 3:
				customer = ClientesOpciones.eliminarCliente();
				if (customer != null) {
					System.out.println("\n*************************\n");
					System.out.println("Se eliminó el cliente satisfactoriamente \n");
					System.out.println("\n*************************\n");
				}
				break;
			case 4:
				customers = ClientesOpciones.listarCustomers();
				if (customers != null && customers.getCustomers() != null && customers.getCustomers().size() > 0) {
					System.out.println("\n*************************\n");
					System.out.println("\n*** Listado de Clientes ***\n");
					for (Customer temp : customers.getCustomers())
						PresentationUtil.imprimirBusinessObject(temp);
					System.out.println("\n***************************\n");
				}
				break;
			case 5:
				continuar = false;
				break;
			// Option 6 is not shown in the menu; string concatenation prints a null result from
			// testClientes as "null".
			case 6:
				Customer result = ClientesOpciones.testClientes();
				System.out.println("\n Resultado\n" + result);
				break;
			default:

				System.out.println("\n *** OPCION INCORRECTA ***: \n");
			}

		}
	}

	/**
	 * The two instances created here are not kept; the menus call only static methods of these
	 * classes.
	 */
	public static void main(String[] args) {
		new ClientesOpciones();
		new ServiciosOpciones();
		FrontEndApplication client = new FrontEndApplication();
		client.menu();

	}
}
