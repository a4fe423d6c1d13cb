/*
 * Loads a properties file from the classpath, giving each call a new Properties.
 */
package com.ca.demo.telco.broker.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class PropertiesAplication {

	/**
	 * Reads the properties of a classpath resource, e.g. "com/ca/demo/telco/pos/resources/Clientes.properties".
	 */
	public Properties loadProperties(String path) {
		Properties properties = new Properties();
		// The class loader resolves the path, so it takes no leading slash. A missing resource
		// gives null, and load then throws NullPointerException, not UncheckedIOException.
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return properties;
	}
}
