/*
 * Callbacks, installed through DigitalStoreSDK.setDsCommunicator, that carry recharge,
 * bill-payment, close, session-expiry and error events out of the store.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.communicator

interface DSCommunicator {
    fun onRecharge(mobileNumber: String, amount: String)
    fun onBillPayment(mobileNumber: String, billerId: String, amount: String)
    fun onClose()
    fun onSessionExpired()
    fun onError(errorMessage: String)
}
