package com.zalmevex.agilelab.bossdth.sdk.router

/**
 * The order flow router also handles account selection, pack navigation and MPIN, so one
 * implementer serves every step of an order.
 */
interface OrderRouter : CustomerAccountSelectionRouter, PacksRouter, MpinValidationRouter {
    fun navigateToPreviousStep()
    /**
     * The step is a bare Int, so its valid range depends on the implementer.
     */
    fun navigateToStep(step: Int)
    fun showCustomerInfo()

    fun openAvPin(isValidate : Boolean)
    fun showStbSelection()
    fun openSlotBooking()
    fun showSelectedItems(items: List<Any>, msg: String?)

    fun setLoading(isLoading: Boolean)
    fun onOrderComplete()
    fun exitOrder()
    fun showBalanceSummary()
    fun showSuccess()
    /**
     * The three flags choose which summary path runs: churn, whether selected details were already
     * shown, and slot booking.
     */
    fun proceedToSummary(isChurn: Boolean, isAfterSelectedDetailsShown: Boolean, isSlotBooking: Boolean)
    fun setProceedEnabled(enabled: Boolean)
}
