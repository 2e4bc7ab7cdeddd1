/*
 * Immutable Gson-mapped record of one settlement transaction, serializable so it can be carried
 * inside LastSettlementDetailsDto. equals, hashCode and toString are written by hand over all
 * seven properties, including the private profileName, which gives value semantics like a data
 * class. The two nullable fields, message and status, compare equal when both are null.
 */
package com.beldeLor.settlement.summary.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TxnDetails(
    @SerializedName("txnDateTime")
    val txnDateTime: String,

    @SerializedName("profileName")
    private val profileName: String,

    @SerializedName("accountNumber")
    val accountNumber: String,

    @SerializedName("txnAmount")
    val txnAmount: String,

    @SerializedName("refUserNo")
    val refUserNo: String,

    @SerializedName("message")
    val message: String?,

    @SerializedName("status")
    val status: String?
) : Serializable {

    /**
     * Checks each property in declaration order and returns false at the first mismatch. After the
     * is-check, o is smart-cast to TxnDetails, so its private profileName can be read here.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is TxnDetails) {
            return false
        }
        if (txnDateTime != o.txnDateTime) {
            return false
        }
        if (profileName != o.profileName) {
            return false
        }
        if (accountNumber != o.accountNumber) {
            return false
        }
        if (txnAmount != o.txnAmount) {
            return false
        }
        if (refUserNo != o.refUserNo) {
            return false
        }
        if (message != o.message) {
            return false
        }
        return status == o.status
    }

    /**
     * Folds each property into a running result with multiplier 31, so objects that are equal by
     * equals hash alike; a null message or status adds 0. For example, partial hashes 1 then 2
     * give 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = txnDateTime.hashCode()
        result = 31 * result + profileName.hashCode()
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + txnAmount.hashCode()
        result = 31 * result + refUserNo.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * Concatenates every field, including profileName and accountNumber, and a null message or
     * status prints as the text "null".
     */
    override fun toString(): String {
        return "TxnDetails(txnDateTime=" + txnDateTime + ", profileName=" + profileName + ", accountNumber=" + accountNumber + ", txnAmount=" + txnAmount + ", refUserNo=" + refUserNo + ", message=" + message + ", status=" + status + ")"
    }
}
