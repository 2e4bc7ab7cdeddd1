/*
 * Holds a retailer mobile number, an amount and an insurance id as strings, read from JSON through
 * Gson's SerializedName keys and passed between Android components as a Parcelable.
 */
package com.zalmevex.apblib.payments.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShopInsPaymentInitiationDto implements Parcelable {

    @SerializedName("retailerMobileNo")
    private String retailerMobileNo;

    @SerializedName("amount")
    private String amount;

    @SerializedName("insuranceId")
    private String insuranceId;

    public String getAmount() {
        return amount;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getRetailerMobileNo() {
        return retailerMobileNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setRetailerMobileNo(String retailerMobileNo) {
        this.retailerMobileNo = retailerMobileNo;
    }

    public ShopInsPaymentInitiationDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three fields in the order the Parcel constructor reads them; both must change
        // together or values land in the wrong fields.
        dest.writeString(this.retailerMobileNo);
        dest.writeString(this.amount);
        dest.writeString(this.insuranceId);
    }

    /**
     * Reads retailerMobileNo, amount and insuranceId in that order, matching writeToParcel; null
     * strings written there come back as null.
     */
    protected ShopInsPaymentInitiationDto(Parcel in) {
        this.retailerMobileNo = in.readString();
        this.amount = in.readString();
        this.insuranceId = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild this class from a Parcel.
     */
    public static final Parcelable.Creator<ShopInsPaymentInitiationDto> CREATOR = new Parcelable.Creator<ShopInsPaymentInitiationDto>() {
        @Override
        public ShopInsPaymentInitiationDto createFromParcel(Parcel source) {
            return new ShopInsPaymentInitiationDto(source);
        }

        @Override
        public ShopInsPaymentInitiationDto[] newArray(int size) {
            return new ShopInsPaymentInitiationDto[size];
        }
    };
}
