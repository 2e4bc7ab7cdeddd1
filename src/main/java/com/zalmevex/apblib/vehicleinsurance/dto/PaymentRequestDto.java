/*
 * Carries the authentication data and identifiers for a payment call: an auth type, value and
 * validator, the payment request id, the chosen payment option name and an msisdn. Instances are
 * built with the no-argument constructor plus setters and sent through Gson via GenericRequestDTO.
 * They can also be parcelled, and the six fields are written and read in one fixed order.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class PaymentRequestDto extends GenericRequestDTO implements Parcelable {

    @SerializedName("authType")
    private String authType;
    @SerializedName("authValue")
    private String authValue;
    @SerializedName("authValidatior")
    private String authValidatior;
    /**
     * Exposed through getPrid and setPrid but serialized under the JSON key paymentReqId.
     */
    @SerializedName("paymentReqId")
    private String paymentReqId;
    @SerializedName("paymentOptionName")
    private String paymentOptionName;
    @SerializedName("msisdn")
    private String msisdn;

    /**
     * Leaves all six fields null until they are set; the Parcel constructor is the other way to
     * build one.
     */
    public PaymentRequestDto() {
    }

    public String getAuthType() {
        return authType;
    }

    public String getAuthValidatior() {
        return authValidatior;
    }

    public String getAuthValue() {
        return authValue;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPaymentOptionName() {
        return paymentOptionName;
    }

    public String getPrid() {
        return paymentReqId;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthValidatior(String authValidatior) {
        this.authValidatior = authValidatior;
    }

    public void setAuthValue(String authValue) {
        this.authValue = authValue;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPaymentOptionName(String paymentOptionName) {
        this.paymentOptionName = paymentOptionName;
    }

    public void setPrid(String paymentReqId) {
        this.paymentReqId = paymentReqId;
    }

    /**
     * Required static field named CREATOR; Android calls createFromParcel to rebuild the object
     * from what writeToParcel produced.
     */
    public static final Creator<PaymentRequestDto> CREATOR = new Creator<PaymentRequestDto>() {
        @Override
        public PaymentRequestDto createFromParcel(Parcel in) {
            return new PaymentRequestDto(in);
        }

        @Override
        public PaymentRequestDto[] newArray(int size) {
            return new PaymentRequestDto[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: authType, authValue, authValidatior,
        // paymentReqId, paymentOptionName, msisdn; a null field is written as null and read back
        // as null.
        dest.writeString(authType);
        dest.writeString(authValue);
        dest.writeString(authValidatior);
        dest.writeString(paymentReqId);
        dest.writeString(paymentOptionName);
        dest.writeString(msisdn);
    }

    protected PaymentRequestDto(Parcel in) {
        authType = in.readString();
        authValue = in.readString();
        authValidatior = in.readString();
        paymentReqId = in.readString();
        paymentOptionName = in.readString();
        msisdn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
