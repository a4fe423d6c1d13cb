/*
 * Turns objects into XML strings and back with JAXB, wrapping JAXB errors in CustomException; each
 * call builds a new JAXBContext.
 */
package com.ca.demo.telco.broker.util;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.StringReader;
import java.io.StringWriter;

public class JaxbUtil {

	public static String crearXMLMessage(Class<?> clase, Object objeto) throws CustomException {
		try {
			StringWriter xml = new StringWriter();
			// A context for Message also reaches the BusinessObject subclasses listed in
			// @XmlSeeAlso, so a Customer or Productos bo is written with its type.
			JAXBContext.newInstance(clase).createMarshaller().marshal(objeto, xml);
			return xml.toString();
		} catch (JAXBException e) {
			throw new CustomException("No se pudo generar el XML del mensaje", e);
		}
	}

	public static <T> T leerXMLMessage(Class<T> clase, String xml) throws CustomException {
		try {
			// If the root element is not of clase, cast throws an unchecked ClassCastException,
			// which is not wrapped.
			return clase.cast(JAXBContext.newInstance(clase).createUnmarshaller().unmarshal(new StringReader(xml)));
		} catch (JAXBException e) {
			throw new CustomException("No se pudo leer el XML del mensaje", e);
		}
	}
}
