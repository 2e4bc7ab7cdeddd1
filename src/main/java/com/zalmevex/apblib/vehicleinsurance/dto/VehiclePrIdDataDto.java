/*
 * Holds nine string fields that Gson fills from JSON keys of the same names, and moves them
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * fields in one fixed order, and the two must stay in step or values land in the wrong fields.
 * Getters and setters give plain access, and no field is checked, trimmed or given a default, so
 * any of them may be null.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehiclePrIdDataDto implements Parcelable {

    @SerializedName("purposeCode")
    private String purposeCode;
    @SerializedName("purposeRefID")
    private String purposeRefID;
    @SerializedName("lobID")
    private String lobID;
    @SerializedName("transType")
    private String transType;
    @SerializedName("remarks")
    private String remarks;
    /**
     * Kept as a String, so no number parsing or rounding happens in this class.
     */
    @SerializedName("premiumAmt")
    private String premiumAmt;

    @SerializedName("circleID")
    private String circleID;

    @SerializedName("enquiryUrl")
    private String enquiryUrl;
    @SerializedName("customerId")
    private String customerId;

    /**
     * Reads in the exact order writeToParcel writes. A null written by writeString reads back as
     * null, so null fields survive the round trip.
     */
    protected VehiclePrIdDataDto(Parcel in) {
        purposeCode = in.readString();
        purposeRefID = in.readString();
        lobID = in.readString();
        transType = in.readString();
        remarks = in.readString();
        premiumAmt = in.readString();
        circleID = in.readString();
        enquiryUrl = in.readString();
        customerId = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, and to size
     * typed arrays for parcelled arrays of this class.
     */
    public static final Creator<VehiclePrIdDataDto> CREATOR = new Creator<VehiclePrIdDataDto>() {
        @Override
        public VehiclePrIdDataDto createFromParcel(Parcel in) {
            return new VehiclePrIdDataDto(in);
        }

        @Override
        public VehiclePrIdDataDto[] newArray(int size) {
            return new VehiclePrIdDataDto[size];
        }
    };

    public String getCircleID() {
        return circleID;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEnquiryUrl() {
        return enquiryUrl;
    }

    public String getLobID() {
        return lobID;
    }

    public String getPremiumAmt() {
        return premiumAmt;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public String getPurposeRefID() {
        return purposeRefID;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTransType() {
        return transType;
    }

    public void setCircleID(String circleID) {
        this.circleID = circleID;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEnquiryUrl(String enquiryUrl) {
        this.enquiryUrl = enquiryUrl;
    }

    public void setLobID(String lobID) {
        this.lobID = lobID;
    }

    public void setPremiumAmt(String premiumAmt) {
        this.premiumAmt = premiumAmt;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public void setPurposeRefID(String purposeRefID) {
        this.purposeRefID = purposeRefID;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    /**
     * Returns 0 because every field is a plain String and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the constructor field for field. A new field needs to go in at the
     * same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(purposeCode);
        dest.writeString(purposeRefID);
        dest.writeString(lobID);
        dest.writeString(transType);
        dest.writeString(remarks);
        dest.writeString(premiumAmt);
        dest.writeString(circleID);
        dest.writeString(enquiryUrl);
        dest.writeString(customerId);

    }
}
