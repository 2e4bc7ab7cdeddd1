/*
 * Models the reply to a pending-list request: status fields plus a list of transaction records,
 * each filled by Gson from the JSON key in its annotation. Each TxnRecord can also be passed
 * between Android components as a Parcelable, where its constructor reads values back in exactly
 * the order writeToParcel writes them. Besides the server fields, a record has errMsg,
 * verificationToken, isSucess and isTimeout, which carry no annotation and so are matched by Gson
 * under their own field names.
 */
package com.garnerex.utilities.feature.refund.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingListResponseDto {

    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("messageText")
    private String messageText;
    @SerializedName("noRecords")
    private String noRecords;
    /**
     * Starts as an empty list, so a reply without a txnRecords key gives an empty list rather than
     * null. setTxnRecords replaces the whole list and accepts null.
     */
    @SerializedName(value = "txnRecords")
    private ArrayList<TxnRecord> txnRecords = new ArrayList<TxnRecord>();

    public String getAppVersion() {
        return appVersion;
    }

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getNoRecords() {
        return noRecords;
    }

    public ArrayList<TxnRecord> getTxnRecords() {
        return txnRecords;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setNoRecords(String noRecords) {
        this.noRecords = noRecords;
    }

    public void setTxnRecords(ArrayList<TxnRecord> txnRecords) {
        this.txnRecords = txnRecords;
    }

    /**
     * One transaction in the list. Amounts, dates and ids stay as the strings the server sent;
     * nothing in this class parses them.
     */
    public static class TxnRecord implements Parcelable {

        @SerializedName(value = "txnAmount")
        public String txnAmount;

        @SerializedName(value = "txnType")
        public String txnType;

        @SerializedName(value = "voltTxnId")
        public String voltTxnId;

        @SerializedName(value = "txnStatus")
        public String txnStatus;

        @SerializedName(value = "txnDateTime")
        public String txnDateTime;

        @SerializedName(value = "customerId")
        public String customerId;


        @SerializedName(value = "billerName")
        public String billerName;

        /**
         * The Parcel constructor overwrites these empty-string defaults with whatever was written,
         * which may be null.
         */
        @SerializedName(value = "reference1")
        public String reference1 = "";

        @SerializedName(value = "reference2")
        public String reference2 = "";

        @SerializedName(value = "reference3")
        public String reference3 = "";

        /**
         * A primitive, so it can never be null; it stays false when the key is absent.
         */
        @SerializedName(value = "refundWithoutOTP")
        public boolean refundWithoutOTP = false;

        public String errMsg = "";

        public String verificationToken = "";

        public boolean isSucess = false;

        public boolean isTimeout = false;

        @SerializedName(value = "ccfAmount")
        public String ccfAmount;

        @SerializedName(value = "billAmount")
        public String billAmount;

        /**
         * Serialized under bbpsTransactionId although the field is named bbpsTxnId, so renaming
         * the field does not change the JSON key.
         */
        @SerializedName(value = "bbpsTransactionId")
        public String bbpsTxnId;

        @SerializedName(value = "refundExpiryDate")
        public String refundExpiryDate;

        /**
         * Rebuilds a record from a parcel. A Parcel holds no field names, so reads must follow the
         * exact order and types used by writeToParcel; a new field has to be added at the same
         * position in both methods.
         */
        protected TxnRecord(Parcel in) {
            txnAmount = in.readString();
            voltTxnId = in.readString();
            txnStatus = in.readString();
            txnDateTime = in.readString();
            customerId = in.readString();
            billerName = in.readString();
            reference1 = in.readString();
            reference2 = in.readString();
            reference3 = in.readString();
            errMsg = in.readString();
            verificationToken = in.readString();
            // isSucess is stored inverted: writeToParcel writes 0 for true and 1 for false, and 0
            // is read back as true, so true goes 0 and returns as true. Both sides must change
            // together.
            isSucess = in.readInt() == 0;
            ccfAmount = in.readString();
            billAmount = in.readString();
            bbpsTxnId = in.readString();
            refundExpiryDate = in.readString();
            // refundWithoutOTP uses the plain encoding, 1 for true, and is read as the last int,
            // after refundExpiryDate.
            refundWithoutOTP = in.readInt() == 1;
        }

        /**
         * Required by the Parcelable contract: Android calls createFromParcel to rebuild a record,
         * and newArray when it needs a typed array of the given size.
         */
        public static final Creator<TxnRecord> CREATOR = new Creator<TxnRecord>() {
            @Override
            public TxnRecord createFromParcel(Parcel in) {
                return new TxnRecord(in);
            }

            @Override
            public TxnRecord[] newArray(int size) {
                return new TxnRecord[size];
            }
        };

        public String getBbpsTxnId() {
            return bbpsTxnId;
        }

        public String getBillAmount() {
            return billAmount;
        }

        public String getBillerName() {
            return billerName;
        }

        public String getCcfAmount() {
            return ccfAmount;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getReference1() {
            return reference1;
        }

        public String getReference2() {
            return reference2;
        }

        public String getReference3() {
            return reference3;
        }

        public String getRefundExpiryDate() {
            return refundExpiryDate;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getTxnDateTime() {
            return txnDateTime;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getVoltTxnId() {
            return voltTxnId;
        }
        
        /**
         * Returns the primitive field boxed as a Boolean, so the result is never null.
         */
        public Boolean isRefundWithoutOTP() {
            return this.refundWithoutOTP;
        }

        public void setBbpsTxnId(String bbpsTxnId) {
            this.bbpsTxnId = bbpsTxnId;
        }

        public void setBillAmount(String billAmount) {
            this.billAmount = billAmount;
        }

        public void setBillerName(String billerName) {
            this.billerName = billerName;
        }

        public void setCcfAmount(String ccfAmount) {
            this.ccfAmount = ccfAmount;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setReference1(String reference1) {
            this.reference1 = reference1;
        }

        public void setReference2(String reference2) {
            this.reference2 = reference2;
        }

        public void setReference3(String reference3) {
            this.reference3 = reference3;
        }

        public void setRefundExpiryDate(String refundExpiryDate) {
            this.refundExpiryDate = refundExpiryDate;
        }
        
        /**
         * The argument is unboxed into the primitive field, so passing null throws a
         * NullPointerException.
         */
        public void setRefundWithoutOTP(Boolean refundWithoutOTP) {
            this.refundWithoutOTP = refundWithoutOTP;
        }

        public void setTxnAmount(String txnAmount) {
            this.txnAmount = txnAmount;
        }

        public void setTxnDateTime(String txnDateTime) {
            this.txnDateTime = txnDateTime;
        }

        public void setTxnStatus(String txnStatus) {
            this.txnStatus = txnStatus;
        }

        public void setTxnType(String txnType) {
            this.txnType = txnType;
        }

        public void setVoltTxnId(String voltTxnId) {
            this.voltTxnId = voltTxnId;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only strings and ints and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(txnAmount);
            dest.writeString(voltTxnId);
            dest.writeString(txnStatus);
            dest.writeString(txnDateTime);
            dest.writeString(customerId);
            dest.writeString(billerName);
            dest.writeString(reference1);
            dest.writeString(reference2);
            dest.writeString(reference3);
            dest.writeString(errMsg);
            dest.writeString(verificationToken);
            // Writes 0 for true and 1 for false, matching the inverted read in the Parcel
            // constructor.
            dest.writeInt(isSucess ? 0 : 1);
            dest.writeString(ccfAmount);
            dest.writeString(billAmount);
            dest.writeString(bbpsTxnId);
            dest.writeString(refundExpiryDate);
            dest.writeInt(refundWithoutOTP ? 1 : 0);
        }
    }
}
