/*
 * Carries one subscriber's id, installation type, and old and new set-top box types as nullable
 * strings, each mapped by Gson to the JSON key of the same name.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null, and Serializable lets an instance travel as one Java serialized
 * object.
 */
data class SubscriberDetail(
    @SerializedName("installationType")
    @Expose
    var installationType: String? = null,

    @SerializedName("newDthSTBType")
    @Expose
    var newDthSTBType: String? = null,

    @SerializedName("oldDthSTBType")
    @Expose
    var oldDthSTBType: String? = null,

    @SerializedName("subscriberId")
    @Expose
    var subscriberId: String? = null
) : Serializable
