/*
 * Pairs a response code, description and status in one immutable value.
 */
package com.zalmevex.apblib.recharge.dto

data class Meta(
    val code: String,
    val description: String,
    val status: Int
)
