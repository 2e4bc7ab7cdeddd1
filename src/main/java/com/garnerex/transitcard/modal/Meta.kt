/*
 * Holds the response metadata; unlike Data, every field is non-null and has no default.
 */
package com.garnerex.transitcard.modal

data class Meta(
    val token: String,
    val code: String,
    val description: String,
    val status: Int
)
