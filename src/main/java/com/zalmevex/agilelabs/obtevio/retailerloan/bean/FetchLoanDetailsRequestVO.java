package com.zalmevex.agilelabs.obtevio.retailerloan.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

/**
 * Request of the retailer's loan details; adds the retailer's number to the common request fields.
 */
public class FetchLoanDetailsRequestVO extends RetailerRequestVo {

    private String retailerNumber;

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }
}
