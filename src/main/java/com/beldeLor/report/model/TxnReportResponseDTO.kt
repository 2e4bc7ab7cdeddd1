/*
 * Wraps the txnRecord list, which defaults to an empty ArrayList when the object is built
 * directly.
 */
package com.beldeLor.report.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TxnReportResponseDTO(
    @SerializedName("txnRecord")
    val txnRecord: ArrayList<TxnReportModel> = ArrayList(),
)
