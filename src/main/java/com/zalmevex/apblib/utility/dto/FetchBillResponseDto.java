/*
 * Result of a bill fetch. Gson fills it from a JSON reply by matching each @SerializedName key to
 * its field, and callers then read it through the getters. Amounts, dates and flags arrive as
 * strings and stay as text, so any parsing or arithmetic happens elsewhere. The only typed members
 * are the list of FetchBillAmountDetail entries and the int threeMonthsBiller. Whatever fields
 * GenericResponseDTO declares are filled from the same reply.
 */
package com.zalmevex.apblib.utility.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FetchBillResponseDto extends GenericResponseDTO {
    @SerializedName("authenticator1")
    private String authenticator1;
    @SerializedName("authenticator2")
    private String authenticator2;
    @SerializedName("authenticator3")
    private String authenticator3;
    /**
     * billAmount and billAmount1 are separate keys that Gson fills independently; nothing here
     * compares them or derives one from the other. The same holds for billDueDate and
     * billDueDate1.
     */
    @SerializedName("billAmount")
    private String billAmount;
    @SerializedName("billAmount1")
    private String billAmount1;
    /**
     * This field is public, as are billCycle, threeMonthsBiller and totalConvFee, so callers can
     * reach these four without their accessors; Gson fills public and private fields alike. When
     * the reply has no "billAmountDetails" key, the list stays null rather than empty.
     */
    @SerializedName("billAmountDetails")
    public ArrayList<FetchBillAmountDetail> billAmountDetails;
    @SerializedName("billCycle")
    public String billCycle;
    @SerializedName("billDate")
    private String billDate;
    @SerializedName("billDueDate")
    private String billDueDate;
    @SerializedName("billDueDate1")
    private String billDueDate1;
    @SerializedName("billNumber")
    private String billNumber;
    @SerializedName("billerId")
    private String billerId;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("customerName")
    private String customerName;
    /**
     * The field name differs from its JSON key, "decimalPayment", and Gson fills it from that key.
     * Renaming the field does not affect parsing as long as the annotation stays.
     */
    @SerializedName("decimalPayment")
    private String decimalPaymentAllowed;
    /**
     * filler1 to filler3 are kept exactly as received; the class gives them no meaning.
     */
    @SerializedName("filler1")
    private String filler1;
    @SerializedName("filler2")
    private String filler2;
    @SerializedName("filler3")
    private String filler3;
    @SerializedName("maxAdvanceAmount")
    private String maxAdvanceAmount;
    @SerializedName("partialPayment")
    private String partialPayment;
    @SerializedName("payWithOutBill")
    private String payWithOutBill;
    /**
     * A primitive int, so a missing key leaves it at 0, and a caller cannot tell an absent value
     * from a zero. A value Gson cannot read as a number makes the whole parse fail.
     */
    @SerializedName("threeMonthsBiller")
    public int threeMonthsBiller;
    /**
     * FetchCCFResponseDto carries the same key; the two classes share no code, so changing the key
     * in one does not change it in the other.
     */
    @SerializedName("totalConvFee")
    public String totalConvFee;
    
    
    /**
     * Gson uses this no-argument constructor to build the object, so any key absent from the reply
     * leaves its field at the default: null for the strings and the list, 0 for threeMonthsBiller.
     */
    public FetchBillResponseDto() {
    }

    public String getAuthenticator1() {
        return this.authenticator1;
    }

    public String getAuthenticator2() {
        return this.authenticator2;
    }

    public String getAuthenticator3() {
        return this.authenticator3;
    }

    public String getBillAmount() {
        return this.billAmount;
    }

    public String getBillAmount1() {
        return this.billAmount1;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public ArrayList<FetchBillAmountDetail> getBillAmountDetails() {
        return this.billAmountDetails;
    }

    public String getBillCycle() {
        return this.billCycle;
    }

    public String getBillDate() {
        return this.billDate;
    }

    public String getBillDueDate() {
        return this.billDueDate;
    }

    public String getBillDueDate1() {
        return this.billDueDate1;
    }

    public String getBillNumber() {
        return this.billNumber;
    }

    public String getBillerId() {
        return this.billerId;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getDecimalPaymentAllowed() {
        return this.decimalPaymentAllowed;
    }

    public String getFiller1() {
        return this.filler1;
    }

    public String getFiller2() {
        return this.filler2;
    }

    public String getFiller3() {
        return this.filler3;
    }

    public String getMaxAdvanceAmount() {
        return this.maxAdvanceAmount;
    }

    public String getPartialPayment() {
        return this.partialPayment;
    }

    public String getPayWithOutBill() {
        return this.payWithOutBill;
    }

    public int getThreeMonthsBiller() {
        return this.threeMonthsBiller;
    }

    public String getTotalConvFee() {
        return this.totalConvFee;
    }

    public void setAuthenticator1(String authenticator1) {
        this.authenticator1 = authenticator1;
    }

    public void setAuthenticator2(String authenticator2) {
        this.authenticator2 = authenticator2;
    }

    public void setAuthenticator3(String authenticator3) {
        this.authenticator3 = authenticator3;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillAmount1(String billAmount1) {
        this.billAmount1 = billAmount1;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show through
     * getBillAmountDetails.
     */
    public void setBillAmountDetails(ArrayList<FetchBillAmountDetail> list) {
        this.billAmountDetails = list;
    }

    public void setBillCycle(String billCycle) {
        this.billCycle = billCycle;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillDueDate(String billDueDate) {
        this.billDueDate = billDueDate;
    }

    public void setBillDueDate1(String billDueDate1) {
        this.billDueDate1 = billDueDate1;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setFiller1(String filler1) {
        this.filler1 = filler1;
    }

    public void setFiller2(String filler2) {
        this.filler2 = filler2;
    }

    public void setFiller3(String filler3) {
        this.filler3 = filler3;
    }

    public void setMaxAdvanceAmount(String maxAdvanceAmount) {
        this.maxAdvanceAmount = maxAdvanceAmount;
    }

    public void setPartialPayment(String partialPayment) {
        this.partialPayment = partialPayment;
    }

    public void setPayWithOutBill(String payWithOutBill) {
        this.payWithOutBill = payWithOutBill;
    }

    public void setThreeMonthsBiller(int threeMonthsBiller) {
        this.threeMonthsBiller = threeMonthsBiller;
    }

    public void setTotalConvFee(String totalConvFee) {
        this.totalConvFee = totalConvFee;
    }
}
