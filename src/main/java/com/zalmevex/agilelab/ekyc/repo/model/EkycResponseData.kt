/*
 * Models an eKYC response as a nullable status block and a required result block. Every field
 * except result and attributes may be null.
 */
package com.zalmevex.agilelab.ekyc.repo.model

data class EkycResponseData(
    val status: Status?,
    val result: Result
) {
    data class Status(
        var code: String?,
        val message: String?,
        val messageLocal: String?,
        val errorBody: String?,
        val toastMessage: String?,
    )

    /**
     * Only ekycOutstation here and code in Status can be reassigned after construction.
     */
    data class Result(
        val interactionId: String?,
        val updateDobViaEkyc: Boolean?,
        val kycResponse: String?,
        val kycPerformedAt: Long?,
        val attributes: ArrayList<Attributes>,
        val outstation: Boolean?,
        var ekycOutstation: Boolean?,
    )
}
