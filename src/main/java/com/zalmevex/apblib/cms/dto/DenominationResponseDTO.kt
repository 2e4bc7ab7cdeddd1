/*
 * Wraps a response's meta and data, and flattens its denomination parameters into list rows.
 * buildDenominationItems emits three sections, each led by a Header: higher notes, then lower
 * notes, then coins. Values are sorted largest first, and every count starts at zero.
 */
package com.zalmevex.apblib.cms.dto

import java.io.Serializable

data class DenominationResponseDTO(
    val meta: Meta,
    val data: DenominationData
) : Serializable {
    companion object {
        @JvmStatic
        fun buildDenominationItems(response: DenominationResponseDTO): List<DenominationItem> {
            val items = mutableListOf<DenominationItem>()

            // Higher notes
            items.add(DenominationItem.Header("denomination_items"))
            // sortedDescending returns a new list, so the response keeps its own order; for
            // example, notes [100, 500, 200] become rows 500, 200, 100. An empty list still leaves
            // its header in place.
            response.data.denominationParams.higherDenomination.notes.sortedDescending().forEach {
                items.add(DenominationItem.Denomination(it, 0, DenominationType.HIGHER_NOTE))
            }

            // Lower notes
            items.add(DenominationItem.Header("Lower Denominations"))
            response.data.denominationParams.lowerDenomination.notes.sortedDescending().forEach {
                items.add(DenominationItem.Denomination(it, 0, DenominationType.LOWER_NOTE))
            }

            // Coins
            items.add(DenominationItem.Header("Coins"))
            response.data.denominationParams.lowerDenomination.coins.sortedDescending().forEach {
                items.add(DenominationItem.Denomination(it.toInt(), 0, DenominationType.COIN))
            }

            return items
        }
    }
}
