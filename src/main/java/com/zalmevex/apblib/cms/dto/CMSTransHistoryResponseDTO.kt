/*
 * Gson model of a transaction-history response. Status fields sit at the top level, and records
 * are nested one level deep as txnRecords.txnRecord, a list of TxnRecord entries. Every value,
 * including amounts, charges and date-times, stays a String, so callers must parse these
 * themselves.
 */
package com.zalmevex.apblib.cms.dto

import com.google.gson.annotations.SerializedName

class CMSTransHistoryResponseDTO {
    @SerializedName("appVersion")
    var appVersion: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("messageText")
    var messageText: String? = null

    /**
     * The record count arrives as a string, not a number.
     */
    @SerializedName("noRecords")
    var noRecords: String? = null

    @SerializedName("txnRecords")
    var txnRecords: TxnRecords? = null


    inner class TxnRecord {

        @SerializedName("ampTxnId")
        var ampTxnId: String? = null

        @SerializedName("beneAccNo")
        var beneAccNo: String? = null

        @SerializedName("beneName")
        var beneName: String? = null

        @SerializedName("customerId")
        var customerId: String? = null

        @SerializedName("retailerId")
        var retailerId: String? = null

        @SerializedName("rrn")
        var rrn: String? = null

        @SerializedName("txnAmount")
        var txnAmount: String? = null

        @SerializedName("txnCharge")
        var txnCharge: String? = null

        @SerializedName("txnDateTime")
        var txnDateTime: String? = null

        /**
         * Filled from the JSON key batchState, not txnStatus, so changing the annotation changes
         * which value is read.
         */
        @SerializedName("batchState")
        var txnStatus: String? = null

        @SerializedName("txnType")
        var txnType: String? = null

        @SerializedName("userMessage")
        var userMessage: String? = null

        @SerializedName("voltTxnId")
        var voltTxnId: String? = null

    }

    /**
     * Wrapper matching the extra JSON object level that sits between txnRecords and the record
     * list.
     */
    inner class TxnRecords {
        @SerializedName("txnRecord")
        var txnRecord: List<TxnRecord> = java.util.ArrayList()
    }
}
