/*
 * One dropdown option: a display label and the value it carries.
 */
package com.zalmevex.apblib.debitcard.dto.Config

data class CardType(
    val label: String,
    val value: String
)
