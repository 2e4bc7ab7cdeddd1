/*
 * Wraps the use-case field list carried in a use-case response.
 */
package com.garnerex.utilities.feature.refund.dto

data class Data(
    val useCaseFields: List<UseCaseField>
)
