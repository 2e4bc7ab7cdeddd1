/*
 * Models the static-data reply: a result with declaration texts, POI and POA lists, countries and
 * disability items, plus status and generic request data; every field is nullable and defaults to
 * null, so absent keys stay null.
 */
package com.zalmevex.reverification.enduserverification.model.kycverification

import com.zalmevex.reverification.data.bean.GenericReqResData
import com.zalmevex.reverification.model.Status
import com.zalmevex.reverification.model.revstaticdata.Country
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.model.DisabilityItem

data class CocpDkycStaticResponse(
    val genericReqResData: GenericReqResData? = null,
    val result: Result? = null,
    val status: Status? = null
) {
    data class Result(
        val declarations: Declarations? = null,
        val poiList: List<PoaPoiList>? = null,
        val poaList: List<PoaPoiList>? = null,
        val countries: List<Country>? = null,
        val disabilitiesList: List<DisabilityItem>? = null
    )

    /**
     * Gson reads three keys by exact property name, capitals included; the template comes from a
     * dotted key.
     */
    data class Declarations(
        val DkycCustomerLocal: String? = null,

        val DkycPosLocal: String? = null,

        val numberConsentLocal: String? = null,

        @SerializedName("cocp.pos.otp.send.message")
        val posMessageTemplate: String? = null
    )
}
