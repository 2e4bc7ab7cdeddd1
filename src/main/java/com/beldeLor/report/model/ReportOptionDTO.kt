/*
 * One selectable report option; its label is the text ReportDownloadOptionListAdapter puts on each
 * radio button.
 */
package com.beldeLor.report.model

data class ReportOptionDTO(
    val id: Int?,
    val label: String?,
    val startYear: Int?,
    val endYear: Int?,
    val category: String,
    val categoryValue: Int?,
)
