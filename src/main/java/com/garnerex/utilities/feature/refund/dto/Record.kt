/*
 * Holds one transaction row for Gson, where each SerializedName gives the exact JSON key, spaces
 * and capitals included; amounts, fee and date stay unparsed strings.
 */
package com.garnerex.utilities.feature.refund.dto

import com.google.gson.annotations.SerializedName

/**
 * Only service ID, payment mode and transaction ID are nullable; Gson fills fields reflectively,
 * skipping Kotlin null checks.
 */
data class Record(
        @SerializedName("Customer Mobile Number")
        val customerMobileNumber: String,
        @SerializedName("Status of transaction")
        val statusOfTransaction: String,
        @SerializedName("SNO")
        val sno: String,
        @SerializedName("Service ID")
        val serviceID: String?,
        @SerializedName("Bill Amount")
        val billAmount: String,
        @SerializedName("Customer Account Number")
        val customerAccountNumber: String,
        @SerializedName("Convenience fee")
        val convenienceFee: String,
        @SerializedName("Date and Time")
        val dateTime: String,
        @SerializedName("Customer Name")
        val customerName: String,
        @SerializedName("Payment Mode")
        val paymentMode: String?,
        @SerializedName("Transaction ID")
        val transactionID: String?,
        @SerializedName("Biller Name")
        val billerName: String
)
