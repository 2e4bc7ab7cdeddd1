/*
 * Models a reverification submit reply: echoed request metadata, a result with a CAF number, and a
 * status code and message, all nullable.
 */
package com.zalmevex.reverification.data.bean

import com.google.gson.annotations.SerializedName

data class SubmitReverificationResponse(
    @SerializedName("genericReqResData")
    val genericReqResData: GenericReqResData?,
    @SerializedName("result")
    val result: Result?,
    @SerializedName("status")
    val status: Status?
) {


    /**
     * Inside this class, this nested type shadows the package-level GenericReqResData used by the
     * request beans.
     */
    data class GenericReqResData(
        @SerializedName("channel")
        val channel: String?,
        @SerializedName("interactionId")
        val interactionId: String?,
        @SerializedName("lob")
        val lob: String?,
        @SerializedName("msisdn")
        val msisdn: String?
    )

    data class Result(
        @SerializedName("cafNumber")
        val cafNumber: String?
    )

    /**
     * Distinct from com.zalmevex.reverification.data.Status, which StaticResult uses.
     */
    data class Status(
        @SerializedName("code")
        val code: String?,
        @SerializedName("message")
        val message: String?
    )
}
