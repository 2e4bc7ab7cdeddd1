package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.cart

/**
 * isSwipeToRefresh is passed through as given; its meaning is left to the implementer.
 */
interface OnBackListener {
    fun onBackPressed(isSwipeToRefresh: Boolean)
}
