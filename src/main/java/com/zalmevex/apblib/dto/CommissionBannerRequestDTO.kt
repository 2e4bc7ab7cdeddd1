/*
 * Immutable request body of seven values that Gson serializes under the annotated keys; as a data
 * class it gets value-based equals, hashCode, copy and toString.
 */
package com.zalmevex.apblib.dto

import com.google.gson.annotations.SerializedName

/**
 * The first four values must be non-null, while ctaText, type and ruleName may be null.
 */
data class CommissionBannerRequestDTO (  @SerializedName("customerId")
                                         val customerId: String,@SerializedName("retailerId")
                                         val retailerId: String,@SerializedName("feature")
                                         val feature: String,@SerializedName("deepLink")
                                         val deepLink: String,@SerializedName("ctaText")
                                         val ctaText: String?,@SerializedName("type")
                                         val type: String?,@SerializedName("ruleName")
                                         val ruleName: String?)
