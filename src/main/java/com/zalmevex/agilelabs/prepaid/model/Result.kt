/*
 * Holds only a CAF number, which PhotoDedupeResponse carries as its result.
 */
package com.zalmevex.agilelabs.prepaid.model

data class Result(
    val cafNumber: String
)
