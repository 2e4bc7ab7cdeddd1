/*
 * Holds an authorisation mode string and a description, which Gson fills from the JSON keys
 * authMode and description, and lets the pair travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the two strings in the same order, and CREATOR
 * rebuilds instances from a parcel through that constructor.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApyConsentDto implements Parcelable {

    @SerializedName("authMode")
    private String authMode;

    @SerializedName("description")
    private String description;


    /**
     * Leaves both fields null until the setters or Gson assign them.
     */
    public ApyConsentDto() {

    }

    public String getAuthMode() {
        return authMode;
    }

    public String getDescription() {
        return description;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authMode);
        dest.writeString(this.description);
    }

    /**
     * Reads authMode and then description, the order writeToParcel uses; swapping either side
     * would put each value in the other field.
     */
    protected ApyConsentDto(Parcel in) {
        this.authMode = in.readString();
        this.description = in.readString();
    }

    public static final Creator<ApyConsentDto> CREATOR = new Creator<ApyConsentDto>() {
        @Override
        public ApyConsentDto createFromParcel(Parcel source) {
            return new ApyConsentDto(source);
        }

        @Override
        public ApyConsentDto[] newArray(int size) {
            return new ApyConsentDto[size];
        }
    };
}
