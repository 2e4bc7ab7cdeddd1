/*
 * Mutable pair of a nullable error flag and message text.
 */
package com.garnerex.retailer.feature.retonboarding.model

data class RetailerErrorModel(var isError: Boolean?, var msg: String?)
