/*
 * Generic Gson envelope pairing a nullable result of type T with a nullable Status.
 */
package com.zalmevex.reverification.data

import com.google.gson.annotations.SerializedName

data class BaseResponse<T> (
    @SerializedName("result") var result : T? = null,
    @SerializedName("status") var status : Status? = null
)
