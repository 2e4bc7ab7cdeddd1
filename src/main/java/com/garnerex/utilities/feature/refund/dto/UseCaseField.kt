/*
 * Pairs a use-case name with its migration date, kept as plain text.
 */
package com.garnerex.utilities.feature.refund.dto

data class UseCaseField(
        val migrationDate: String,
        val useCaseName: String
)
