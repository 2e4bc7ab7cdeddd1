/*
 * Four string fields: channel, key, use case and value.
 */
package com.zalmevex.apblib.recharge.dto

data class Data(
    val channel: String,
    val key: String,
    val useCase: String,
    val value: String
)
