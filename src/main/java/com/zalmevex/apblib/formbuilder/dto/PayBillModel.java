/*
 * Pairs a Form with a service-class string; only the form is readable.
 */
package com.zalmevex.apblib.formbuilder.dto;

public class PayBillModel {
	private Form mForm;
	private String type;

	public PayBillModel(String serviceClass, Form body) {
		this.mForm = body;
		this.type = serviceClass;

	}

	public Form getForm() {
		return mForm;
	}
}
