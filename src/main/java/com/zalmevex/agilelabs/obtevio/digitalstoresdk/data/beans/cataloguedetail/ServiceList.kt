/*
 * Gson-mapped catalogue service entry; all fields are nullable with null defaults, so missing JSON
 * keys leave null.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class ServiceList(
        @Expose@SerializedName("serviceId") var serviceId: String? = null,
        @Expose @SerializedName("isEligible") var isEligible: Boolean? = null,
        @Expose@SerializedName("linkedSis") var linkedSis: Any? = null,
        @Expose@SerializedName("paymentOptions") var paymentOptions: List<String>? = null,
        @Expose@SerializedName("pricingDetails") var pricingDetails: PricingDetails? = null,
        @Expose@SerializedName("serviceMeta") var serviceMeta: ServiceMeta? = null
): BaseResponseVO()
