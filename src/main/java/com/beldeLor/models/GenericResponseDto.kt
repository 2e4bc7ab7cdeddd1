/*
 * Gson model for a generic server response. Every top-level field is nullable and stays null when
 * its key is absent. Inside this class, errors refers to the nested ErrorDto, which shadows the
 * package-level ErrorDto.
 */
package com.beldeLor.models

import com.google.gson.annotations.SerializedName

internal open class GenericResponseDto {
    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("messageText")
    var messageText: String? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("errors")
    var errors: List<ErrorDto>? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("vpa")
    var vpa: String? = null

    @SerializedName("token")
    var token: String? = null


    /**
     * Gson sets these lateinit fields by reflection. Reading one whose key was missing throws
     * UninitializedPropertyAccessException.
     */
    internal class ErrorDto {
        @SerializedName("step")
        lateinit var step: String

        @SerializedName("field")
        lateinit var field: String

        @SerializedName("code")
        lateinit var code: String

        @SerializedName("description")
        lateinit var description: String
    }
}
