/*
 * Pairs the use-case payload with a Meta block describing the response.
 */
package com.garnerex.utilities.feature.refund.dto

data class GetTxnUseCaseResponseDto(
    val data: Data,
    val meta: Meta
)
