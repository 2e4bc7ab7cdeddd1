/*
 * Pairs the lower denominations (notes and coins) with the higher notes as one serializable value.
 */
package com.zalmevex.apblib.cms.dto

import java.io.Serializable

data class DenominationParams(
    val lowerDenomination: LowerDenominationClass,
    val higherDenomination: HigherDenominationClass
) : Serializable
