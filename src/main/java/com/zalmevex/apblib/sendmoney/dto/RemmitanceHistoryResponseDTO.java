/*
 * Models a remittance-history reply read by Gson: top-level status text, a record count as a
 * string, and a wrapper object whose list holds one TxnRecord per past transaction. TxnRecord also
 * implements Parcelable so a single record can be handed between Android components, which means
 * its Parcel constructor and writeToParcel must move the same fields in the same order. The
 * wrapper's list starts empty, but txnRecords itself stays null when the reply has no such key.
 */
package com.zalmevex.apblib.sendmoney.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemmitanceHistoryResponseDTO {

    /**
     * One transaction row. Besides the JSON-mapped fields it has four unannotated ones, errMsg,
     * verificationToken and the two flags, which start as "" and false and travel through the
     * Parcel with the rest.
     */
    public static class TxnRecord implements Parcelable {
        /**
         * Rebuilds records through the Parcel constructor; newArray only allocates an array of
         * nulls of the requested size.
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
        @SerializedName("ampTxnId")
        public String ampTxnId;
        @SerializedName("txnDateTime")
        public String txnDateTime;
        @SerializedName("txnType")
        public String txnType;
        @SerializedName("beneName")
        public String beneName;
        @SerializedName("customerId")
        public String customerId;
        @SerializedName("userMessage")
        public String userMessage;
        @SerializedName("txnAmount")
        public String txnAmount;
        /**
         * The JSON key batchState lands in txnStatus, so getTxnStatus reports that key, not one
         * named txnStatus.
         */
        @SerializedName("batchState")
        public String txnStatus;
        @SerializedName("beneAccNo")
        public String beneAccNo;
        @SerializedName("voltTxnId")
        public String voltTxnId;
        @SerializedName("txnCharge")
        public String txnCharge;
        @SerializedName("rrn")
        public String rrn;
        public String errMsg = "";
        public String verificationToken = "";
        public boolean isSucess = false;
        public boolean isTimeout = false;
        /**
         * retailerId is private, unlike the other mapped fields, and is reached only through its
         * getter and setter.
         */
        @SerializedName("retailerId")
        private String retailerId;

        /**
         * Reads fields in exactly the order writeToParcel writes them: ten strings from ampTxnId
         * to voltTxnId, then errMsg, verificationToken, txnCharge, rrn and retailerId, and last
         * the two flags as bytes. Reordering one side alone shifts every later value into the
         * wrong field.
         */
        protected TxnRecord(Parcel in) {
            ampTxnId = in.readString();
            txnDateTime = in.readString();
            txnType = in.readString();
            beneName = in.readString();
            customerId = in.readString();
            userMessage = in.readString();
            txnAmount = in.readString();
            txnStatus = in.readString();
            beneAccNo = in.readString();
            voltTxnId = in.readString();
            errMsg = in.readString();
            verificationToken = in.readString();
            txnCharge = in.readString();
            rrn = in.readString();
            retailerId = in.readString();
            // A byte of 0 reads as false and any other value as true; writeToParcel only ever
            // writes 1 or 0.
            isSucess = in.readByte() != 0;
            isTimeout = in.readByte() != 0;
        }

        public String getBeneAccNo() {
            return beneAccNo;
        }

        public String getBeneName() {
            return beneName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getRetailerId() {
            return retailerId;
        }

        public String getRrn() {
            return rrn;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getTxnCharge() {
            return txnCharge;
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
        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        public void setTxnDateTime(String txnDateTime) {
            this.txnDateTime = txnDateTime;
        }

        public void setTxnType(String txnType) {
            this.txnType = txnType;
        }

        /**
         * Returning 0 declares that the record holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Null strings are written and read back as null, so a field missing from the reply stays
         * null after the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ampTxnId);
            dest.writeString(txnDateTime);
            dest.writeString(txnType);
            dest.writeString(beneName);
            dest.writeString(customerId);
            dest.writeString(userMessage);
            dest.writeString(txnAmount);
            dest.writeString(txnStatus);
            dest.writeString(beneAccNo);
            dest.writeString(voltTxnId);
            dest.writeString(errMsg);
            dest.writeString(verificationToken);
            dest.writeString(txnCharge);
            dest.writeString(rrn);
            dest.writeString(retailerId);
            dest.writeByte((byte) (isSucess ? 1 : 0));
            dest.writeByte((byte) (isTimeout ? 1 : 0));
        }
    }

    /**
     * Mirrors the nested JSON object whose "txnRecord" key holds the array of rows.
     */
    public class TxnRecords {
        @SerializedName("txnRecord")
        private List<TxnRecord> txnRecord = new ArrayList<>();

        public List<TxnRecord> getTxnRecord() {
            return txnRecord;
        }

        public void setTxnRecord(List<TxnRecord> txnRecord) {
            this.txnRecord = txnRecord;
        }
    }

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;

    /**
     * The record count arrives as text; nothing here checks it against the size of the txnRecord
     * list.
     */
    @SerializedName("noRecords")
    private String noRecords;


    @SerializedName("txnRecords")
    private TxnRecords txnRecords;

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

    public TxnRecords getTxnRecords() {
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

    public void setTxnRecords(TxnRecords txnRecords) {
        this.txnRecords = txnRecords;
    }
}
