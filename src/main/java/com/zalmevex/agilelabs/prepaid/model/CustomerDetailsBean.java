/*
 * Carries one customer's SIM and profile record between Android components by flattening it into a
 * Parcel. writeToParcel emits fifteen strings and two flag bytes in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so both lists must
 * change together. Other code fills the bean through its setters before parcelling and reads it
 * through its getters afterwards.
 */
package com.zalmevex.agilelabs.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class CustomerDetailsBean implements Parcelable {


    /**
     * Rebuilds the bean from a parcel written by writeToParcel. Each read must sit at the same
     * position as its write, or every later value lands in the wrong field. Field initializers run
     * before this body, so a null simSwapReason read from the parcel replaces the "Lost" default.
     */
    protected CustomerDetailsBean(Parcel in) {
        simNumber = in.readString();
        hlrNo = in.readString();
        customerName = in.readString();
        fatherName = in.readString();
        cafNumber = in.readString();
        dateOfBirth = in.readString();
        activationType = in.readString();
        productType = in.readString();
        // Each flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        matchFound = in.readByte() != 0;
        circleName = in.readString();
        simSwapReason = in.readString();
        email = in.readString();
        alternateNumber = in.readString();
        lastSimswapDate = in.readString();
        noOfSimswaps = in.readString();
        lastSimswapStatus = in.readString();
        recreationPossible = in.readByte() != 0;
    }


    private String simNumber;
    private String hlrNo;
    private String customerName;
    private String fatherName;
    private String cafNumber;
    private String dateOfBirth;
    private String activationType;
    private String productType;
    private boolean matchFound;
    private String circleName;
    /**
     * A bean made with the no-argument constructor reports "Lost" as its swap reason until
     * setSimSwapReason is called.
     */
    private String simSwapReason = "Lost";
    private String email;
    private String alternateNumber;
    private String lastSimswapDate;
    private String noOfSimswaps;
    private String lastSimswapStatus;
    private boolean recreationPossible;
    private boolean isJK10;

    public CustomerDetailsBean() {
    }

    /**
     * Returns the recreationPossible flag. The class has no setter for this flag, so its value
     * comes only from a parcel.
     */
    public boolean isRecreationjourney() {
        return recreationPossible;
    }

    public String getSimSwapReason() {
        return simSwapReason;
    }

    public String getEmail() {
        return email;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public String getLastSimswapDate() {
        return lastSimswapDate;
    }

    public String getNoOfSimswaps() {
        return noOfSimswaps;
    }

    public String getLastSimswapStatus() {
        return lastSimswapStatus;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public void setSimSwapReason(String simSwapReason) {
        this.simSwapReason = simSwapReason;
    }

    /**
     * Android looks up this public static field by its name when unparcelling, so it must keep the
     * name CREATOR. createFromParcel delegates to the protected constructor, and newArray returns
     * an array of nulls of the requested length.
     */
    public static final Creator<CustomerDetailsBean> CREATOR = new Creator<CustomerDetailsBean>() {
        @Override
        public CustomerDetailsBean createFromParcel(Parcel in) {
            return new CustomerDetailsBean(in);
        }

        @Override
        public CustomerDetailsBean[] newArray(int size) {
            return new CustomerDetailsBean[size];
        }
    };

    public String getCustomerName() {
        return customerName;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public String getHlrNo() {
        return hlrNo;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getCircleName() {
        return circleName;
    }

    /**
     * Uses the get prefix rather than is, so callers must ask for getMatchFound; it returns the
     * same matchFound flag that is parcelled as a byte.
     */
    public boolean getMatchFound() {
        return matchFound;
    }

    public String getProductType() {
        return productType;
    }


    public String getActivationType() {
        return activationType;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setHlrNo(String hlrNo) {
        this.hlrNo = hlrNo;
    }

    public void setMatchFound(boolean matchFound) {
        this.matchFound = matchFound;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    // Ignores its argument; the circle name is only restored from a parcel.
    public void setCircleName(String circleName) {
    }

    public void setLastSimswapDate(String lastSimswapDate) {
        this.lastSimswapDate = lastSimswapDate;
    }

    public void setNoOfSimswaps(String noOfSimswaps) {
        this.noOfSimswaps = noOfSimswaps;
    }

    public void setLastSimswapStatus(String lastSimswapStatus) {
        this.lastSimswapStatus = lastSimswapStatus;
    }

    /**
     * Zero means the parcelled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them, and ignores flags.
     * For example, a bean with matchFound true and recreationPossible false writes byte 1 right
     * after productType and byte 0 as the final value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(simNumber);
        dest.writeString(hlrNo);
        dest.writeString(customerName);
        dest.writeString(fatherName);
        dest.writeString(cafNumber);
        dest.writeString(dateOfBirth);
        dest.writeString(activationType);
        dest.writeString(productType);
        dest.writeByte((byte) (matchFound ? 1 : 0));
        dest.writeString(circleName);
        dest.writeString(simSwapReason);
        dest.writeString(email);
        dest.writeString(alternateNumber);
        dest.writeString(lastSimswapDate);
        dest.writeString(noOfSimswaps);
        dest.writeString(lastSimswapStatus);
        dest.writeByte((byte) (recreationPossible ? 1 : 0));

    }

    public boolean isJK10() {
        return isJK10;
    }

    public void setJK10(boolean JK10) {
        isJK10 = JK10;
    }
}
