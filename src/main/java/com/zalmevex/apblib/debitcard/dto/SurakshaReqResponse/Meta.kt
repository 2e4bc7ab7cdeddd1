/*
 * Reply status block; only messageText and data are declared nullable.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

data class Meta(
    var code: String,
    var status: Int,
    var description: String,
    var messageText: String?,
    var data: Any?
)
