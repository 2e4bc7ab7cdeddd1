/*
 * Describes the purpose of a payment: a number, a Lob constant, a purpose code and reference, a
 * lobID, a circle id, an enquiry URL, a premium amount, remarks and a transaction type. It is
 * built either with the ten-argument constructor or with the setters. Gson sends it like other
 * GenericRequestDTO subclasses, and it can also cross Android component boundaries as a Parcelable
 * that writes only the fields declared in this class. The Lob enum is reduced to its constant name
 * when parcelled and looked up again by that name when read.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class PaymentPurposeDto extends GenericRequestDTO implements Parcelable {

    /**
     * Has the single constant insurance; its seven constructor values are fixed per constant and
     * are never written to the parcel, only the constant name is.
     */
    public enum Lob {
        insurance("", -1, "", "", "",
                true, false);

        @SerializedName("customerType")
        String customerType;
        @SerializedName("lobId")
        int lobId;
        @SerializedName("serviceType")
        String serviceType;
        @SerializedName("transactionType")
        String transactionType;
        @SerializedName("rechargeType")
        String rechargeType;
        @SerializedName("isWalletSupported")
        boolean isWalletSupported;
        @SerializedName("isIBMSupported")
        boolean isIBMSupported;

        /**
         * Enum constructors run once per constant when the class loads, so each of these field
         * values is shared by every PaymentPurposeDto holding that constant.
         */
        Lob(String customerType, int lobId, String serviceType, String transactionType,
            String rechargeType, boolean isWalletSupported, boolean isIBMSupported) {
            this.customerType = customerType;
            this.lobId = lobId;
            this.serviceType = serviceType;
            this.transactionType = transactionType;
            this.rechargeType = rechargeType;
            this.isWalletSupported = isWalletSupported;
            this.isIBMSupported = isIBMSupported;
        }

    }

    /**
     * Sets all ten fields in one call without any checks, so null strings and a premiumAmt of 0.0
     * are stored as given.
     */
    public PaymentPurposeDto(String number, Lob lob, String purposeCode, String purposeRefID, String lobID,
                             String circleId, String enquiryUrl, double premiumAmt, String remarks, String transType) {
        this.number = number;
        this.lob = lob;
        this.purposeCode = purposeCode;
        this.purposeRefID = purposeRefID;
        this.lobID = lobID;
        this.circleId = circleId;
        this.enquiryUrl = enquiryUrl;
        this.premiumAmt = premiumAmt;
        this.remarks = remarks;
        this.transType = transType;

    }

    @SerializedName("number")
    private String number;
    @SerializedName("lob")
    private Lob lob;
    @SerializedName("purposeCode")
    private String purposeCode;
    @SerializedName("purposeRefID")
    private String purposeRefID;
    @SerializedName("lobID")
    private String lobID;
    @SerializedName("circleId")
    private String circleId;
    @SerializedName("enquiryUrl")
    private String enquiryUrl;
    /**
     * Held as a double and passed with writeDouble and readDouble, so the value crosses the parcel
     * bit for bit, e.g. 1499.5 comes back as 1499.5.
     */
    @SerializedName("premiumAmt")
    private double premiumAmt;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("transType")
    private String transType;

    public String getCircleId() {
        return circleId;
    }

    public String getEnquiryUrl() {
        return enquiryUrl;
    }

    public Lob getLob() {
        return lob;
    }

    public String getLobID() {
        return lobID;
    }

    public String getNumber() {
        return number;
    }

    public double getPremiumAmt() {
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

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setEnquiryUrl(String enquiryUrl) {
        this.enquiryUrl = enquiryUrl;
    }

    public void setLob(Lob lob) {
        this.lob = lob;
    }

    public void setLobID(String lobID) {
        this.lobID = lobID;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPremiumAmt(double premiumAmt) {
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
     * Android finds this field by the name CREATOR; createFromParcel hands off to the protected
     * Parcel constructor.
     */
    public static final Creator<PaymentPurposeDto> CREATOR = new Creator<PaymentPurposeDto>() {
        @Override
        public PaymentPurposeDto createFromParcel(Parcel in) {
            return new PaymentPurposeDto(in);
        }

        @Override
        public PaymentPurposeDto[] newArray(int size) {
            return new PaymentPurposeDto[size];
        }
    };

    /**
     * The lob field is written last, by constant name; a new
     * field must go into this method and the Parcel constructor in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Everything is written as a string except premiumAmt, which sits seventh as a double; the
        // read side must call readDouble at that same point or every later value shifts.
        dest.writeString(number);
        dest.writeString(purposeCode);
        dest.writeString(purposeRefID);
        dest.writeString(lobID);
        dest.writeString(circleId);
        dest.writeString(enquiryUrl);
        dest.writeDouble(premiumAmt);
        dest.writeString(remarks);
        dest.writeString(transType);
        // A null lob is written as a null string, which the read side maps back to null instead of
        // calling valueOf.
        dest.writeString(lob == null ? null : lob.name());
    }

    /**
     * Reads in the same order as writeToParcel; lob is read last.
     */
    protected PaymentPurposeDto(Parcel in) {
        number = in.readString();
        purposeCode = in.readString();
        purposeRefID = in.readString();
        lobID = in.readString();
        circleId = in.readString();
        enquiryUrl = in.readString();
        premiumAmt = in.readDouble();
        remarks = in.readString();
        transType = in.readString();
        String lobName = in.readString();
        // Lob.valueOf throws IllegalArgumentException if the parcel holds any name that is not a
        // constant of this enum, e.g. any text other than insurance.
        lob = lobName == null ? null : Lob.valueOf(lobName);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }
}
