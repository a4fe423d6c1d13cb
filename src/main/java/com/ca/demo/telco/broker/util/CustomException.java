/*
 * Checked exception whose message describes the failure; the cause may be null.
 */
package com.ca.demo.telco.broker.util;

public class CustomException extends Exception {

	private static final long serialVersionUID = 1L;

	public CustomException(String message, Exception cause) {
		super(message, cause);
	}
}
