/*
 * Holds one transaction record as Gson reads it from a report response. Several Kotlin names
 * differ from their JSON keys: ampTxnId maps to transactionId, name maps to custName, and
 * paymentRefNo maps to rrn. txnStatus and description are private, so outside code cannot read
 * them. groupLabel and group have no SerializedName, so Gson matches them by field name, and
 * because they are var they can be set after parsing. Marking the class Serializable lets Java
 * serialization write the record.
 */
package com.beldeLor.report.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TxnReportModel(

    @SerializedName("ampTxnId")
    val transactionId: String? = null,

    @SerializedName("bankIcon")
    val bankIcon: String? = null,

    @SerializedName("amountWithoutCharges")
    val amountWithoutCharges: Double? = null,

    @SerializedName("serviceCharge")
    val serviceCharge: Double? = null,

    @SerializedName("gst")
    val gst: Double? = null,

    @SerializedName("amount")
    val amount: String? = null,

    @SerializedName("mobNumber")
    val mobNumber: String? = null,

    @SerializedName("dateTime")
    val dateTime: String? = null,

    @SerializedName("vpa")
    val vpa: String? = null,

    @SerializedName("name")
    val custName: String? = null,

    @SerializedName("txnType")
    val txnType: String? = null,

    @SerializedName("txnStatus")
    private val txnStatus: String? = null,

    @SerializedName("description")
    private val description: String? = null,

    @SerializedName("paymentRefNo")
    val rrn: String? = null,

    var groupLabel: String? = null,

    var group: String? = null,
) : Serializable
