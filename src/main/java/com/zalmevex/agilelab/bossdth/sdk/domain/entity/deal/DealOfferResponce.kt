/*
 * Wraps the dealsAndOffers JSON array; the list is null when that key is absent.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.deal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DealOfferResponce : Serializable {
    @SerializedName("dealsAndOffers")
    var dealOfferData: List<DealOfferData>? = null

}
