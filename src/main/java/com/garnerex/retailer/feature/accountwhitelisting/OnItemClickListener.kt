/*
 * Callback through which IfscAdapter passes a tapped row's name or code to its host.
 */
package com.garnerex.retailer.feature.accountwhitelisting

interface OnItemClickListener {

    fun onItemClick(result: String)
}
