/*
 * Console helpers for the menu tests: each test's System.out goes into a buffer that salida reads,
 * and entrada replaces System.in with the given lines.
 */
package com.ca.demo.telco.pos.menu;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Console of the menu tests: input arrives a line at a time, as a terminal gives it, and the
 * output is kept.
 */
abstract class ConsolaTest {

	/**
	 * Kept so that restaurarSalida can restore the real standard output after each test.
	 */
	private final PrintStream out = System.out;
	private final ByteArrayOutputStream salida = new ByteArrayOutputStream();

	@BeforeEach
	void capturarSalida() {
		System.setOut(new PrintStream(salida, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void restaurarSalida() {
		System.setOut(out);
	}

	static void entrada(String... lineas) {
		// Every line ends in a newline, the last one included, so entrada("a", "b") gives the
		// bytes a\nb\n.
		byte[] datos = (String.join("\n", lineas) + "\n").getBytes(StandardCharsets.UTF_8);
		System.setIn(new InputStream() {
			private int pos = 0;

			@Override
			public int read() {
				// The mask turns a byte into 0 to 255, so no data byte can be read as -1, the end
				// of the stream.
				return pos < datos.length ? datos[pos++] & 0xff : -1;
			}

			@Override
			public int read(byte[] b, int off, int len) {
				if (pos >= datos.length)
					return -1;
				int n = 0;
				// Stops after copying a newline, so each read gives at most one line. For a\nb\n
				// with len 8, it returns 2, then 2, then -1.
				while (n < len && pos < datos.length && (n == 0 || datos[pos - 1] != '\n'))
					b[off + n++] = datos[pos++];
				return n;
			}
		});
	}

	String salida() {
		return salida.toString(StandardCharsets.UTF_8);
	}
}
