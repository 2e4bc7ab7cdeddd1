/*
 * Immutable record carrying an integer id and key, value and type strings.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata

data class ReasonsForMultipleConnection (
    val id:Int,
    val key:String,
    val value:String,
    val type:String
)
