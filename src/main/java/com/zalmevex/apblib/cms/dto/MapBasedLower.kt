/*
 * Stores lower notes and coins as maps from string keys to integers.
 */
package com.zalmevex.apblib.cms.dto

data class MapBasedLower(
    val notes: Map<String, Int>,
    val coins: Map<String, Int>
)
