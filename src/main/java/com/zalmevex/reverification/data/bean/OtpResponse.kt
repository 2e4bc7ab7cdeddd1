/*
 * Wraps an untyped result with a Status that defaults to null.
 */
package com.zalmevex.reverification.data.bean

import com.zalmevex.reverification.data.Status

data class OtpResponse (
    val result: Any?,
    val status: Status? = null,
)
