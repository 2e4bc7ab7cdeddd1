/*
 * Result of a network circle check: block message, outside-area flag and circles, each nullable.
 */
package com.zalmevex.reverification.enduserverification.model

data class CheckNetworkCircleResponse(
    val blockMessage: String? = null,
    val isOutsideWorkingArea: Boolean? = null,
    val networkCircle: List<NetworkCircle>? = null
)
