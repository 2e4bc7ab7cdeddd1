/*
 * Error body whose only field is an optional "meta" object, null by default.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class GenericErrorResponse(
    @SerializedName("meta") val meta: ErrorMeta? = null
)
