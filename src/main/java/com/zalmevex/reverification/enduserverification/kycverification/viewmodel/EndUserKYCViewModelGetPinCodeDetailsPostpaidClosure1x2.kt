/*
 * Failure callback for the postpaid pin code lookup that sends the throwable's message to
 * showErrorState.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

class EndUserKYCViewModelGetPinCodeDetailsPostpaidClosure1x2(val model: EndUserKYCViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.showErrorState(it.message)
    }
}
