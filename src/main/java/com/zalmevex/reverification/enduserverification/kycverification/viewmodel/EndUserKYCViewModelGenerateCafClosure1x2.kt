/*
 * Failure callback for CAF generation that forwards the throwable's message to showErrorState.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

class EndUserKYCViewModelGenerateCafClosure1x2(val model: EndUserKYCViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.showErrorState(it.message)
    }
}
