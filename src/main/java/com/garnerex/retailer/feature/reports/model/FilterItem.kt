/*
 * A filter option with an optional name and a mutable selection flag.
 */
package com.garnerex.retailer.feature.reports.model

data class FilterItem(val name: String?,var isSelected: Boolean = false)
