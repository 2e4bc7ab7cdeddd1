/*
 * Pairs an operator name with a logo value; either may be null.
 */
package com.garnerex.retailer.feature.login.dto

data class LogoDto(
    val operatorName: String?,
    val operatorLogo: String?
)
