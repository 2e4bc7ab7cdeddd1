/*
 * Holds the beneficiary details collected while adding a payee, and carries them between Android
 * components as a Parcelable. Callers set the public fields directly. writeToParcel and the Parcel
 * constructor write and read the same fields in the same order; if the two drift apart, every
 * later field is read from the wrong slot. isAPBBene derives a flag from ifscCode and bankName
 * alone and changes no state.
 */
package com.zalmevex.apblib.sendmoney.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddBeneficiaryBlock implements Parcelable {
    public String customerId;
    public String beneficiaryName;
    public String beneficiaryContactNumber;
    public String beneficiaryAadhar;
    public String beneficiaryAddress;
    public String bankAccountNumber;
    public String ifscCode;
    public String bankName;
    public String bankBranch;
    /**
     * Both bounds stay 0 until a caller assigns them, and they are parcelled as plain ints.
     */
    public int minLength = 0;
    public int maxLength = 0;
    public String beneNameFromAPI;
    public String verificationToken;
    public boolean impsEnabled = false;
    public boolean isVerifyBeniSuccess = false;

    public boolean newFlow = false;
    public String newCustomer;
    public String feSessionId;

    public String splitTxnFeSessionId;

    // True when both the IFSC code and the bank name point to the in-house bank
    public boolean isAPBBene() {
        // If either field is null, toUpperCase throws and the empty catch turns that into false,
        // so a half-filled block never matches. Upper-casing both sides first lets lower-case or
        // mixed-case input match the same as upper-case.
        boolean intraAPB = false;
        try {
            String ifsc = ifscCode.toUpperCase();
            String bank = bankName.toUpperCase();
            if ((ifsc.contains("AIRP") && bank.contains("AIRTEL"))) {
                intraAPB = true;
            }

        } catch (NullPointerException e) {
        }
        return intraAPB;
    }

    public AddBeneficiaryBlock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeString(this.beneficiaryName);
        dest.writeString(this.beneficiaryContactNumber);
        dest.writeString(this.beneficiaryAadhar);
        dest.writeString(this.beneficiaryAddress);
        dest.writeString(this.bankAccountNumber);
        dest.writeString(this.ifscCode);
        dest.writeString(this.bankName);
        dest.writeString(this.bankBranch);
        dest.writeInt(this.minLength);
        dest.writeInt(this.maxLength);
        // Each boolean travels as one byte, 1 or 0, and the constructor reads any non-zero byte
        // back as true.
        dest.writeByte((byte) (impsEnabled ? 1 : 0));
        dest.writeByte((byte) (isVerifyBeniSuccess ? 1 : 0));
        // txns is written between the two flags and beneNameFromAPI, and the constructor reads it
        // at exactly that point.
        dest.writeList(this.txns);
        dest.writeString(beneNameFromAPI);
        dest.writeString(verificationToken);
        dest.writeString(newCustomer);
        dest.writeString(splitTxnFeSessionId);
        dest.writeString(feSessionId);
        // newFlow is written last, so it must also stay the last value read in the Parcel
        // constructor.
        dest.writeByte((byte) (newFlow ? 1 : 0));
    }

    protected AddBeneficiaryBlock(Parcel in) {
        this.customerId = in.readString();
        this.beneficiaryName = in.readString();
        this.beneficiaryContactNumber = in.readString();
        this.beneficiaryAadhar = in.readString();
        this.beneficiaryAddress = in.readString();
        this.bankAccountNumber = in.readString();
        this.ifscCode = in.readString();
        this.bankName = in.readString();
        this.bankBranch = in.readString();
        this.minLength = in.readInt();
        this.maxLength = in.readInt();
        this.impsEnabled = in.readByte() != 0;
        this.isVerifyBeniSuccess = in.readByte() != 0;
        // The list is created before readList adds to it, so txns is non-null once this
        // constructor returns.
        this.txns = new ArrayList<SplitTxnResponseDTO.Txns>();
        in.readList(this.txns, SplitTxnResponseDTO.Txns.class.getClassLoader());
        beneNameFromAPI = in.readString();
        verificationToken = in.readString();
        newCustomer = in.readString();
        splitTxnFeSessionId = in.readString();
        feSessionId = in.readString();
        newFlow = in.readByte() != 0;
    }

    /**
     * The Parcel machinery finds this static CREATOR and uses it to rebuild instances through the
     * protected constructor.
     */
    public static final Creator<AddBeneficiaryBlock> CREATOR = new Creator<AddBeneficiaryBlock>() {
        @Override
        public AddBeneficiaryBlock createFromParcel(Parcel source) {
            return new AddBeneficiaryBlock(source);
        }

        @Override
        public AddBeneficiaryBlock[] newArray(int size) {
            return new AddBeneficiaryBlock[size];
        }
    };

    /**
     * Declared at the end of the class, but parcelled between the boolean flags and
     * beneNameFromAPI.
     */
    public ArrayList<SplitTxnResponseDTO.Txns> txns;

}
