/*
 * Failure callback for the POS image check that shows the throwable's message, which may be null,
 * through showErrorState and posts nothing.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

class EndUserKYCViewModelExecuteValidatePosImageClosure1x2(val model: EndUserKYCViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.showErrorState(it.message)
    }
}
