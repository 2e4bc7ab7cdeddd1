/*
 * Three optional names, each defaulting to null, so an instance can be created empty and filled in
 * afterwards.
 */
package com.zalmevex.apblib.apy.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApyJunkNameRequestDto(
    @SerializedName("nomineeName")
    var nomineeName: String?=null,
    @SerializedName("guardianName")
    var guardianName: String?=null,
    @SerializedName("spouseName")
    var spouseName: String?=null
) :Serializable
