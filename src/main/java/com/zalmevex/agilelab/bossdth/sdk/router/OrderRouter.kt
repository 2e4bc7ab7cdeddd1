/*
 * Navigation contract for the order journey; an implementer must also answer account selection,
 * pack navigation and the memberless MpinValidationRouter. Boolean parameters carry the journey
 * context, such as multi-order or segmented flow, from one step to the next.
 */
package com.zalmevex.agilelab.bossdth.sdk.router


interface OrderRouter : CustomerAccountSelectionRouter, PacksRouter, MpinValidationRouter {
    fun openStbSelectDelayed()
    fun retryStbSelect()
    fun openOtpValidation(isFromMultiOrderJourney: Boolean, isFromSegmentedFlow: Boolean)
    /**
     * Takes three booleans in a row, so call sites must keep the order: new customer, placeholder
     * needed, segmented flow.
     */
    fun openAccountSelect(isNewCustomer: Boolean, isNewAccountPlaceholderRequired: Boolean, isFromSegmentedFlow: Boolean)
    fun openAvKitEdit(isEdit: Boolean)
    fun openAvKitValidation()
    fun openSlotBooking()
    fun openCustomerInfoEnter(isFromMultiOrderJourney: Boolean, isFromSegmentedFlow: Boolean)
    fun openNewCustomer()
    fun showCartCheckout(isFromMultiOrderJourney: Boolean)
    /**
     * The value is the container the account select and customer info screens are placed in.
     */
    fun setSelectedIndex(selectedIndex: Int)
    fun openAvPinValidation()
    fun openAvPinReversal()
    fun openAvPinEdit(isAvpinEditing: Boolean)
    fun openOrder(isFromMultiOrderJourney: Boolean)
    fun openVasAdd()
    fun setAllPacks(list: List<*>?, stb: String)
}
