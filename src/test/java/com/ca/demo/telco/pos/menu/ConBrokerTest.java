/*
 * One broker serves every test of a subclass: it starts before the first test and stops after the
 * last, so data created in one test is still there in the next.
 */
package com.ca.demo.telco.pos.menu;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ca.demo.telco.stub.TelcoBroker;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Menu tests against the stand-in broker, started anew for each test class.
 */
abstract class ConBrokerTest extends ConsolaTest {

	private static TelcoBroker telcoBroker;

	@BeforeAll
	static void iniciarBroker() throws Exception {
		telcoBroker = new TelcoBroker();
		telcoBroker.start();
	}

	@AfterAll
	static void detenerBroker() throws Exception {
		telcoBroker.stop();
	}

	static void crearCliente(String rut, String nombre) {
		// Answers crearCliente's prompts in order, rut, name, last name and phone, so rut 100
		// gives phone 5550100.
		entrada(rut, nombre, "Perez", "5550" + rut);
		assertNotNull(ClientesOpciones.crearCliente());
	}
}
