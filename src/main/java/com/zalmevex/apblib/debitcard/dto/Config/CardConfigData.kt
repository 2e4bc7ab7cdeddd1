/*
 * Top-level config reply: card type settings plus a meta status block.
 */
package com.zalmevex.apblib.debitcard.dto.Config

data class CardConfigData(
    val data: CardTypeData,
    val meta: Meta
)
