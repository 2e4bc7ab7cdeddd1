package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.cart

/**
 * b is passed through as given; its meaning is left to the implementer.
 */
interface OnBackListener {
    fun onBackPressed(b: Boolean)
}
