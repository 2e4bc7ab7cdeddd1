/*
 * Holds a response's code, its description text and an integer status.
 */
package com.garnerex.utilities.feature.refund.dto

data class Meta(
    val code: String,
    val description: String,
    val status: Int
)
