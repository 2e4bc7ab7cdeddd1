/*
 * Stores higher notes as a map from string keys to integers, for DenominationParamsMapFormat.
 */
package com.zalmevex.apblib.cms.dto

data class MapBasedNotes(
    val notes: Map<String, Int>
)
