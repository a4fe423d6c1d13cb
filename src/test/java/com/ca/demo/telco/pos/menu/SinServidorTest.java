package com.ca.demo.telco.pos.menu;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SinServidorTest extends ConsolaTest {

	@Test
	void listarClientesSinServidorMuestraElError() {
		assertNull(ClientesOpciones.listarCustomers());
		String estrellas = "*************************" + System.lineSeparator();
		assertTrue(salida().contains(estrellas + "No se pudo enviar la solicitud al servidor de colas"
				+ System.lineSeparator() + estrellas), salida());
	}
}
