/*
 * Tags each denomination row as a higher note, a lower note or a coin.
 */
package com.zalmevex.apblib.cms.dto

import java.io.Serializable

enum class DenominationType : Serializable {
    HIGHER_NOTE, LOWER_NOTE, COIN
}
