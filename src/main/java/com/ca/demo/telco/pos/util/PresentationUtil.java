/*
 * Prints a business object's toString to standard output, one line per call.
 */
package com.ca.demo.telco.pos.util;

import com.ca.demo.telco.broker.business.BusinessObject;

public class PresentationUtil {

	public static void imprimirBusinessObject(BusinessObject businessObject) {
		System.out.println(businessObject.toString());
	}
	
}
