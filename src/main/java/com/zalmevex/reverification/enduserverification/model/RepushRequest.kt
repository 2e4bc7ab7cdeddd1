/*
 * Holds four optional identifiers; only retailerNumber is fixed after construction.
 */
package com.zalmevex.reverification.enduserverification.model

data class RepushRequest(
    var agentNumber: String? = null,
    var cafNumber: String? = null,
    var msisdn: String? = null,
    val retailerNumber: String? = null
)
