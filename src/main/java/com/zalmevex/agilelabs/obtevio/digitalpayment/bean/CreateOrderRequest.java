/*
 * Request body for creating an order: an AmountBreakup object, the retailer's number, the total to
 * pay, a circle code and a source, each written by Gson under the key in its annotation. The
 * single constructor sets all five at once, and setters can change any of them afterwards.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateOrderRequest {
    @SerializedName("amountBreakup")
    @Expose
    private AmountBreakup amountBreakup;

    @SerializedName("circle_id")
    @Expose
    private String circleCode;

    @SerializedName("retailerMsisdn")
    @Expose
    private String retailerMsisdn;


    @SerializedName("source")
    @Expose
    private String source;

    /**
     * Boxed Float, so a null total is left out of the JSON under Gson's default settings instead
     * of being sent as 0.
     */
    @SerializedName("totalAmountToBePaid")
    @Expose
    private Float totalAmountToBePaid;

    /**
     * Parameter order differs from field order: the total comes third and the circle code fourth,
     * and the three String parameters can be swapped without a compile error.
     */
    public CreateOrderRequest(AmountBreakup amountBreakup, String retailerMsisdn, Float totalAmountToBePaid, String circleCode, String source) {
        this.amountBreakup = amountBreakup;
        this.retailerMsisdn = retailerMsisdn;
        this.totalAmountToBePaid = totalAmountToBePaid;
        this.circleCode = circleCode;
        this.source = source;
    }

    public AmountBreakup getAmountBreakup() {
        return amountBreakup;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public String getRetailerMsisdn() {
        return retailerMsisdn;
    }

    public String getSource() {
        return source;
    }

    public Float getTotalAmountToBePaid() {
        return totalAmountToBePaid;
    }

    public void setAmountBreakup(AmountBreakup amountBreakup) {
        this.amountBreakup = amountBreakup;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public void setRetailerMsisdn(String retailerMsisdn) {
        this.retailerMsisdn = retailerMsisdn;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTotalAmountToBePaid(Float totalAmountToBePaid) {
        this.totalAmountToBePaid = totalAmountToBePaid;
    }
}
