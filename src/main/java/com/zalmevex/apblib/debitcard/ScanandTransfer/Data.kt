/*
 * Holds a Gson-mapped response payload: a status, a description, and the sender retailer's ID and
 * name.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("status")
    val status: String,
    @SerializedName("senderRetailerId")
    val senderRetailerId: String,
    @SerializedName("senderRetailerName")
    val senderRetailerName: String,
    @SerializedName("description")
    val description : String
)
