/*
 * Parses a name-validation reply into a status block and a data block of three boolean flags.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class NameValidationResponseDTO(
    @SerializedName("meta") val meta : Meta,
    @SerializedName("data") val data : Data
){

    /**
     * Inside this class, this nested Meta shadows the package-level Meta, so the meta field uses
     * these non-null fields.
     */
    data class Meta(
        @SerializedName("code" ) val code : String,
        @SerializedName("description" ) val description : String,
        @SerializedName("status" ) val status : Int
    )

    data class Data(
        @SerializedName("addBeneAllowed" ) val addBeneAllowed : Boolean,
        @SerializedName("nameValidationFlow" ) val nameValidationFlow : Boolean,
        @SerializedName("beneExist" ) val beneExist : Boolean
    )
}
