/*
 * Failure callback for the static data fetch. Unlike the non-200 path, it shows the error without
 * posting null to the event.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

class EndUserKYCViewModelFetchCOCPDKYCStaticDataClosure1x2(val model: EndUserKYCViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.showErrorState(it.message)
    }
}
