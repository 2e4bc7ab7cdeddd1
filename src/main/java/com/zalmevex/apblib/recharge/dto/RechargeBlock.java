/*
 * Holds the full state of one recharge or bill payment as public fields, so it can be passed
 * between Android components through a Parcel. writeToParcel and the Parcel constructor work as a
 * pair over a single positional layout: 28 strings in a fixed order, then five booleans written as
 * ints, then packId. CREATOR is the entry point Android uses to rebuild an instance. Fields are
 * read and written directly, with no accessors or checks.
 */
package com.zalmevex.apblib.recharge.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeBlock implements Parcelable {
    /**
     * Most String fields start as "" so a fresh block never gives null for them. billDate and
     * packId have no initializer and start as null.
     */
    public String amount = "";
    public String circleId = "";
    public String circleName = "";
    public String operatorId = "";
    public String operatorName = "";
    public String depositorNumber = "";
    public String beneficiaryName = "";
    public String beneficiaryNumber = "";
    public String billDate;
    public String category = "";
    public String subcategory = "";
    public String otpVerificationToken = "";
    public boolean isBBPS = false;
    public String errMsg = "";
    public boolean isSuccess = false;
    public boolean isTimeOut = false;
    public String OS = "";
    public String paymentAmt = "";
    public String benefitAmount = "";
    public String channel = "";
    public String lob = "";
    public String customerName = "";
    public String txnRefId = "";
    public String paymentChannel = "";
    public String paymentMode = "";
    public String convenienceFees = "";
    public String totalAmount = "";
    public String billDateAndTime = "";
    public String billerRefNumber = "";
    public String bbpsRefNumber = "";
    public String ccf = "";
    /**
     * These two flags have no initializer, so they start as false like isBBPS.
     */
    public boolean isNPCIBillerEnable;
    public boolean isInitiatedFromBank;
    public String packId;

    /**
     * The no-arg constructor keeps the field initializers. The Parcel constructor overwrites all
     * 34 fields.
     */
    public RechargeBlock() {
    }

    /**
     * Parcel data is positional, so reads must follow writeToParcel exactly. Any mismatch shifts
     * every later value. For example, beneficiaryNumber comes before beneficiaryName, and
     * paymentMode before paymentChannel, on both sides.
     */
    protected RechargeBlock(Parcel in) {
        this.amount = in.readString();
        this.circleId = in.readString();
        this.circleName = in.readString();
        this.operatorId = in.readString();
        this.operatorName = in.readString();
        this.depositorNumber = in.readString();
        this.beneficiaryNumber = in.readString();
        this.beneficiaryName = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.otpVerificationToken = in.readString();
        this.errMsg = in.readString();
        this.OS = in.readString();
        this.paymentAmt = in.readString();
        this.benefitAmount = in.readString();
        this.channel = in.readString();
        this.lob = in.readString();
        this.customerName = in.readString();
        this.txnRefId = in.readString();
        this.paymentMode = in.readString();
        this.paymentChannel = in.readString();
        this.billDate = in.readString();
        this.convenienceFees = in.readString();
        this.totalAmount = in.readString();
        this.billDateAndTime = in.readString();
        this.billerRefNumber = in.readString();
        this.bbpsRefNumber = in.readString();
        this.ccf = in.readString();
        // A flag comes back true only when the int read is 1. writeToParcel writes 1 for true and
        // 0 for false, so isBBPS = true is written as 1 and read as 1 == 1, which gives true.
        this.isBBPS = in.readInt() == 1;
        this.isSuccess = in.readInt() == 1;
        this.isTimeOut = in.readInt() == 1;
        this.isNPCIBillerEnable = in.readInt() == 1;
        this.isInitiatedFromBank = in.readInt() == 1;
        // packId is last, after the booleans. Any new field must go at the same position here and
        // in writeToParcel.
        this.packId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.amount);
        parcel.writeString(this.circleId);
        parcel.writeString(this.circleName);
        parcel.writeString(this.operatorId);
        parcel.writeString(this.operatorName);
        parcel.writeString(this.depositorNumber);
        parcel.writeString(this.beneficiaryNumber);
        parcel.writeString(this.beneficiaryName);
        parcel.writeString(this.category);
        parcel.writeString(this.subcategory);
        parcel.writeString(this.otpVerificationToken);
        parcel.writeString(this.errMsg);
        parcel.writeString(this.OS);
        parcel.writeString(this.paymentAmt);
        parcel.writeString(this.benefitAmount);
        parcel.writeString(this.channel);
        parcel.writeString(this.lob);
        parcel.writeString(this.customerName);
        parcel.writeString(this.txnRefId);
        parcel.writeString(this.paymentMode);
        parcel.writeString(this.paymentChannel);
        parcel.writeString(this.billDate);
        parcel.writeString(this.convenienceFees);
        parcel.writeString(this.totalAmount);
        parcel.writeString(this.billDateAndTime);
        parcel.writeString(this.billerRefNumber);
        parcel.writeString(this.bbpsRefNumber);
        parcel.writeString(this.ccf);
        parcel.writeInt(this.isBBPS ? 1 : 0);
        parcel.writeInt(this.isSuccess ? 1 : 0);
        parcel.writeInt(this.isTimeOut ? 1 : 0);
        parcel.writeInt(this.isNPCIBillerEnable ? 1 : 0);
        parcel.writeInt(this.isInitiatedFromBank ? 1 : 0);
        parcel.writeString(this.packId);
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild a RechargeBlock from a
     * Parcel, for example when one is put in an Intent or Bundle.
     */
    public static final Parcelable.Creator<RechargeBlock> CREATOR = new Parcelable.Creator<RechargeBlock>() {
        @Override
        public RechargeBlock createFromParcel(Parcel in) {
            return new RechargeBlock(in);
        }

        @Override
        public RechargeBlock[] newArray(int size) {
            return new RechargeBlock[size];
        }
    };
}
