/*
 * A named option with a mutable flag recording whether it is selected.
 */
package com.garnerex.retailer.feature.reports.model

data class SelectableItem(
    val name: String,
    var isSelected: Boolean = false
)
