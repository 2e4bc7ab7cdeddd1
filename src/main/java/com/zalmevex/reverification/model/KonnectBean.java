/*
 * Carries twelve string fields about a customer, a postal address and an order, so the set can
 * travel between Android components inside a Parcel. writeToParcel writes the fields one string at
 * a time, and the protected Parcel constructor reads them back in the same sequence. CREATOR is
 * what the platform calls to rebuild an instance, and it delegates to that constructor. Nothing is
 * validated, so any value, null included, passes through unchanged.
 */
package com.zalmevex.reverification.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KonnectBean implements Parcelable {
    /**
     * Every field starts null. The declaration order here is also the order used in writeToParcel
     * and in the Parcel constructor.
     */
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
     * Lets callers build an empty bean and fill it through the setters, separately from the Parcel
     * constructor.
     */
    public KonnectBean(){ }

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

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel stores no field names, so position alone ties a value to its field on the
        // reading side, and this order must match the constructor read for read.
        // Parcel.writeString accepts null, so unset fields come back as null.
        dest.writeString(this.customerName);
        dest.writeString(this.emailAddress);
        dest.writeString(this.alternateMobileNumber);
        dest.writeString(this.houseNumber);
        dest.writeString(this.streeName);
        dest.writeString(this.landmark);
        dest.writeString(this.locality);
        dest.writeString(this.pincode);
        dest.writeString(this.journey);
        dest.writeString(this.orderId);
        dest.writeString(this.subOrderId);
        dest.writeString(this.connectionType);
    }

    protected KonnectBean(Parcel in) {
        // Reads in exactly the write order. Swapping two reads, say emailAddress before
        // customerName, would put the email into customerName and the name into emailAddress
        // without any error.
        this.customerName = in.readString();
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
        this.connectionType = in.readString();
    }

    /**
     * The platform finds this public static field by the name CREATOR when unparcelling. newArray
     * returns an array of the requested size with every slot null.
     */
    public static final Creator<KonnectBean> CREATOR = new Creator<KonnectBean>() {
        @Override
        public KonnectBean createFromParcel(Parcel source) {
            return new KonnectBean(source);
        }

        @Override
        public KonnectBean[] newArray(int size) {
            return new KonnectBean[size];
        }
    };
}
