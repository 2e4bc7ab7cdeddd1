/*
 * Failure callback for the face dedupe lookup that shows the throwable's message through
 * showErrorState.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

class EndUserKYCViewModelGetFaceDedupeStatusClosure1x2(val model: EndUserKYCViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.showErrorState(it.message)
    }
}
