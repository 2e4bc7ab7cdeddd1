/*
 * Request holding a customer's identity fields, retailer details, a lost/damaged flag kept as text
 * and a nested SimSwapBean. It is filled through setters and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor are a pair that must handle
 * the same nine strings and then the bean, in the same order.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerProfileNonAadhaarRequest implements Parcelable {
    private String msisdn;
    private String name;
    private String dob;
    private String fatherName;
    private SimSwapBean simSwapBean;
    /**
     * Holds the text "TRUE" or "FALSE", not a boolean; it stays null until the boolean setter runs
     * or a Parcel supplies a value.
     */
    private String isLostDamagedDetailsAvailable;
    private String retailerLapuNumber;
    private String retailerNdsCircleCode;
    private String custCircleName;
    public String getRetailerLapuNumber() {
        return retailerLapuNumber;
    }

    public void setRetailerLapuNumber(String retailerLapuNumber) {
        this.retailerLapuNumber = retailerLapuNumber;
    }

    public String getRetailerNdsCircleCode() {
        return retailerNdsCircleCode;
    }

    public void setRetailerNdsCircleCode(String retailerNdsCircleCode) {
        this.retailerNdsCircleCode = retailerNdsCircleCode;
    }

    private String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public SimSwapBean getSimSwapBean() {
        return simSwapBean;
    }

    public void setSimSwapBean(SimSwapBean simSwapBean) {
        this.simSwapBean = simSwapBean;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getIsLostDamagedDetailsAvailable() {
        return isLostDamagedDetailsAvailable;
    }

    /**
     * Turns the flag into upper-case text, for example true gives "TRUE" and false gives "FALSE",
     * so callers of the getter compare strings.
     */
    public void setIsLostDamagedDetailsAvailable(boolean isLostDamagedDetailsAvailable) {
        if (isLostDamagedDetailsAvailable)
            this.isLostDamagedDetailsAvailable = "TRUE";
        else
            this.isLostDamagedDetailsAvailable = "FALSE";

    }

    public String getCustCircleName() {
        return custCircleName;
    }

    public void setCustCircleName(String custCircleName) {
        this.custCircleName = custCircleName;
    }


    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<CustomerProfileNonAadhaarRequest> CREATOR = new Creator<CustomerProfileNonAadhaarRequest>() {
        @Override
        public CustomerProfileNonAadhaarRequest createFromParcel(Parcel parcel) {
            return new CustomerProfileNonAadhaarRequest(parcel);
        }

        @Override
        public CustomerProfileNonAadhaarRequest[] newArray(int size) {
            return new CustomerProfileNonAadhaarRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because neither this object nor the nested bean writes special contents such
        // as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The constructor reads these values in exactly this order, so adding, removing or
        // reordering a field means changing both places together, or later values land in the
        // wrong fields.
        parcel.writeString(this.msisdn);
        parcel.writeString(this.name);
        parcel.writeString(this.dob);
        parcel.writeString(this.fatherName);
        parcel.writeString(this.retailerLapuNumber);
        parcel.writeString(this.retailerNdsCircleCode);
        parcel.writeString(this.isLostDamagedDetailsAvailable);
        parcel.writeString(this.custCircleName);
        parcel.writeString(this.appName);
        // writeParcelable records the bean's class before its contents, so a null bean is written
        // as a null marker and read back as null.
        parcel.writeParcelable(simSwapBean,flags);
    }


    protected CustomerProfileNonAadhaarRequest(Parcel in) {
        msisdn = in.readString();
        name = in.readString();
        dob = in.readString();
        fatherName = in.readString();
        retailerLapuNumber = in.readString();
        retailerNdsCircleCode = in.readString();
        isLostDamagedDetailsAvailable = in.readString();
        custCircleName = in.readString();
        appName = in.readString();
        // SimSwapBean's class loader is passed so that the recorded class can be found when the
        // bean is rebuilt.
        simSwapBean = in.readParcelable(SimSwapBean.class.getClassLoader());
    }

    /**
     * Starts with every field null, ready to be filled through the setters before the request is
     * sent or parcelled.
     */
    public CustomerProfileNonAadhaarRequest() {
    }

}
