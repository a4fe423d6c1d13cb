/*
 * Tests the product menu options against the broker, typing each prompt's answers and checking the
 * results through listarServicios and the customer product query. The broker assigns product ids,
 * so a product is found by its name in the listing; each test uses its own names and ruts, because
 * the data lasts for the whole class.
 */
package com.ca.demo.telco.pos.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ca.demo.telco.broker.business.BandaAncha;
import com.ca.demo.telco.broker.business.LineaBasica;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Television;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ServiciosOpcionesTest extends ConBrokerTest {

	private static Producto listado(String nombre) {
		// Gives the first listed product with that name, or null, so names must not repeat within
		// the class.
		return ServiciosOpciones.listarServicios().getServices().stream().filter(p -> p.getName().equals(nombre))
				.findFirst().orElse(null);
	}

	private static String crearLineaBasica(String nombre) {
		// Type 1 makes a LineaBasica from a name and a monthly value; the id is read back from the
		// listing because the broker assigns it.
		entrada("1", nombre, "10.5");
		assertNotNull(ServiciosOpciones.crearServicio());
		return listado(nombre).getId();
	}

	private static List<String> serviciosDe(String rut) {
		entrada(rut);
		return ServiciosOpciones.consultarServiciosCliente().getServices().getServices().stream()
				.map(Producto::getId).collect(Collectors.toList());
	}

	@Test
	void crearUnoDeCadaTipoYListar() {
		crearLineaBasica("Basica");
		// Type 2 asks for the bandwidth before the value, so 300 becomes anchoBanda 300 and 25.9
		// the monthly value.
		entrada("2", "Fibra", "300", "25.9");
		assertNotNull(ServiciosOpciones.crearServicio());
		// Type 3 asks about HD: 7 is rejected with OPCION INCORRECTA and asked again, 1 then sets
		// HD true, and 18 is the monthly value.
		entrada("3", "Deportes", "7", "1", "18");
		assertNotNull(ServiciosOpciones.crearServicio());
		assertTrue(salida().contains("OPCION INCORRECTA"));

		assertTrue(listado("Basica") instanceof LineaBasica);
		assertEquals(300L, ((BandaAncha) listado("Fibra")).getAnchoBanda());
		assertTrue(((Television) listado("Deportes")).getIsHD());
		assertEquals(18.0, listado("Deportes").getValorMensual());
		assertNotNull(listado("Deportes").getId());
	}

	@Test
	void eliminarServicio() {
		String id = crearLineaBasica("Temporal");
		entrada("1", id);
		assertNotNull(ServiciosOpciones.eliminarServicio());
		// Once deleted, the product no longer appears in the listing, so the name lookup gives
		// null.
		assertNull(listado("Temporal"));
	}

	@Test
	void adicionarYConsultarServiciosCliente() {
		crearCliente("400", "Rosa");
		String id = crearLineaBasica("Hogar");
		// The rut comes first and the broker-assigned product id last.
		entrada("400", "1", id);
		assertTrue(ServiciosOpciones.adicionarServicioCliente());
		assertEquals(List.of(id), serviciosDe("400"));
	}

	@Test
	void eliminarServicioClienteDejaLosDemas() {
		crearCliente("500", "Pedro");
		String primero = crearLineaBasica("Oficina");
		String segundo = crearLineaBasica("Casa");
		entrada("500", "1", primero);
		assertTrue(ServiciosOpciones.adicionarServicioCliente());
		entrada("500", "1", segundo);
		assertTrue(ServiciosOpciones.adicionarServicioCliente());

		// Removing takes the rut and the id of the product to remove.
		entrada("500", primero);
		assertTrue(ServiciosOpciones.eliminarServicioCliente());
		// Only the first product is gone, and the second is still there.
		assertEquals(List.of(segundo), serviciosDe("500"));
	}

	@Test
	void eliminarServicioDeClienteSinProductos() {
		crearCliente("600", "Sara");
		entrada("600");
		// Only the rut is typed; for a customer with no products, the option returns false and
		// prints the message.
		assertFalse(ServiciosOpciones.eliminarServicioCliente());
		assertTrue(salida().contains("El cliente no tiene productos"), salida());
	}

	@Test
	void regresarEnElTipoDeProductoNoEnviaNada() {
		int antes = ServiciosOpciones.listarServicios().getServices().size();
		// 4 at the type prompt creates nothing: crearServicio returns null and the listing keeps
		// its size.
		entrada("4");
		assertNull(ServiciosOpciones.crearServicio());
		assertEquals(antes, ServiciosOpciones.listarServicios().getServices().size());
	}
}
