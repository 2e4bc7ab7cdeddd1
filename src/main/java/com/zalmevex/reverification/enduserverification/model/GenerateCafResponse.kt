/*
 * Reply to CAF generation; the new CAF number is read from result.cafNumber, and any field may be
 * null.
 */
package com.zalmevex.reverification.enduserverification.model

import com.zalmevex.reverification.model.Status

data class GenerateCafResponse(
    val genericReqResData: GenericCocpRequest? = null,
    val result: Result? = null,
    val status: Status? = null
) {
    data class Result(
        val cafNumber: String? = null
    )
}
