/*
 * One box upgrade offer parsed from JSON by Gson, plus a flag the client sets locally to mark a
 * choice.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BoxUpgradeOffer(

        @field:Expose
        @field:SerializedName("offerDescription")
        val offerDescription: String? = null,

        @field:Expose
        @field:SerializedName("tariffId")
        val tariffId: String? = null,

        @field:Expose
        @field:SerializedName("offerType")
        val offerType: String? = null,

        var isSelected: Boolean = false

) : Serializable
