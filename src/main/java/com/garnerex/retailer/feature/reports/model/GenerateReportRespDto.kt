/*
 * Gson maps the response's data object onto DataDTO. Summary holds the range totals for the
 * header, parentCategoryList holds the filter choices, and commission.reportList holds the page
 * rows. Every amount stays a string exactly as received, so nothing here parses, rounds or sums
 * it. DownloadReportViewModel writes the rows out as CSV, and GenerateReportViewModel posts the
 * whole DataDTO.
 */
package com.garnerex.retailer.feature.reports.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * One page of the commission report: the totals of the range, the categories to filter on and the
 * rows (one per category) of the page.
 */
class GenerateReportRespDto : CommonResponseDTO<GenerateReportRespDto.DataDTO>() {

    data class DataDTO(
        @SerializedName("summary")
        val summary: Summary?,
        @SerializedName("parentCategoryList")
        val parentCategoryList: ArrayList<String>,
        @SerializedName("commission")
        val commission: Commission?
    )

    data class Summary(
        @SerializedName("totalCommission")
        val totalCommission: String?,
        @SerializedName("totalTdsDeducted")
        val totalTdsDeducted: String?,
        @SerializedName("totalGst")
        val totalGst: String?
    )

    data class Commission(
        @SerializedName("reportList")
        val reportList: ArrayList<ReportList>?
    )

    /**
     * One row per parent category. Its field names match Summary's totals except tdsDeducted and
     * gst, which have no "total" prefix.
     */
    data class ReportList(
        @SerializedName("parentCategory")
        val parentCategory: String?,
        @SerializedName("totalCommission")
        val totalCommission: String?,
        @SerializedName("tdsDeducted")
        val tdsDeducted: String?,
        @SerializedName("normalCommission")
        val normalCommission: String?,
        @SerializedName("extraCommission")
        val extraCommission: String?,
        @SerializedName("gst")
        val gst: String?
    )
}
