/*
 * Console tests with no broker started: a request fails with Sender's error framed by lines of
 * asterisks, and an invalid answer is asked again.
 */
package com.ca.demo.telco.pos.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ca.demo.telco.pos.FrontEndApplication;

import org.junit.jupiter.api.Test;

class SinServidorTest extends ConsolaTest {

	@Test
	void listarClientesSinServidorMuestraElError() {
		// No broker listens at the configured address, so sending fails and the option returns
		// null.
		assertNull(ClientesOpciones.listarCustomers());
		// The asterisk line above and below the error ends in the platform line separator.
		String estrellas = "*************************" + System.lineSeparator();
		assertTrue(salida().contains(estrellas + "No se pudo enviar la solicitud al servidor de colas"
				+ System.lineSeparator() + estrellas), salida());
	}

	@Test
	void textoEnVezDeNumeroVuelveAPreguntar() {
		entrada("x", "2", "y", "1", "z", "3", "Mala", "q", "1", "10,5", "7", "1", "w", "5", "3");
		new FrontEndApplication().menu();
		// split gives one more piece than there are matches, so four matches give five pieces,
		// minus one; the output ends in Saliendo..., so no trailing empty piece is dropped.
		assertEquals(4, salida().split("OPCION INCORRECTA").length - 1, salida());
		assertTrue(salida().contains("10,5"), salida());
		assertTrue(salida().endsWith("Saliendo...\t"), salida());
	}
}
