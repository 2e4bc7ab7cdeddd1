/*
 * Carries one visa type together with a list of customer-type strings, both parsed by Gson. The
 * entry lists itself by its visa type through ClickToSelectEditText.Listable.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisaList implements ClickToSelectEditText.Listable {

	@SerializedName("visaType")
	@Expose
	private String visaType;
	@SerializedName("customerType")
	@Expose
	private List<String> customerType = null ;

	/**
	 * @return The customerType
	 */
	public List<String> getCustomerType() {
		return customerType;
	}

	/**
	 * 
	 * @return The visaType
	 */
	public String getVisaType() {
		return visaType;
	}

	/**
	 * 
	 * @param customerType
	 *            The customerType
	 */
	public void setCustomerType(List<String> customerType) {
		this.customerType = customerType;
	}

	/**
	 * 
	 * @param visaType
	 *            The visaType
	 */
	public void setVisaType(String visaType) {
		this.visaType = visaType;
	}

	/**
	 * Returns visaType, so the label is exactly the JSON visaType string, or null if that key was
	 * absent.
	 */
	@Override
	public String getLabel() {
		return visaType;
	}

}
