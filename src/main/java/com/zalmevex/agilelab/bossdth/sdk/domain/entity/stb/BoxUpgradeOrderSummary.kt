/*
 * Price breakdown for a box upgrade order, with each amount a nullable Double parsed from JSON.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BoxUpgradeOrderSummary(

        @field:Expose
        @field:SerializedName("upfrontNrc")
        val upfrontNrc: Double? = null,

        @field:Expose
        @field:SerializedName("dbr")
        val dbr: Double? = null,

        @field:Expose
        @field:SerializedName("engineerVisitFees")
        val visitFee: Double? = null,

        @field:Expose
        @field:SerializedName("boxPrice")
        val boxPrice: Double? = null
) : Serializable
