/*
 * Pairs a CustomerDetailsBean with an AadhaarKYCBean; the two are independent references, either
 * may be null, and the setters store them without copying.
 */
package com.android.postpaid_jk.beans;

public class CustomerInfoBean {

	private CustomerDetailsBean customerDetails;
	private AadhaarKYCBean kycResponse;

	public CustomerDetailsBean getCustomerDetails() {
		return customerDetails;
	}

	public AadhaarKYCBean getKycResponse() {
		return kycResponse;
	}

	public void setCustomerDetails(CustomerDetailsBean customerDetails) {
		this.customerDetails = customerDetails;
	}

	public void setKycResponse(AadhaarKYCBean kycResponse) {
		this.kycResponse = kycResponse;
	}

}
