/*
 * Top-level activity-log response that pairs the record page with its status block.
 */
package com.garnerex.aeps.feature.microatm.modal.response.activitylog

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class ActivityLogDataRes(

    val data: Data,
    val meta: Meta,
)
