/*
 * Holds a reverification submission: shared request metadata plus submit parameters, each optional
 * and null by default.
 */
package com.zalmevex.reverification.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReverificationSubmitRequest(
    @SerializedName("genericReqResData")
    val genericReqResData: GenericReqResData? = null,
    @SerializedName("requestParams")
    val requestParams: RequestParamsSubmit? = null
) : Serializable
