/*
 * Gson response holding the pdfFile value, which stays null when the key is absent.
 */
package com.beldeLor.report.model

import com.google.gson.annotations.SerializedName

data class DownloadReportDTO(
    @SerializedName("pdfFile")
    val pdfFile: String?,
)
