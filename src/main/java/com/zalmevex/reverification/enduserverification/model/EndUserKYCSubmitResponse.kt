/*
 * Models the reply to an end-user KYC submission as nested data classes whose fields are all
 * nullable and default to null, so any missing part stays null instead of failing.
 */
package com.zalmevex.reverification.enduserverification.model

data class EndUserKYCSubmitResponse(
    val genericReqResData: GenericReqResData? = null,
    val result: Result? = null,
    val status: Status? = null
) {
    data class Result(
        val genericSubmitResponseData: GenericCocpRequest? = null,
        val metaResponse: MetaResponse? = null,
        val result: ResultInfo? = null
    ) {
        data class MetaResponse(
            val code: String? = null,
            val message: String? = null
        )

        /**
         * Reached from the top-level reply as result.result.cafNumber.
         */
        data class ResultInfo(
            val cafNumber: String? = null
        ) {
            // Printed under the name "Result", as the nested result type is reported
            override fun toString(): String = "Result(cafNumber=$cafNumber)"
        }
    }
}
