/*
 * Request that carries a retailer number and a customer number on top of the base retailer
 * request.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

public class JumpFlagsRequest extends RetailerRequestVo {

    private String retailerNumber;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * Declared after its accessors; placement does not change behaviour.
     */
    private String customerNumber;
    public String getRetailerNumber() {
        return retailerNumber;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

}
