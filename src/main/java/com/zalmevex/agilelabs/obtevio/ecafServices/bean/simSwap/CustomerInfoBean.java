/*
 * Pairs a CustomerDetailsBean with an AadhaarKYCBean as one result object, each stored by
 * reference and returned as set. It is the result carried by SimSwapResponseBean, and either part
 * is null until its setter is called.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.simSwap;

public class CustomerInfoBean {
    private CustomerDetailsBean customerDetails;
    private AadhaarKYCBean kycResponse;

    public CustomerDetailsBean getCustomerDetails() {
        return this.customerDetails;
    }

    public AadhaarKYCBean getKycResponse() {
        return this.kycResponse;
    }

    public void setCustomerDetails(CustomerDetailsBean customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setKycResponse(AadhaarKYCBean kycResponse) {
        this.kycResponse = kycResponse;
    }
}
