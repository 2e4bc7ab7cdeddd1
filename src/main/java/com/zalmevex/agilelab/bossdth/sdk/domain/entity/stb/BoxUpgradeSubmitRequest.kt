/*
 * Request body for submitting a box upgrade. Every field is a var that defaults to null, so a
 * caller can build it empty and set values later.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BoxUpgradeSubmitRequest(

        @field:Expose
        @field:SerializedName("accountId")
        var accountId: String? = null,

        @field:Expose
        @field:SerializedName("pinCode")
        var pinCode: String? = null,

        @field:Expose
        @field:SerializedName("subscriberDetails")
        var subscriberDetails: List<SubscriberDetail>? = null,

        @field:Expose
        @field:SerializedName("userId")
        var userId: String? = null,

        @field:Expose
        @field:SerializedName("userType")
        var userType: String? = null
) : Serializable
