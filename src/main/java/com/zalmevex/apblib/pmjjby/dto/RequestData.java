/*
 * Carries thirteen payment-related values and implements Parcelable so they can be written into a
 * Parcel, as Bundles and Intent extras do. writeToParcel flattens the fields, and the Parcel
 * constructor, reached through CREATOR, reads them back. Both sides must list the fields in
 * exactly the same order and types, because a Parcel has no field names: swapping two writeString
 * calls silently swaps their values on the other side.
 */
package com.zalmevex.apblib.pmjjby.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestData implements Parcelable {
    private String custMsisdn;
    private String amount;
    private int pidType;
    private String prId;
    private String retailer;
    private String customer;
    private String purposeCode;
    private String purposeRefNumber;
    private String paymentMode;
    private String paymentType;
    private String insuranceProductId;
    private String consentStr;
    /**
     * This is boxed, so it can be null before setUsePHFlow is called. After a parcel round trip it
     * is always non-null.
     */
    private Boolean usePHFlow;

    /**
     * Leaves every field at its default: the strings and usePHFlow are null, and pidType is 0.
     */
    public RequestData() {

    }

    /**
     * Reads in the order writeToParcel writes: two strings, one int, nine more strings, then one
     * byte. Adding a field means inserting its read here and its write below at matching
     * positions.
     */
    protected RequestData(Parcel in) {
        custMsisdn = in.readString();
        amount = in.readString();
        // pidType is the third value in the stream, between amount and prId; reading it anywhere
        // else would misalign every later field.
        pidType = in.readInt();
        prId = in.readString();
        retailer = in.readString();
        customer = in.readString();
        purposeCode = in.readString();
        purposeRefNumber = in.readString();
        paymentMode = in.readString();
        paymentType = in.readString();
        insuranceProductId = in.readString();
        consentStr = in.readString();
        // Any non-zero byte becomes true, so a written 1 gives true and 0 gives false, and null
        // never comes back.
        usePHFlow = in.readByte() != 0;
    }

    /**
     * Android's Parcelable contract looks up a public static final field named CREATOR to rebuild
     * instances, so this field must keep that name and those modifiers.
     */
    public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(Parcel in) {
            return new RequestData(in);
        }

        @Override
        public RequestData[] newArray(int size) {
            // Returns an array of nulls that the caller fills.
            return new RequestData[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public int getPidType() {
        return pidType;
    }

    public String getPrId() {
        return prId;
    }

    public String getInsuranceProductId() {
        return insuranceProductId;
    }

    public String getCustomer() {
        return customer;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public String getPurposeRefNumber() {
        return purposeRefNumber;
    }

    public String getRetailer() {
        return retailer;
    }

    public String getConsentStr() {
        return consentStr;
    }

    public Boolean getUsePHFlow() {
        return usePHFlow;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPidType(int pidType) {
        this.pidType = pidType;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }

    public void setInsuranceProductId(String insuranceProductId) {
        this.insuranceProductId = insuranceProductId;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public void setPurposeRefNumber(String purposeRefNumber) {
        this.purposeRefNumber = purposeRefNumber;
    }

    public void setRetailer(String retailer) {
        this.retailer = retailer;
    }

    public void setConsentStr(String consentStr) {
        this.consentStr = consentStr;
    }

    public void setUsePHFlow(Boolean usePHFlow) {
        this.usePHFlow = usePHFlow;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which matches these fields, since each
        // is a string, an int or a byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(custMsisdn);
        dest.writeString(amount);
        dest.writeInt(pidType);
        dest.writeString(prId);
        dest.writeString(retailer);
        dest.writeString(customer);
        dest.writeString(purposeCode);
        dest.writeString(purposeRefNumber);
        dest.writeString(paymentMode);
        dest.writeString(paymentType);
        dest.writeString(insuranceProductId);
        dest.writeString(consentStr);
        // usePHFlow may still be unset when the no-arg constructor was used
        dest.writeByte((byte) (Boolean.TRUE.equals(usePHFlow) ? 1 : 0));
    }
}
