/*
 * Holds the circle list nested in the feature-control payload.
 */
package com.garnerex.retailer.feature.home.model

data class AccountWhitelistRestrictMcash(
    val circle: List<String>
)
