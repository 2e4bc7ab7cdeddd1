/*
 * A Gson wrapper whose response key holds the KycResponse record.
 */
package com.garnerex.retailer.feature.home.model

import com.google.gson.annotations.SerializedName

data class RekycInitDto (

    @SerializedName("response") var response: KycResponse
)
