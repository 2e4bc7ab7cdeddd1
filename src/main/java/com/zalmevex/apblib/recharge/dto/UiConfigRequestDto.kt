package com.zalmevex.apblib.recharge.dto

/**
 * Request payload pairing a channel and use case with a list of config keys.
 */
data class UiConfigRequestDto(
    val channel: String,
    val keys: List<String>,
    val useCase: String
)
