/*
 * An enum of four transaction outcomes, each paired with a numeric code and a text code. Lookups
 * by text or by number return the matching constant or a fixed fallback. The enum is Parcelable:
 * it writes both codes and restores the constant from the number alone.
 */
package com.zalmevex.apblib.payments.postpayui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This Enum represents the status of Transactions, namely
 * -- SUCCESS
 * -- FAILED
 * -- PENDING
 * -- API_FAILURE
 *
 */

public enum TransactionStatus implements Parcelable {
    SUCCESS(0,"success"),
    FAILED(1,"failure"),
    PENDING(2,"pending"),
    API_FAILURE(3,"server_error");

    /**
     * Each constant's value equals its declaration position, 0 to 3, which createFromParcel relies
     * on.
     */
    private int transactionStatusValue;
    private String transactionStatus;

    TransactionStatus(int statusValue, String status){
        this.transactionStatusValue = statusValue;
        this.transactionStatus = status;
    }

    public int getStatusValue() {
        return transactionStatusValue;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int and then the string. createFromParcel reads both.
        dest.writeInt(transactionStatusValue);
        dest.writeString(transactionStatus);
    }

    /**
     * Matches the text code exactly, case included; unknown text gives PENDING, and a null
     * argument throws when equals is called on it.
     */
    public static TransactionStatus getTransactionStatus(String statusString){
        for (TransactionStatus transactionStatus : values()) {
            if(statusString.equals(transactionStatus.transactionStatus)){
                return transactionStatus;
            }
        }
        return TransactionStatus.PENDING;
    }

    /**
     * An unknown number, such as 7, gives FAILED.
     */
    public static TransactionStatus getTransactionStatus(int statusValue){
        for (TransactionStatus transactionStatus : values()) {
            if(transactionStatus.getStatusValue() == statusValue){
                return transactionStatus;
            }
        }
        return TransactionStatus.FAILED;
    }

    public static final Creator<TransactionStatus> CREATOR = new Creator<TransactionStatus>() {
        @Override
        public TransactionStatus createFromParcel(Parcel in) {
            // Uses the number as an index into values(), which works because each value equals the
            // constant's position.
            TransactionStatus status = values()[in.readInt()];
            // Reads the string only to consume it; the number alone chooses the constant.
            in.readString();
            return status;
        }

        @Override
        public TransactionStatus[] newArray(int size) {
            return new TransactionStatus[size];
        }
    };
}
