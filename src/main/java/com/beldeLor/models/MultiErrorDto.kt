/*
 * Gson model for one error entry. Its private fields are visible outside only through equals,
 * hashCode and toString.
 */
package com.beldeLor.models

import com.google.gson.annotations.SerializedName

data class MultiErrorDto(
    @SerializedName("code") private val code: String,
    @SerializedName("description") private val description: String,
    @SerializedName("field") private val field: String,
    @SerializedName("step") private val step: String
)
