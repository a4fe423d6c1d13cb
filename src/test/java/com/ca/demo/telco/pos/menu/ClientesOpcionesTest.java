/*
 * Tests the customer menu options against the broker that ConBrokerTest starts, typing each
 * prompt's answers with entrada before calling the option. Each test uses its own ruts, because
 * the broker keeps its data for the whole class.
 */
package com.ca.demo.telco.pos.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ca.demo.telco.broker.business.Customer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ClientesOpcionesTest extends ConBrokerTest {

	@Test
	void altaYConsulta() {
		crearCliente("100", "Ana");
		entrada("100");
		Customer customer = ClientesOpciones.consultarCliente();
		assertEquals("Ana", customer.getName());
		assertEquals("Perez", customer.getLastName());
		// crearCliente gave the last name Perez and the phone 5550 plus the rut, so 5550100 here.
		assertEquals("5550100", customer.getPhone());
	}

	@Test
	void bajaYConsultaDelRutEliminado() {
		crearCliente("200", "Luis");
		entrada("200");
		assertNotNull(ClientesOpciones.eliminarCliente());
		entrada("200");
		assertNull(ClientesOpciones.consultarCliente());
		// The query for a deleted rut gets the broker's error; the option prints it and returns
		// null.
		assertTrue(salida().contains("No existe el cliente con identificacion 200"), salida());
	}

	@Test
	void listarDosClientes() {
		crearCliente("300", "Eva");
		crearCliente("301", "Juan");
		List<String> nombres = ClientesOpciones.listarCustomers().getCustomers().stream().map(Customer::getName)
				.collect(Collectors.toList());
		// containsAll rather than equality, since other tests of this class may already have added
		// customers.
		assertTrue(nombres.containsAll(List.of("Eva", "Juan")), nombres.toString());
	}
}
