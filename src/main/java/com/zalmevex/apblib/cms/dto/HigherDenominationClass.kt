/*
 * Holds the higher note values, which buildDenominationItems sorts into display rows.
 */
package com.zalmevex.apblib.cms.dto

import java.io.Serializable

data class HigherDenominationClass(
    val notes: List<Int>
) : Serializable
