/*
 * Product type that adds nothing to Producto; its class alone marks the type.
 */
package com.ca.demo.telco.broker.business;

public class LineaBasica extends Producto {
}
