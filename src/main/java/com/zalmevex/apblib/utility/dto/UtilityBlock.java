/*
 * Carries one bill's data between Android components as a Parcelable. It holds customer and biller
 * details, amounts, up to five reference label and value sets, charge labels, notes and a list of
 * FetchBillAmountDetail. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, because a parcel has no field names and each read takes the next value written.
 * Booleans travel as ints with an inverted code, 0 for true and 1 for false. CREATOR is how the
 * platform rebuilds an instance from a parcel.
 */
package com.zalmevex.apblib.utility.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UtilityBlock implements Parcelable {
    /**
     * String fields start as empty text rather than null, so a newly built block can be read with
     * String methods right away.
     */
    public String customerId = "";
    public String customerName = "";
    public String billerName = "";
    public String billerCode = "";
    public String billerNumber = "";
    public String billDueDate = "";
    public String customerMobileNo = "";
    public String dueAmount = "";
    public String ccf = "";
    public String txnId = "";
    public String subCategory = "";
    public String errMsg = "";
    public String txnDateTime = "";
    public String billDueDate1 = "";
    public String billAmount1 = "";
    public String filler3 = "";
    public String bbpsStatus = "";
    public boolean isSucess = false;
    public boolean isDirectPay = false;
    public boolean isTimeOut = false;
    public boolean isBBPS = false;
    public boolean isPartialPay = false;
    public String bbpsRefNumber = "";
    public String billCycle = "";
    public String billDate = "";

    public String feSessionId = "";
    public String ref1Label = "";
    public String ref1Value = "";
    public String ref1ShownLevelValue = "";
    public String ref2Label = "";
    public String ref2Value = "";
    public String ref2ShownLevelValue = "";
    public String ref3Label = "";
    public String ref3Value = "";
    public String ref3ShownLevelValue = "";
    public String ref4Label = "";
    public String ref4Value = "";
    public String ref4ShownLevelValue = "";
    public String ref5Label = "";
    public String ref5Value = "";
    public String ref5ShownLevelValue = "";

    public String maxAdvanceAmount = "";
    public boolean fromBBPS = false;
    public boolean isDecimalPaymentAllowed = false;
    public boolean isNPCIBillerEnable = false;
    /**
     * Sent through the parcel as a plain int, without the inverted code used for the booleans.
     */
    public int threeMonthsBiller = 0;
    public boolean isValidateAndPay = false;
    public String ccf1Label = "";
    public String ccf1Value = "";
    public String ccf2Label = "";
    public String ccf2Value = "";
    public String note1 = "";
    public String note2 = "";
    public String bbpsRefNo = "";
    /**
     * Starts empty. After a parcel round trip it holds whatever readArrayList returns.
     */
    public ArrayList<FetchBillAmountDetail> billAmountDetailList = new ArrayList<>();


    /**
     * Builds a block with every field at its default. Callers then set the public fields directly.
     */
    public UtilityBlock() {

    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // customerId, customerMobileNo, feSessionId, maxAdvanceAmount, fromBBPS and
        // isDecimalPaymentAllowed are not written. A copy rebuilt from the parcel therefore has
        // their declared defaults.
        dest.writeString(customerName);
        dest.writeString(billerName);
        dest.writeString(billerCode);
        dest.writeString(billerNumber);
        dest.writeString(billDueDate);
        dest.writeString(dueAmount);
        dest.writeString(ccf);
        dest.writeString(txnId);
        dest.writeString(subCategory);
        dest.writeString(errMsg);
        dest.writeString(txnDateTime);
        dest.writeString(billDueDate1);
        dest.writeString(billAmount1);
        dest.writeString(filler3);
        dest.writeString(bbpsStatus);
        // true is written as 0 and false as 1. For example, isSucess true writes 0, and the
        // reader's == 0 test turns it back into true. Any new boolean must use the same code on
        // both sides.
        dest.writeInt(isSucess ? 0 : 1);
        dest.writeInt(isDirectPay ? 0 : 1);
        dest.writeInt(isTimeOut ? 0 : 1);
        dest.writeInt(isBBPS ? 0 : 1);
        dest.writeInt(isPartialPay ? 0 : 1);
        dest.writeString(bbpsRefNumber);
        dest.writeString(billCycle);
        dest.writeString(billDate);
        dest.writeString(ref1Label);
        dest.writeString(ref1Value);
        dest.writeString(ref1ShownLevelValue);
        dest.writeString(ref2Label);
        dest.writeString(ref2Value);
        dest.writeString(ref2ShownLevelValue);
        dest.writeString(ref3Label);
        dest.writeString(ref3Value);
        dest.writeString(ref3ShownLevelValue);
        dest.writeString(ref4Label);
        dest.writeString(ref4Value);
        dest.writeString(ref4ShownLevelValue);
        dest.writeString(ref5Label);
        dest.writeString(ref5Value);
        dest.writeString(ref5ShownLevelValue);
        dest.writeInt(isNPCIBillerEnable ? 0 : 1);
        dest.writeInt(threeMonthsBiller);
        // writeList writes each element according to its type, so the list's elements must be of a
        // type Parcel can write, or the call throws.
        dest.writeList(billAmountDetailList);
        dest.writeString(ccf1Label);
        dest.writeString(ccf1Value);
        dest.writeString(ccf2Label);
        dest.writeString(ccf2Value);
        dest.writeString(note1);
        dest.writeString(note2);
        dest.writeString(bbpsRefNo);
        dest.writeInt(isValidateAndPay ? 0 : 1);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Field initializers run
     * first, so any field not read here keeps its default.
     */
    protected UtilityBlock(Parcel in) {
        customerName = in.readString();
        billerName = in.readString();
        billerCode = in.readString();
        billerNumber = in.readString();
        billDueDate = in.readString();
        dueAmount = in.readString();
        ccf = in.readString();
        txnId = in.readString();
        subCategory = in.readString();
        errMsg = in.readString();
        txnDateTime = in.readString();
        billDueDate1 = in.readString();
        billAmount1 = in.readString();
        filler3 = in.readString();
        bbpsStatus = in.readString();
        // Decodes the inverted code: only a stored 0 gives true, so 1 or any other int gives
        // false.
        isSucess = in.readInt() == 0;
        isDirectPay = in.readInt() == 0;
        isTimeOut = in.readInt() == 0;
        isBBPS = in.readInt() == 0;
        isPartialPay = in.readInt() == 0;
        bbpsRefNumber = in.readString();
        billCycle = in.readString();
        billDate = in.readString();
        ref1Label = in.readString();
        ref1Value = in.readString();
        ref1ShownLevelValue = in.readString();
        ref2Label = in.readString();
        ref2Value = in.readString();
        ref2ShownLevelValue = in.readString();
        ref3Label = in.readString();
        ref3Value = in.readString();
        ref3ShownLevelValue = in.readString();
        ref4Label = in.readString();
        ref4Value = in.readString();
        ref4ShownLevelValue = in.readString();
        ref5Label = in.readString();
        ref5Value = in.readString();
        ref5ShownLevelValue = in.readString();
        isNPCIBillerEnable = in.readInt() == 0;
        threeMonthsBiller = in.readInt();
        // FetchBillAmountDetail's class loader lets the parcel rebuild those elements. The
        // unchecked cast assumes the list holds only that type.
        billAmountDetailList = (ArrayList<FetchBillAmountDetail>) in.readArrayList(FetchBillAmountDetail.class.getClassLoader());
        ccf1Label = in.readString();
        ccf1Value = in.readString();
        ccf2Label = in.readString();
        ccf2Value = in.readString();
        note1 = in.readString();
        note2 = in.readString();
        bbpsRefNo = in.readString();
        isValidateAndPay = in.readInt() == 0;
    }

    /**
     * The platform calls createFromParcel to rebuild a block and newArray to allocate arrays of
     * them. Parcelable looks up this public static field by the name CREATOR.
     */
    public static final Creator<UtilityBlock> CREATOR = new Creator<UtilityBlock>() {
        @Override
        public UtilityBlock createFromParcel(Parcel in) {
            return new UtilityBlock(in);
        }

        @Override
        public UtilityBlock[] newArray(int size) {
            return new UtilityBlock[size];
        }
    };
}
