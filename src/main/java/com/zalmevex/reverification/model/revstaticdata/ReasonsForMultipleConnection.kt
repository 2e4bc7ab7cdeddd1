/*
 * Holds one reason entry as an id, key, value and type.
 */
package com.zalmevex.reverification.model.revstaticdata

data class ReasonsForMultipleConnection (
    val id: Int,
    val key: String,
    val value: String,
    val type: String
)
