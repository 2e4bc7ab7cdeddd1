/*
 * Builds a nested request body on top of GenericRequestDTO: customer and retailer become
 * sub-objects, sent alongside the purpose code, purpose reference, amount and a session id. For
 * example, a Customer with msisdn "m" and a Retailer with retId "r" serialize as
 * {"customer":{"msisdn":"m"},"retailer":{"retId":"r"},...}.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class PrIdGeneratorDto extends GenericRequestDTO {

    @SerializedName("customer")
    private Customer customer;

    @SerializedName("retailer")
    private Retailer retailer;

    @SerializedName("purposeCode")
    private String purposeCode;

    @SerializedName("purposeRefNumber")
    private String purposeRefNumber;

    /**
     * This is a primitive double, so it is always present in the JSON and defaults to 0.0 when
     * never set. A fractional amount such as 10.5 is kept as is.
     */
    @SerializedName("txnAmount")
    private double txnAmount;

    /**
     * The JSON key is session_Id, not sessionId, and the field has a setter but no getter.
     */
    @SerializedName("session_Id")
    private String sessionId;

    public Customer getCustomer() {
        return customer;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public String getPurposeRefNumber() {
        return purposeRefNumber;
    }

    public Retailer getRetailer() {
        return retailer;
    }

    public double getTxnAmount() {
        return txnAmount;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public void setPurposeRefNumber(String purposeRefNumber) {
        this.purposeRefNumber = purposeRefNumber;
    }

    public void setRetailer(Retailer retailer) {
        this.retailer = retailer;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTxnAmount(double txnAmount) {
        this.txnAmount = txnAmount;
    }

    /**
     * This wrapper nests msisdn under "customer" instead of sending it at the top level.
     */
    public static class Customer {

        @SerializedName("msisdn")
        private String msisdn;

        public String getMsisdn() {
            return msisdn;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }
    }

    public static class Retailer {

        @SerializedName("retId")
        private String retId;

        public String getRetId() {
            return retId;
        }

        public void setRetId(String retId) {
            this.retId = retId;
        }
    }

}
