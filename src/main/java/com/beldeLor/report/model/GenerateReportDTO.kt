/*
 * Gson result of a report generation request; the interval, count and reference number all arrive
 * as nullable strings.
 */
package com.beldeLor.report.model

import com.google.gson.annotations.SerializedName

data class GenerateReportDTO(
    @SerializedName("enquireInterval")
    val enquireInterval: String?,

    @SerializedName("enquireCount")
    val enquireCount: String?,

    @SerializedName("referenceNumber")
    val referenceNumber: String?,
)
