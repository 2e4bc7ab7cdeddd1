package com.garnerex.retailer.core.listeners

import android.view.View

/**
 * Employer account rows: a plain tap, and a submit that carries the entered account number,
 * holder name and IFSC.
 */
interface OnItemEmployerClickListeners {
    fun onItemClick(view: View, position: Int)

    fun onItemClick(view: View, position: Int, account: String, name: String, Ifsc: String)
}
