/*
 * Maps a pending-transaction list response from JSON using Gson's SerializedName keys, with
 * records nested under txnRecords and then txnRecord. Each TxnRecord also implements Parcelable.
 * writeToParcel and the Parcel constructor walk the same field order, and CREATOR rebuilds records
 * from a Parcel. Record fields without an annotation are matched by Gson through their own field
 * names.
 */
package com.garnerex.utilities.feature.refund.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PendingListUtilityResponseDto {
    @SerializedName("txnRecords")
    var txnRecords: TxnRecords? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("noRecords")
    var noRecords: String? = null

    @SerializedName("messageText")
    var messageText: String? = null

    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("appVersion")
    var appVersion: String? = null

    /**
     * Mirrors the JSON nesting. The list starts empty, so a response without this key still holds
     * an empty list.
     */
    class TxnRecords {
        @SerializedName("txnRecord")
        var txnRecord: List<TxnRecord> = ArrayList()
    }

    class TxnRecord : Parcelable {
        /**
         * No-arg constructor, alongside the Parcel constructor below, so a record can be built
         * from JSON or by hand.
         */
        constructor()

        @SerializedName("txnAmount")
        var txnAmount: String? = null

        @SerializedName("ccfAmount")
        var ccfAmount: String? = null

        @SerializedName("billAmount")
        var billAmount: String? = null

        @SerializedName("rrn")
        var rrn: String? = null

        @SerializedName("voltTxnId")
        var voltTxnId: String = ""

        @SerializedName("batchState")
        var batchState: String = ""

        @SerializedName("txnType")
        var txnType: String = ""

        @SerializedName("txnDateTime")
        var txnDateTime: String? = null

        @SerializedName("customerId")
        var customerId: String = ""

        @SerializedName("billerName")
        var billerName: String? = null

        @SerializedName("reference1")
        var reference1: String = ""

        @SerializedName("reference2")
        var reference2: String = ""

        @SerializedName("reference3")
        var reference3: String = ""

        /**
         * Not written to the parcel, so a record rebuilt from a Parcel always has this false.
         */
        var isTimeout = false

        var errMsg: String = ""

        @SerializedName("refundExpiryDate")
        var refundExpiryDate: String? = null

        var isSucess = false

        var verificationToken: String = ""

        @SerializedName("refundWithoutOTP")
        var isRefundWithoutOTP = false

        /**
         * The field order here must match the Parcel constructor exactly, so a new field has to be
         * added at the same position in both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(txnAmount)
            dest.writeString(voltTxnId)
            dest.writeString(batchState)
            dest.writeString(txnType)
            dest.writeString(txnDateTime)
            dest.writeString(customerId)
            dest.writeString(billerName)
            dest.writeString(reference1)
            dest.writeString(reference2)
            dest.writeString(reference3)
            dest.writeString(errMsg)
            dest.writeString(verificationToken)
            // Inverted flag: true is written as 0 and false as 1. The reader treats 0 as true, so
            // both sides must change together.
            dest.writeInt(if (isSucess) 0 else 1)
            dest.writeString(ccfAmount)
            dest.writeString(billAmount)
            dest.writeString(rrn)
            dest.writeString(refundExpiryDate)
            // Unlike isSucess, this flag writes 1 for true.
            dest.writeInt(if (isRefundWithoutOTP) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads values back in the order writeToParcel wrote them.
         */
        protected constructor(`in`: Parcel) {
            txnAmount = `in`.readString()
            // For the non-null String fields, valueOf turns a null read into the text "null".
            voltTxnId = java.lang.String.valueOf(`in`.readString())
            batchState = java.lang.String.valueOf(`in`.readString())
            txnType = java.lang.String.valueOf(`in`.readString())
            txnDateTime = `in`.readString()
            customerId = java.lang.String.valueOf(`in`.readString())
            billerName = `in`.readString()
            reference1 = java.lang.String.valueOf(`in`.readString())
            reference2 = java.lang.String.valueOf(`in`.readString())
            reference3 = java.lang.String.valueOf(`in`.readString())
            errMsg = java.lang.String.valueOf(`in`.readString())
            verificationToken = java.lang.String.valueOf(`in`.readString())
            // Example: a record with isSucess true wrote 0, so the check 0 == 0 restores true.
            isSucess = `in`.readInt() == 0
            ccfAmount = `in`.readString()
            billAmount = `in`.readString()
            rrn = `in`.readString()
            refundExpiryDate = `in`.readString()
            isRefundWithoutOTP = `in`.readInt() == 1
        }

        companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TxnRecord> = object : Parcelable.Creator<TxnRecord> {
            override fun createFromParcel(`in`: Parcel): TxnRecord {
                return TxnRecord(`in`)
            }

            // Array slots start out null and the framework fills them.
            override fun newArray(size: Int): Array<TxnRecord?> {
                return arrayOfNulls(size)
            }
        }
        }
    }
}
