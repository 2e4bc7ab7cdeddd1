/*
 * Pairs a required status block with a required result payload, whose attributes list is the only
 * non-null inner field.
 */
package com.zalmevex.agilelab.ekyc.repo.model

data class AuthResponseData(
    val status: Status, val result: Result
) {
    /**
     * Only code is a var, so it can be reassigned after parsing.
     */
    data class Status(
        var code: String?,
        val message: String?,
        val messageLocal: String?,
        val errorBody: String?,
        val toastMessage: String?
    )

    data class Result(
        val interactionId: String?,
        val kycResponse: String?,
        val authPerformedAt: Long?,
        val uidToken: String?,
        val attributes: ArrayList<Attributes>
    )
}
