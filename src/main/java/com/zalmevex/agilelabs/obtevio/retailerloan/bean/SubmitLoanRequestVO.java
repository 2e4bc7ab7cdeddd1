package com.zalmevex.agilelabs.obtevio.retailerloan.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

/**
 * Loan request of a retailer: the amount asked for and whether it is applied, with the retailer's
 * number and circle.
 */
public class SubmitLoanRequestVO extends RetailerRequestVo {

    private String retailerNumber;
    private String circleId;
    private String amount;
    private String applied;

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplied(String applied) {
        this.applied = applied;
    }
}
