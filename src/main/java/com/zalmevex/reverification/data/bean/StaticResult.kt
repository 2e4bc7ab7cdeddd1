/*
 * Wraps a StaticResponse with a Status, either of which may be null.
 */
package com.zalmevex.reverification.data.bean

import com.zalmevex.reverification.data.Status

data class StaticResult(
    val result: StaticResponse? = null,
    val status: Status? = null
)
