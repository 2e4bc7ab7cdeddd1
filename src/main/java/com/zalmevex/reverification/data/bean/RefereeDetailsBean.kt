/*
 * Holds one referee's name, mobile number, address, and proof-of-address and proof-of-identity
 * number and type, mapped by Gson from JSON keys.
 */
package com.zalmevex.reverification.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key leaves it null; the mobile number comes from the
 * key "refereeNumber".
 */
data class RefereeDetailsBean(
    @SerializedName("createdDate")
    val createdDate:String?,

    @SerializedName("modifiedDate")
    val modifiedDate:String?,

    @SerializedName("refereePoaNumber")
    val refereePoaNumber:String?,

    @SerializedName("refereePoaType")
    val refereePoaType:String?,

    @SerializedName("refereePoiNumber")
    val refereePoiNumber:String?,

    @SerializedName("refereePoiType")
    val refereePoiType:String?,

    @SerializedName("refereeName")
    val refereeName:String?,

    @SerializedName("refereeNumber")
    val refereeMobileNumber:String?,

    @SerializedName("refereeAddress")
    val refereeAddress:String?
)
