/*
 * Activity-log page with a total record count and a record list that may be null.
 */
package com.garnerex.aeps.feature.microatm.modal.response.activitylog

data class Data(

    val totalCountOfRecords: Int,
    val recordList: List<RecordData>? = null,
)
