/*
 * Request that carries a retailer number, a customer number and an amount on top of the base
 * retailer request.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

public class MultipleAppFlagsRequest extends RetailerRequestVo {

    private String retailerNumber;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    private String customerNumber;
    public String getRetailerNumber() {
        return retailerNumber;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Amount is kept as a string, so no number parsing or range check is done here.
     */
    private String amount;
}
