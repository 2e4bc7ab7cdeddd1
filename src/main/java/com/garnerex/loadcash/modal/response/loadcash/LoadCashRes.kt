/*
 * Pairs a load-cash response's Data with its Meta; both are non-null.
 */
package com.garnerex.loadcash.modal.response.loadcash

data class LoadCashRes(
    val data: Data,
    val meta: Meta
)
