/*
 * Turns a list of denomination items into a JSON string of face-value-to-count maps, grouped as
 * higher notes, lower notes and coins. The public getDenominationParamsJson builds these grouped
 * maps through the private builder and then serializes the result with Gson.
 */
package com.zalmevex.apblib.cms.util

import com.zalmevex.apblib.cms.dto.DenominationItem
import com.zalmevex.apblib.cms.dto.DenominationParamsMapFormat
import com.zalmevex.apblib.cms.dto.DenominationType
import com.zalmevex.apblib.cms.dto.MapBasedLower
import com.zalmevex.apblib.cms.dto.MapBasedNotes
import com.google.gson.Gson

object DenominationUtils {
    private fun buildMapFormattedDenomination(items: List<DenominationItem>): DenominationParamsMapFormat {
        val higherNoteMap = mutableMapOf<String, Int>()
        val lowerNoteMap = mutableMapOf<String, Int>()
        val coinMap = mutableMapOf<String, Int>()

        // Only Denomination entries are used and other item kinds are skipped. Keys are face
        // values as strings, so a repeated value within one type overwrites the earlier count.
        items.forEach { item ->
            if (item is DenominationItem.Denomination) {
                val value = item.value.toString()
                when (item.type) {
                    DenominationType.HIGHER_NOTE -> higherNoteMap[value] = item.count
                    DenominationType.LOWER_NOTE -> lowerNoteMap[value] = item.count
                    DenominationType.COIN -> coinMap[value] = item.count
                }
            }
        }
        // Each group is ordered by numeric face value, largest first
        return DenominationParamsMapFormat(
            higherDenomination = MapBasedNotes(higherNoteMap.toSortedMap(compareByDescending { it.toInt() })),
            lowerDenomination = MapBasedLower(
                notes = lowerNoteMap.toSortedMap(compareByDescending { it.toInt() }),
                coins = coinMap.toSortedMap(compareByDescending { it.toInt() })
            )
        )
    }

    fun getDenominationParamsJson(items: List<DenominationItem>): String {
        val denomination = buildMapFormattedDenomination(items)
        // A new Gson instance is created on each call, and the method holds no state between
        // calls.
        val gson = Gson()
        return gson.toJson(denomination)
    }
}
