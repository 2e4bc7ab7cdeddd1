/*
 * Reports a click on a list row with its view and position.
 */
package com.zalmevex.apblib.debitCardRetailer.adapter

import android.view.View

interface OnItemClickListener {
    fun onClick(view: View?, position: Int)
}
