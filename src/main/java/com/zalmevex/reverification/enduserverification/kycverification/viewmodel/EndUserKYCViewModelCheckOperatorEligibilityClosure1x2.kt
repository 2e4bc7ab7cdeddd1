/*
 * Failure callback that passes the throwable's message, which may be null, to showErrorState
 * without posting any event.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

class EndUserKYCViewModelCheckOperatorEligibilityClosure1x2(val model: EndUserKYCViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.showErrorState(it.message)
    }
}
