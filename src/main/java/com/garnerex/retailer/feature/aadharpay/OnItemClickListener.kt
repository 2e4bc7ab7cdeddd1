/*
 * Callback that receives the single string chosen from a list row, as IfscAdapter sends it.
 */
package com.garnerex.retailer.feature.aadharpay

interface OnItemClickListener {
    fun onItemClick(value: String)
}
