/*
 * Wraps the list of box upgrade offers parsed from a JSON response.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BoxUpgradeOffersResponse(

        @field:Expose
        @field:SerializedName("stbUpgradeOffers")
        val boxUpgradeOffers: List<BoxUpgradeOffer>? = null
) : Serializable
