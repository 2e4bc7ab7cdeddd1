/*
 * Pairs an optional LogsResult with an optional Status that defaults to null.
 */
package com.zalmevex.reverification.data.bean

import com.zalmevex.reverification.data.Status

data class ReverificationLogsResult(
    val result: LogsResult?,
    val status: Status? = null
)
