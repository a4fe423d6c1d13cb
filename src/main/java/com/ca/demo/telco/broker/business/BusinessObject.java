package com.ca.demo.telco.broker.business;

import jakarta.xml.bind.annotation.XmlSeeAlso;

/**
 * Base of every object that a Message carries as its bo.
 */
@XmlSeeAlso({ Customer.class, Customers.class, Productos.class, LineaBasica.class, BandaAncha.class,
		Television.class })
public abstract class BusinessObject {
}
