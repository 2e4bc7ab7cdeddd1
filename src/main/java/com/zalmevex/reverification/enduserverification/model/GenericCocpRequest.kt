/*
 * Generic request envelope; Gson maps genericReqData to the JSON key genericReqResData, and
 * requestParams holds any object.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.SerializedName

data class GenericCocpRequest(
    @SerializedName("genericReqResData")
    val genericReqData: GenericReqResData? = null,
    @SerializedName("requestParams")
    val requestParams: Any? = null
)
