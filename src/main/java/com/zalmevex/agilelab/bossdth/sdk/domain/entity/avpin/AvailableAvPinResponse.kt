/*
 * Serializable response whose availableAvPinList is filled by Gson from the JSON key
 * reversedAvkitList, not from a key matching its name.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class AvailableAvPinResponse(
    @SerializedName("reversedAvkitList")
    val availableAvPinList: ArrayList<AvailableAvPin>
) : Serializable
