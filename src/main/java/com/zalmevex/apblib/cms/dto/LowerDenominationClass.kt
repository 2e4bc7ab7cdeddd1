/*
 * Holds lower note and coin values, each of which becomes its own section of rows.
 */
package com.zalmevex.apblib.cms.dto

import java.io.Serializable

data class LowerDenominationClass(
    val notes: List<Int>,
    val coins: List<Int>
) : Serializable
