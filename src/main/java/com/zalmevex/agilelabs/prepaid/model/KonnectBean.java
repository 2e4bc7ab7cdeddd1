/*
 * Holds a customer's contact, address and order details and carries them across Android components
 * as a Parcelable. writeToParcel writes its twelve string fields in one fixed order, and the
 * Parcel constructor, called through CREATOR, reads them back in that order. The two must stay
 * aligned whenever a field is added, removed or moved. Setters and getters are plain field access
 * with no checks.
 */
package com.zalmevex.agilelabs.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KonnectBean implements Parcelable {


    /**
     * Reads the twelve strings in the same sequence writeToParcel wrote them, so a null written
     * for any field reads back as null in the same field.
     */
    protected KonnectBean(Parcel in) {
        customerName = in.readString();
        emailAddress = in.readString();
        alternateMobileNumber = in.readString();
        houseNumber = in.readString();
        streeName = in.readString();
        landmark = in.readString();
        locality = in.readString();
        pincode = in.readString();
        journey= in.readString();
        orderId=in.readString();
        subOrderId=in.readString();
        connectionType=in.readString();
    }


    private String customerName;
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
    private String connectionType;

    /**
     * Lets callers build an empty bean and fill it through setters; every field starts as null.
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
     * Android finds this field by its name when rebuilding a KonnectBean from a parcel.
     * createFromParcel hands the parcel to the protected constructor, and newArray returns an
     * array of nulls of the requested size.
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

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout, with customerName first and connectionType last,
     * matching the constructor read for read. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerName);
        dest.writeString(emailAddress);
        dest.writeString(alternateMobileNumber);
        dest.writeString(houseNumber);
        dest.writeString(streeName);
        dest.writeString(landmark);
        dest.writeString(locality);
        dest.writeString(pincode);
        dest.writeString(journey);
        dest.writeString(orderId);
        dest.writeString(subOrderId);
        dest.writeString(connectionType);

    }

}
