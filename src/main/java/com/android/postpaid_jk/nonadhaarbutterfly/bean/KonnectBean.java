/*
 * Carries a customer's name, contact details, address, journey and order ids between Android
 * components as a Parcelable. writeToParcel flattens the twelve strings in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must stay aligned. The public no-arg constructor gives an all-null bean to fill through
 * the setters.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KonnectBean implements Parcelable {

    private String customerName;
    /**
     * Public, unlike the other fields, so callers can change it directly without
     * setConnectionType.
     */
    public String connectionType;
    private String emailAddress;
    private String alternateMobileNumber;
    private String houseNumber;
    private String streeName;
    private String landmark;
    private String locality;
    private String pincode;
    private String journey;
    private String orderId;
    private String subOrderId;


    /**
     * Leaves every field null; the Parcel constructor below is protected, so outside code builds
     * instances with this one or through CREATOR.
     */
    public KonnectBean() {
    }

    public String getAlternateMobileNumber() {
        return alternateMobileNumber;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getJourney() {
        return journey;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLocality() {
        return locality;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPincode() {
        return pincode;
    }

    public String getStreeName() {
        return streeName;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setAlternateMobileNumber(String alternateMobileNumber) {
        this.alternateMobileNumber = alternateMobileNumber;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setJourney(String journey) {
        this.journey = journey;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setStreeName(String streeName) {
        this.streeName = streeName;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    /**
     * Returns 0 because the flattened data holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored; writeString accepts null, so unset fields travel as null
     * and come back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(customerName);
        parcel.writeString(connectionType);
        parcel.writeString(emailAddress);
        parcel.writeString(alternateMobileNumber);
        parcel.writeString(houseNumber);
        parcel.writeString(streeName);
        parcel.writeString(landmark);
        parcel.writeString(locality);
        parcel.writeString(pincode);
        parcel.writeString(journey);
        parcel.writeString(orderId);
        parcel.writeString(subOrderId);
    }

    /**
     * Each readString must match its position in writeToParcel, because moving a field in only one
     * method shifts values. For example, reading landmark before streeName would put the street
     * name into landmark and the landmark into streeName.
     */
    protected KonnectBean(Parcel in) {
        this.customerName = in.readString();
        this.connectionType = in.readString();
        this.emailAddress = in.readString();
        this.alternateMobileNumber = in.readString();
        this.houseNumber = in.readString();
        this.streeName = in.readString();
        this.landmark = in.readString();
        this.locality = in.readString();
        this.pincode = in.readString();
        this.journey = in.readString();
        this.orderId = in.readString();
        this.subOrderId = in.readString();
    }

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild instances from a
     * Parcel; newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<KonnectBean> CREATOR = new Creator<KonnectBean>() {
        @Override
        public KonnectBean createFromParcel(Parcel in) {
            return new KonnectBean(in);
        }

        @Override
        public KonnectBean[] newArray(int size) {
            return new KonnectBean[size];
        }
    };
}
